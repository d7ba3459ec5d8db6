package com.syvetor.main

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.FileDownloader
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import com.syvetor.basis.componentprovider.ChannelProviderImpl
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.ActivityLifecycleTracker
import unnamed.ActivityTracker
import unnamed.ApiSource
import unnamed.AppConfigImpl
import unnamed.ClassMappingRegistry
import unnamed.AppCore
import unnamed.AppInitializer
import unnamed.AppInitializer2
import unnamed.CrashReporter
import unnamed.AppSubscriberInfoIndex
import unnamed.ChannelProvider
import unnamed.MmkvProvider
import unnamed.ModuleManager
import unnamed.RouteSourceImpl
import unnamed.SdkHost
import unnamed.UpdateHelper
import unnamed.UserInfoProvider

/**
 * 应用入口：先登记应用持有者与本地存储（MMKV），再把路由（ARouter 与各模块由 @Route 生成的路由表）
 * 和 EventBus 的订阅索引准备好，再交给各模块初始化。
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // 应用持有者（AppHelper 经 Utils 取得，AppCore 自己保存）
        Utils.init(this)
        AppCore.init(this)
        // 宿主信息与用户服务（各模块经 ModuleManager 取得）
        ModuleManager.register(SdkHost::class.java.canonicalName, AppConfigImpl::class.java)
        ModuleManager.register(ApiSource::class.java.canonicalName, AppConfigImpl::class.java)
        ModuleManager.register(UserInfoProvider::class.java.canonicalName, RouteSourceImpl::class.java)
        ModuleManager.register(ChannelProvider::class.java.canonicalName, ChannelProviderImpl::class.java)
        ClassMappingRegistry.registerAll()
        // 活动跟踪（更新弹窗显示在最上层的活动上）与崩溃上报
        ActivityTracker.getInstance()
        // 激励视频广告展示前登记其落地页，由此跟踪（RewardVideoAdapter2/4、RewardVideoAd3 读它的结果）
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance())
        CrashReporter().init(this)
        MmkvProvider.getInstance().initialize()
        // 下载服务（DownloadServiceHolder 经 FileDownloader 绑定清单里的下载服务）
        FileDownloader.setup(this)
        // 图片加载器（广告视图按 UpdateHelper 的选项显示图片）
        UpdateHelper.startUpdate(this)
        initRouter(this)
        installEventBusIndex()
        AppInitializer(this).initialize()
        AppInitializer2.getInstance().startup()
        AppInitializer2.getInstance().attachLaunchConfig(ComponentManager.getInstance().getActivityComponent().getConfig())
    }

    companion object {
        /** arouter-compiler 按模块名生成的路由表类 */
        private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes.ARouter\$\$"
        private val ROUTE_MODULES = arrayOf("arouterapi", "app")
        private val ROUTE_KINDS = arrayOf("Root", "Interceptors", "Providers")

        /**
         * ARouter 在设备上从 dex 里找路由表；找不到时（如在 JVM 上）由这里按类名登记，
         * 与 ARouter 的注册插件在编译期插入的登记相同。
         */
        @JvmStatic
        fun initRouter(app: Application) {
            registerRouteTables()
            ARouter.init(app)
        }

        /** 默认 EventBus 只能装一次（同一进程里再建 Application 时沿用已装的） */
        private fun installEventBusIndex() {
            try {
                EventBus.builder().addIndex(AppSubscriberInfoIndex()).installDefaultEventBus()
            } catch (e: EventBusException) {
            }
        }

        private fun registerRouteTables() {
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            for (module in ROUTE_MODULES) {
                for (kind in ROUTE_KINDS) {
                    val name = "$ROUTES_PACKAGE$kind\$\$$module"
                    try {
                        Class.forName(name)
                    } catch (e: ClassNotFoundException) {
                        continue
                    }
                    register.invoke(null, name)
                }
            }
        }
    }
}
