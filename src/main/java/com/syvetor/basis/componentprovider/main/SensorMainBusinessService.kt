package com.syvetor.basis.componentprovider.main

import unnamed.AppPushResponse

/**
 * 主业务服务的基类：回到前台、收到推送配置的公共处理留给子类在调用 super 之后补充。
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onActivityOnStart() {}

    override fun onAppPush(appPush: AppPushResponse?) {}

    override fun onPushDataUpdate(appPush: AppPushResponse?) {}
}
