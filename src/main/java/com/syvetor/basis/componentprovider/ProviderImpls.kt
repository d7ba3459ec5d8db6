package com.syvetor.basis.componentprovider

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import unnamed.ActivityConfig
import unnamed.AdConfigFactory
import unnamed.AdConfigManager
import unnamed.AdSourceManager
import unnamed.ApiKeys
import unnamed.AppCore
import unnamed.AppPrefs
import unnamed.AppStatsStore
import unnamed.Callback4
import unnamed.ChannelProvider
import unnamed.ChannelUtil
import unnamed.BooleanCallback
import unnamed.CacheMonitorController
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** OAID/CDID 由设备标识 SDK 回调后填入；未取到时为空串 */
internal class MdidProvider : IMdidProvider {
    @Volatile
    var info = MdidInfoBean("", "")

    override fun getMdidInfo(): MdidInfoBean = info

    /** 空或全零的标识视为未取到 */
    override fun convertId(id: String?): String {
        if (id.isNullOrBlank() || id.all { it == '0' || it == '-' }) return ""
        return id.trim()
    }
}

/** 渠道与版本（内容 SDK 的事件参数与统计经 ModuleManager 取得）：渠道取自安装包，渠道类型取自本地存储 */
class ChannelProviderImpl : ChannelProvider {
    override fun getChannelType(context: Context?): Int = AppStatsStore.getChannelType()?.toIntOrNull() ?: 0

    override fun getChannelName(): String = ChannelUtil.getChannel(Utils.getApp()) ?: ""

    override fun getVersionCode(context: Context?): Int = AppUtils.getAppVersionCode()

    /** 启动时已同意（AppInitializer2 记下）即为同意 */
    override fun checkPrivacyConsent(context: Context?, callback: Callback4<Boolean>?) {
        callback?.onSuccess(AppPrefs.getInstance().isSettingOff)
    }
}

internal class DeviceProvider : IDeviceProvider {
    private val prefs by lazy { Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE) }

    override fun init() {
        getDeviceId()
    }

    override fun getDeviceId(): String {
        val stored = prefs.getString(KEY_DEVICE_NUMBER, null)
        if (!stored.isNullOrEmpty()) return stored
        return Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    override fun getDeviceIdentifier(): String = getDeviceId()

    override fun updateDeviceNumber(deviceNumber: String?) {
        prefs.edit().putString(KEY_DEVICE_NUMBER, deviceNumber).apply()
    }

    private companion object {
        const val PREFS = "basis_device"
        const val KEY_DEVICE_NUMBER = "device_number"
    }
}

internal class AppStateProvider : IAppStateProvider {
    @Volatile
    var isForeground = false
        private set

    override fun notifyForeground() {
        isForeground = true
    }

    override fun notifyBackground() {
        isForeground = false
    }

    override fun onAppForeground() = notifyForeground()

    override fun onAppBackground() = notifyBackground()

    /** 回到前台时是否不再显示启动页：无人要求跳过，总显示 */
    override fun shouldSkipSplash(): Boolean = false
}

/** 有用户 id（AppCore）即已登录；[logout] 后视为未登录，并通知监听者 */
internal class LoginService : ILoginService {
    private val listeners = CopyOnWriteArrayList<BooleanCallback<Boolean>>()

    @Volatile
    private var loggedOut = false

    override fun isLoggedIn(): Boolean = !loggedOut && !AppCore.getUserId().isNullOrEmpty()

    override fun addListener(listener: BooleanCallback<Boolean>) {
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: BooleanCallback<Boolean>) {
        listeners.remove(listener)
    }

    override fun logout() {
        loggedOut = true
        listeners.forEach { it.onResult(false) }
    }
}

/** 任务交给主线程；“就绪后执行”交给主流程服务 */
internal class AppService(private val mainService: com.syvetor.basis.componentprovider.main.IMainService) :
    IAppService, IComponent {
    private val handler = Handler(Looper.getMainLooper())

    override fun runOnReady(task: Runnable) = mainService.runOnReady(task)

    override fun postTask(task: Runnable) {
        handler.post(task)
    }

    override fun getMpn(): String = Utils.getApp().packageName

    override fun runWhenReady(task: Runnable) = mainService.runOnReady(task)

    override fun isEnabled(): Boolean = true
}

internal class StatisticsProvider : IStatisticsProvider {
    override fun trackEvent(name: String?, properties: JSONObject?) {
        if (name.isNullOrEmpty()) return
        SensorsDataAPI.sharedInstance().track(name, properties)
    }
}

/** 记下开关与启动配置；开启后才正式初始化，预初始化与初始化各一次 */
internal open class SdkComponent : ISdkComponent {
    @Volatile
    var enabled = false
        private set
    var config: ActivityConfig? = null
        private set
    var preInitialized = false
        private set
    var initialized = false
        private set

