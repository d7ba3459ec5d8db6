// Stand-in for ByteDance APM's com.bytedance.services.apm.api.IHttpService: the HTTP service the APM reports through.
package com.bytedance.services.apm.api;

public interface IHttpService {
}
