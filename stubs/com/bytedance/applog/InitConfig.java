// Stand-in for ByteDance AppLog's InitConfig (com.bytedance.applog, not served): the start-up options ConfigRegistry keys its flags by.
package com.bytedance.applog;

public class InitConfig {
}