    override fun setEnabled(app: Application, enabled: Boolean) {
        this.enabled = enabled
    }

    override fun preInit(app: Application, config: ActivityConfig?) {
        if (preInitialized) return
        this.config = config
        preInitialized = true
    }

    override fun init(app: Application, config: ActivityConfig?) {
        if (initialized || !enabled) return
        this.config = config
        initialized = true
    }
}

/** 版本取构建时的 [ApiKeys]；设备号可由调试设置改写 */
internal class PrimarySdkComponent : SdkComponent(), IPrimarySdkComponent {
    @Volatile
    var deviceId: String? = null
        private set

    override fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    override fun init(app: Application, config: ActivityConfig?) {
        super.init(app, config)
        if (!initialized || config == null || AppCore.getAppConfig() != null) return
        AppCore.setAppConfig(AdConfigFactory.getInstance().createConfig(config))
        CacheMonitorController().register2()
        AdConfigManager.getInstance().start()
        AdSourceManager.getInstance(AppCore.getAppConfig())
        AdConfigManager.getInstance().init()
    }

    override fun getSDKVersionCode(): Int = ApiKeys.sdkVersion

    override fun getSDKVersionName(): String = ApiKeys.versionName
}

internal class StateComponent : IStateComponent {
    @Volatile
    var app: Application? = null
        private set
    @Volatile
    var resetAt = 0L
        private set

    override fun attach(app: Application) {
        this.app = app
    }

    override fun reset() {
        resetAt = System.currentTimeMillis()
    }
}

/** 已存的 id 与渠道，[initialize] 时从本地读出 */
internal class ConfigComponent : IConfigComponent {
    @Volatile
    private var storedId = ""
    @Volatile
    private var channel = ""

    override fun getStoredId(): String = storedId

    override fun getConfigChannel(): String = channel

    override fun initialize() {
        val prefs = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        storedId = prefs.getString(KEY_ID, "") ?: ""
        channel = prefs.getString(KEY_CHANNEL, "") ?: ""
    }

    override fun applyChannel(channel: Int, onApplied: Runnable?, onFailed: Runnable?) {
        val value = channel.toString()
        val saved = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CHANNEL, value).commit()
        if (saved) {
            this.channel = value
            onApplied?.run()
        } else {
            onFailed?.run()
        }
    }

    private companion object {
        const val PREFS = "basis_config"
        const val KEY_ID = "stored_id"
        const val KEY_CHANNEL = "config_channel"
    }
}

/** 打开次数与会话号 */
internal class LaunchComponent : ILaunchComponent {
    @Volatile
    var openCount = 0
        private set
    @Volatile
    var sessionId = UUID.randomUUID().toString()
        private set

    override fun openApp() {
        openCount++
    }

    override fun refreshSession() {
        sessionId = UUID.randomUUID().toString()
    }
}

internal class StartupComponent : IStartupComponent {
    @Volatile
    var startedAt = 0L
        private set

    override fun onAppStarted() {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
    }
}

/** 各模块初始化：设备号 */
internal class ModuleComponent(private val deviceProvider: IDeviceProvider) : IModuleComponent {
    @Volatile
    private var initialized = false

    override fun initModule(app: Application) {
        if (initialized) return
        initialized = true
        deviceProvider.init()
    }
}

internal class ReportComponent : IReportComponent {
    @Volatile
    var startedAt = 0L
        private set

    override fun start(app: Application) {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
    }
}

/** 主动发起广告预加载 */
internal class PreloadComponent : IPreloadComponent {
    override fun preload() = unnamed.AdPreloadManager.getInstance().preload()
}

internal class ActivityProvider : IActivityProvider {
    override fun getIgnoredActivityName(): String? = null
}

/** 可出广告的用户（[unnamed.AppPrefs.isEligibleForAds]）才开启广告 */
internal class AdComponent : IAdComponent {
    override fun isEnabled(): Boolean = unnamed.AppPrefs.getInstance().isEligibleForAds
    override fun createAdLoader(request: unnamed.AdRequest): unnamed.LoginPlugin =
        ComponentManager.getInstance().getAdProvider().createAd(request)
}

internal class ActivityComponent : IActivityComponent {
    @Volatile
    private var config: ActivityConfig? = null

    override fun setConfig(config: ActivityConfig?) {
        this.config = config
    }

    override fun getConfig(): ActivityConfig? = config
}

/** 公共参数取服务器下发的基础参数，未下发时为空串；不设演示开关（由渠道判断） */
internal class BasisProvider(private val baseParameter: ComponentManager.BaseParameter) : IBasisProvider {
    override fun getUrlParam(): String = baseParameter.params.value ?: ""

    override fun getDemoFlag(): Boolean? = null
}

/** 主页在页面栈里即有主页签 */
internal class AppProvider : IAppProvider {
    override fun hasMainTab(): Boolean =
        com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(com.syvetor.main.MainActivity::class.java)
}
