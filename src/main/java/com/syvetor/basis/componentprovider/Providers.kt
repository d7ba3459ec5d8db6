package com.syvetor.basis.componentprovider

import android.app.Application
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import unnamed.ActivityConfig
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

/** 业务 SDK：先预初始化（未开启采集），开启后正式初始化；SDK 打开的页面由 [ActivityConfig] 给出 */
interface ISdkComponent {
    fun setEnabled(app: Application, enabled: Boolean)
    fun preInit(app: Application, config: ActivityConfig?)
    fun init(app: Application, config: ActivityConfig?)
}

/** 主 SDK：另有设备号与版本 */
interface IPrimarySdkComponent : ISdkComponent {
    fun setDeviceId(deviceId: String?)
    fun getSDKVersionCode(): Int
    fun getSDKVersionName(): String
}

/** 应用状态：挂到应用上、重置 */
interface IStateComponent {
    fun attach(app: Application)
    fun reset()
}

/** 配置：已存的 id 与渠道 */
interface IConfigComponent {
    fun getStoredId(): String
    fun getConfigChannel(): String
    fun initialize()
    /** 改写已存的渠道，改好后调用 [onApplied]，存不下时调用 [onFailed] */
    fun applyChannel(channel: Int, onApplied: Runnable?, onFailed: Runnable?)
}

/** 启动：打开应用、刷新会话 */
interface ILaunchComponent {
    fun openApp()
    fun refreshSession()
}

interface IStartupComponent {
    fun onAppStarted()
}

interface IModuleComponent {
    fun initModule(app: Application)
}

interface IReportComponent {
    fun start(app: Application)
}

interface IPreloadComponent {
    fun preload()
}

/** 不记入页面栈的页面 */
interface IActivityProvider {
    fun getIgnoredActivityName(): String?
}

/** 广告组件：能否出广告 */
interface IAdComponent {
    fun isEnabled(): Boolean
    fun createAdLoader(request: unnamed.AdRequest): unnamed.LoginPlugin
}

/** 页面组件：各 SDK 打开应用页面时所用的 [ActivityConfig] */
interface IActivityComponent {
    fun setConfig(config: ActivityConfig?)
    fun getConfig(): ActivityConfig?
}

/** 基础参数：各页面地址后接的公共参数；演示（受限）模式的开关，未设时为 null（由渠道判断） */
interface IBasisProvider {
    fun getUrlParam(): String
    fun getDemoFlag(): Boolean?
}

/** 应用状态：主页（带底部页签）是否在 */
interface IAppProvider {
    fun hasMainTab(): Boolean
}
