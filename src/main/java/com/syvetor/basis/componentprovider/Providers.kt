package com.syvetor.basis.componentprovider

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import unnamed.BooleanCallback

/** 设备补充标识（OAID/CDID） */
interface IMdidProvider {
    fun getMdidInfo(): MdidInfoBean
    fun convertId(id: String?): String
}

/** 设备号：默认为系统的 ANDROID_ID，可由调试面板改写 */
interface IDeviceProvider {
    fun init()
    fun getDeviceId(): String
    fun getDeviceIdentifier(): String
    fun updateDeviceNumber(deviceNumber: String?)
}

/** 应用前后台状态 */
interface IAppStateProvider {
    fun notifyForeground()
    fun notifyBackground()
    fun onAppForeground()
    fun onAppBackground()
    fun shouldSkipSplash(): Boolean
}

/** 登录状态：是否已登录、登录状态变化的监听、退出登录 */
interface ILoginService {
    fun isLoggedIn(): Boolean
    fun addListener(listener: BooleanCallback<Boolean>)
    fun removeListener(listener: BooleanCallback<Boolean>)
    fun logout()
}

/** 应用就绪后执行、投递任务；应用包名 */
interface IAppService {
    fun runOnReady(task: Runnable)
    fun postTask(task: Runnable)
    fun getMpn(): String
}

/** 组件就绪后执行 */
interface IComponent {
    fun runWhenReady(task: Runnable)
    fun isEnabled(): Boolean
}

/** 统计事件 */
interface IStatisticsProvider {
    fun trackEvent(name: String?, properties: JSONObject?)
}
