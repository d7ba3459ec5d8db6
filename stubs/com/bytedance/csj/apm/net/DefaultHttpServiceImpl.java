// Stand-in for the CSJ SDK's com.bytedance.csj.apm.net.DefaultHttpServiceImpl: its default APM HTTP service (sends nothing).
package com.bytedance.csj.apm.net;

import com.bytedance.services.apm.api.IHttpService;

public class DefaultHttpServiceImpl implements IHttpService {
}
