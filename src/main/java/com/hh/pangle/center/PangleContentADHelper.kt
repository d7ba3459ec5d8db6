/*
 * Serves the short-drama, draw-feed and news widgets of the DPSdk content SDK through one
 * process-wide singleton. Requests that need the SDK go through ensureSdkReady. It runs the work
 * at once when sdkReady is set, or else starts initSdk, or defers that until the component init
 * provider is ready, and otherwise takes a failure path. Each such public method uses that failure
 * path to repost itself after 200 ms, so a request keeps retrying until a start succeeds.
 * onSdkStarted records the start outcome in sdkReady and clears sdkInitializing. The methods built
 * on dramaKsLoader skip this gate and forward directly.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import unnamed.AppHelper
import unnamed.AssetFileChecker
import unnamed.ActivityTimeTracker
import unnamed.AppPrefs
import unnamed.DramaBasic
import unnamed.DramaChannel
import unnamed.DramaEventAdapter
import unnamed.DramaIndexWidget
import unnamed.DrawFeedFactory
import unnamed.FeatureFlags
import unnamed.MainThreadPoster
import unnamed.NativeAdController
import unnamed.NewsTabFactory
import unnamed.StringDecoder

/**
 * Reachable only through instance; with the private constructor, the loaders, factories and flags
 * below exist once per process.
 */
class PangleContentADHelper private constructor() {

    /**
     * Written only by onSdkStarted, which copies the start result, so a later failed start turns
     * it back to false; ensureSdkReady checks it first, so once true no init attempt or delay
     * happens.
     */
    private var sdkReady = false//SDK是否就绪
    /**
     * Set at the top of initSdk and cleared by onSdkStarted or the catch block; while true,
     * further initSdk calls go straight to their failure callback instead of starting the SDK
     * twice.
     */
    private var sdkInitializing = false//SDK是否正在初始化

    private var newsWidgetFactory = NewsTabFactory()//新闻组件工厂
    private var drawWidgetFactory = DrawFeedFactory()//Draw组件工厂
    private var dramaLoader = DramaLoader()//短剧加载器
    private var dramaKsLoader = DramaKSLoader()//KS短剧加载器
    /**
     * Guards the single registration of ActivityTimeTracker in initSdk; it stays true if initSdk
     * throws before reaching that step, so a later attempt still registers it.
     */
    private var firstInit: Boolean = true//是否首次初始化

    companion object {
        /**
         * SYNCHRONIZED lazy initialisation means threads racing on the first access of instance
         * still get the same object.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }

        val instance: PangleContentADHelper by instanceHolder

        /**
         * SDK启动回调处理函数
         *
         * 该函数用于处理SDK启动的回调结果，通过检查启动是否成功来更新SDK的就绪状态
         * 并根据启动结果执行相应的操作
         *
         * @param helper PangleContentADHelper实例，用于更新SDK的就绪状态
         * @param te 当SDK启动成功时执行的回调函数
         * @param te1 当SDK启动失败时执行的回调函数
         * @param start SDK启动是否成功，true表示成功，false表示失败
         * @param str SDK启动的回调附加信息，此处未使用
         */
        private fun onSdkStarted(
            helper: PangleContentADHelper,
            te: (() -> Unit)?,
            te1: (() -> Unit)?,
            start: Boolean,
            str: String
        ) {
            // sdkReady is updated before either callback runs, so a success callback that
            // re-enters a request method passes straight through ensureSdkReady.
            helper.sdkReady = start
            // 日志文本，解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (helper.sdkReady) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // With the null callbacks passed by initPangleContent, the outcome is only
                // recorded in sdkReady and nothing else runs.
                te?.invoke()
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                te1?.invoke()
            }
            // Cleared only after the callbacks return; request methods' failure callbacks post
            // their retry 200 ms later, so by then initSdk may start again.
            helper.sdkInitializing = false
        }

    }

    /**
     * 加载短剧数据，交由KS短剧加载器处理
     *
     * @param context 上下文信息
     * @param startId 第一个ID参数
     * @param endId 第二个ID参数
     * @param callBack 回调函数，用于处理加载结果
     */
    fun loadDramaRange(
        context: Context,
        startId: Long,
        endId: Long,
        callBack: ((DramaChannel?) -> Unit)?
    ) {
        // Wraps the nullable callback in a non-null lambda so the loader always has a receiver;
        // with a null callBack the result is dropped, and no readiness check is made.
        dramaKsLoader.requestDrama(context, startId, endId) { callBack?.invoke(it) }
    }


    /**
     * 请求戏剧信息
     *
     * SDK未就绪时，延迟200毫秒后重试
     *
     * @param context 上下文信息
     * @param dramaIds 戏剧的ID列表
     * @param callBack 回调函数，用于接收戏剧信息的处理结果
     */
    fun requestDramas(
        context: Context,
        dramaIds: List<Long>,
        callBack: (List<DramaBasic>) -> Unit
    ) {
        // Example: the SDK is not ready but the init provider is, so the first call starts
        // initSdk; a retry arriving while that start is pending hits the sdkInitializing guard and
        // reposts again; after a successful start the next retry runs requestDramaIds directly.
        ensureSdkReady(context, {
            dramaLoader.requestDramaIds(
                dramaIds, callBack
            )
        }, {
            // Reposts the whole method, not just the loader call, so each retry re-evaluates
            // readiness; there is no retry limit.
            MainThreadPoster.postDelayed({ requestDramas(context, dramaIds, callBack) }, 200L)
        })
    }


    /**
     * 创建一个戏剧播放页面
     *
     * 该函数根据给定的戏剧ID、两个整型参数和滑块样式，通过KS短剧加载器创建一个戏剧播放页面
     *
     * @param context 上下文环境
     * @param dramaId 戏剧的唯一标识符，用于确定播放哪个戏剧
     * @param x 第一个整型参数
     * @param y 第二个整型参数
     * @param sliderStyle 滑块样式
     * @return 返回创建的戏剧播放页面实例，允许调用者对页面进行进一步的操作
     */
    fun createKsPage(
        context: Context?,
        dramaId: Long,
        x: Int,
        y: Int,
        sliderStyle: GZKsContentPage.SliderStyle
    ): GZKsContentPage.PageHolder {
        return dramaKsLoader.createPlayerPage(context, dramaId, x, y, sliderStyle)
    }


    /**
     * 请求戏剧信息
     *
     * 此方法用于请求特定戏剧的信息，并通过提供的回调函数返回这些信息
     *
     * @param context 上下文信息
     * @param dramaId 戏剧的唯一标识符
     * @param dramaIds 戏剧ID的列表，用于请求多个戏剧的信息
     * @param callBack 回调函数，用于接收和处理返回的戏剧信息
     */
    fun requestDramaInfos(
        context: Context,
        dramaId: Long,
        dramaIds: List<Long>,
        callBack: ((List<DramaChannel>) -> Unit)?
    ) {
        // Same nullable-callback wrapping as loadDramaRange; dramaId and dramaIds reach
        // requestTubesByIds unchanged, with no readiness check.
        dramaKsLoader.requestTubesByIds(context, dramaId, dramaIds) { callBack?.invoke(it) }
    }


    /**
     * 请求戏剧信息
     *
     * 此方法负责请求特定戏剧的信息，并通过提供的回调函数返回这些信息
     *
     * @param context 上下文信息
     * @param dramaId 戏剧的唯一标识符，用于指定要请求的戏剧
     * @param callBack 回调函数，用于接收和处理返回的戏剧信息
     */
    fun requestDramaInfo(
        context: Context,
        dramaId: Long,
        callBack: ((List<DramaChannel>) -> Unit)?
    ) {
        // Like the other KS wrappers, this runs regardless of sdkReady.
        dramaKsLoader.fetchDramas(context, dramaId) { callBack?.invoke(it) }
    }

    /**
     * 清除缓存，交由KS短剧加载器处理
     */
    fun clearCache() {
        // Delegates only to clearListeners on the KS loader; nothing else is cleared here.
        dramaKsLoader.clearListeners()
    }

    /**
     * 释放缓存资源，交由KS短剧加载器处理
     */
    fun releaseCache() {
        // Delegates only to pausePlayer on the KS loader.
        dramaKsLoader.pausePlayer()
    }


    /**
     * 请求戏剧信息
     *
     * 此函数用于通过指定的上下文和ID请求戏剧的信息，并通过回调函数返回获取到的戏剧信息
     * SDK未就绪时，延迟200毫秒后重试
     *
     * @param context 上下文信息
     * @param dramaId 戏剧的唯一标识符，用于指定要请求的戏剧
     * @param callBack 回调函数，用于处理戏剧信息的获取结果
     */
    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaBasic?) -> Unit) {
        // Same ready-or-repost pattern as requestDramas; callBack receives whatever requestDrama2
        // passes, which the type allows to be null.
        ensureSdkReady(context, {
            dramaLoader.requestDrama2(dramaId, callBack)
        }, {
            MainThreadPoster.postDelayed({ requestDrama(context, dramaId, callBack) }, 200L)
        })
    }


    /**
     * 初始化SDK
     *
     * 该函数用于初始化SDK，包括设置调试模式、选择appId、以及启动SDK
     *
     * @param context 上下文对象，用于访问应用程序的特定资源和类
     * @param te 成功回调函数，当SDK初始化成功时被调用
     * @param te1 失败回调函数，当SDK初始化失败时被调用
     */
    private fun initSdk(
        context: Context,
        te: (() -> Unit)?,
        te1: (() -> Unit)?
    ) {
        // 如果已经在初始化进行中，忽略本次请求，应该执行失败回调
        if (sdkInitializing) {
            // Reporting failure lets request methods repost, so they try again once the pending
            // start has finished.
            te1?.invoke()
            return
        }
        try {
            // Set before any SDK call so that a re-entrant call during init is turned away; the
            // catch block resets it if anything below throws.
            sdkInitializing = true
            // 创建SDK配置，并根据调试开关进行相应的配置
            val config =
                DPSdkConfig.Builder().debug(FeatureFlags.isDebug())
            // 日志文本，解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 主用和备用的appId
            var appId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val appIdTestTwoBak = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 条件不满足时改用备用appId
            if (AppPrefs.getInstance().isEligibleForAds()) {
                // When eligible for ads, the backup id is used if the config flag is off or the
                // primary id is not found as an asset; otherwise only the asset check applies.
                // Example: eligible, flag on, asset missing gives the backup; not eligible, asset
                // present gives the primary.
                if (!ComponentManager.instance.getConfigProvider()
                        .isEnabled(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    || !AssetFileChecker.existsInAssets(appId)
                ) {
                    appId = appIdTestTwoBak
                }
            } else {
                if (!AssetFileChecker.existsInAssets(appId)) {
                    appId = appIdTestTwoBak
                }
            }
            // 日志文本，解码结果未使用
            StringDecoder.decode(
                byteArrayOf(
                    -56,
                    -82,
                    -115,
                    -42,
                    -82,
                    -81,
                    103,
                    -34,
                    -99,
                    -98,
                    -55,
                    -115,
                    -66,
                    -41,
                    -92,
                    -119,
                    107,
                    125,
                    122
                ), byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appId
            // 初始化SDK
            DPSdk.init(
                context.applicationContext,
                appId,
                config.build()
            )
            // 启动SDK
            DPSdk.start { start, str ->
                onSdkStarted(this, te, te1, start, str)
            }
            // 注册Activity生命周期回调
            if (firstInit) {
                // Cleared before registering, so the callbacks are added once per process even
                // when initSdk runs again after a failed start.
                firstInit = false
                AppHelper.getApplication().registerActivityLifecycleCallbacks(ActivityTimeTracker())
            }
        } catch (e: Exception) {
            // 日志文本，解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            // Resetting the flag keeps a thrown init from blocking all later attempts; te1 then
            // lets a request method schedule its retry.
            sdkInitializing = false
            // 抛出异常，执行失败回调
            te1?.invoke()
        }
    }


    /**
     * 确保SDK已经准备就绪
     *
     * 组件未就绪时，先发起内容初始化，再执行失败回调
     *
     * @param context 应用程序的上下文
     * @param te sdk初始化成功回调
     * @param te1 sdk初始化失败回调
     */

    private fun ensureSdkReady(
        context: Context,
        te: () -> Unit,
        te1: () -> Unit
    ) {
        // Once a start has succeeded, work runs synchronously on the caller's thread.
        if (sdkReady) {
            te()
            return
        }
        // When the init provider is not ready, initPangleContent queues an initSdk for later and
        // te1 runs now; each retry of a request method queues another one, and those arriving
        // while a start is pending are turned away by the sdkInitializing guard.
        if (!ComponentManager.instance
                .initProvider().isReady()
        ) {
            initPangleContent(context)
            te1()
            return
        }
        // Provider ready but SDK not started: onSdkStarted later invokes te or te1, or te1 runs at
        // once if an init is already running or initSdk throws.
        initSdk(context, te, te1)
    }


    /**
     * 分页请求短剧信息，交由KS短剧加载器处理
     *
     * @param context 上下文信息
     * @param dramaId 短剧的ID
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @param callBack 回调函数，用于接收短剧信息请求的结果
     */
    fun requestDramaPage(
        context: Context,
        dramaId: Long,
        pageNum: Int,
        pageSize: Int,
        callBack: ((List<DramaChannel>) -> Unit)?
    ) {
        // pageNum and pageSize are passed through without checks, and no readiness gate applies.
        dramaKsLoader.requestTubes(context, dramaId, pageNum, pageSize) { callBack?.invoke(it) }
    }


    /**
     * 请求所有戏剧信息
     * @param context 当前应用上下文
     * @param callBack 用于接收戏剧列表的回调函数
     */
    fun requestAllDrama(context: Context, callBack: (List<DramaBasic>) -> Unit) {
        // Same readiness gate and 200 ms repost as requestDramas.
        ensureSdkReady(context, {
            dramaLoader.requestAllDramaFromFirstPage(callBack)
        }, {
            MainThreadPoster.postDelayed({ requestAllDrama(context, callBack) }, 200L)
        })
    }

    /**
     * 构建Draw组件
     *
     * 此函数负责构建一个新的Draw组件，并通过回调返回这个组件
     * 确保SDK准备就绪后，根据指定的参数创建该组件；未就绪时延迟200毫秒后重试
     *
     * @param context 上下文信息
     * @param enableRefresh 是否启用刷新功能
     * @param progressBarStyle 进度条的样式
     * @param quizDrawWidgetHandler 传给组件工厂的处理器
     * @param callBack 回调函数，用于接收新创建的组件及其生命周期控制对象
     */
    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: NativeAdController,
        callBack: (Fragment, NativeAdController.Lifecycle2) -> Unit
    ) {
        // The holder is created only after readiness, so a retry builds nothing until the SDK is
        // up, and each successful pass creates a new holder.
        ensureSdkReady(context, {
            val holder =
                drawWidgetFactory.createDrawHolder(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val handler = DrawWidgetHandlerAdapter(holder)
            // A missing fragment is replaced by an empty Fragment, so the callback always gets a
            // non-null one, while the adapter still forwards lifecycle calls to the holder.
            callBack.invoke(holder.fragment ?: Fragment(), handler)
        }, {
            MainThreadPoster.postDelayed({
                buildDrawWidget(
                    context,
                    enableRefresh,
                    progressBarStyle,
                    quizDrawWidgetHandler,
                    callBack
                )
            }, 200L)
        })
    }


    /**
     * 构建指定短剧的内容页面，交由KS短剧加载器处理
     *
     * @param context 上下文
     * @param dramaId 短剧的ID
     * @param channel 短剧信息对象
     * @param pageViewListener 页面视图监听器
     * @param pageListener 页面监听器
     * @param interactListener 交互监听器
     * @return 返回创建的内容页面实例
     */
    fun buildKsPage(
        context: Context,
        dramaId: Long,
        channel: DramaChannel?,
        pageViewListener: GZKsContentPage.PageListener?,
        pageListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        // Opens the page directly through the KS loader without checking sdkReady, returning the
        // holder synchronously.
        return dramaKsLoader.openPlayPageFor(
            context,
            dramaId,
            channel,
            pageViewListener,
            pageListener,
            interactListener
        )
    }


    /**
     * 分页请求所有剧集
     *
     * @param context 上下文信息
     * @param page 页码，用于指定请求的页面
     * @param count 每页数据的数量
     * @param callBack 回调函数，用于接收请求结果
     *
     * 此函数确保SDK就绪后请求剧集信息，并通过回调函数返回数据
     */
    fun requestAllDramaPage(
        context: Context,
        page: Int,
        count: Int,
        callBack: (List<DramaBasic>) -> Unit
    ) {
        // 确保SDK已经就绪，然后执行查询
        ensureSdkReady(context, {
            // page and count are forwarded as given to requestAllDrama2.
            dramaLoader.requestAllDrama2(page, count, callBack)
        }, {
            MainThreadPoster.postDelayed({ requestAllDramaPage(context, page, count, callBack) }, 200L)
        })
    }

    /**
     * 创建戏剧详情界面
     *
     * 本函数通过加载器创建戏剧的详情界面，并通过回调函数返回结果
     *
     * @param context 上下文信息
     * @param gzdpDrama 戏剧基本信息
     * @param bottomOffset 底部偏移量
     * @param scriptTipsTopMargin 剧情提示的顶部边距
     * @param closeOnClickListener 关闭按钮点击事件监听器，用于处理关闭操作
     * @param igzdpDramaListener 事件监听器，用于处理界面的事件回调
     * @param callBack 回调函数，用于在详情界面创建完成后返回该界面
     */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaBasic,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DramaEventAdapter,
        callBack: (DramaIndexWidget) -> Unit
    ) {
        // The detail widget is created only once the SDK is ready, and every retry reuses the same
        // arguments, including the listeners.
        ensureSdkReady(context, {
            val dramaEpisodeWidget =
                dramaLoader.createDramaDetail(
                    gzdpDrama,
                    bottomOffset,
                    scriptTipsTopMargin,
                    closeOnClickListener,
                    igzdpDramaListener
                )
            callBack.invoke(dramaEpisodeWidget)
        }, {
            MainThreadPoster.postDelayed({
                createDramaDetail(
                    context,
                    gzdpDrama,
                    bottomOffset,
                    scriptTipsTopMargin,
                    closeOnClickListener,
                    igzdpDramaListener,
                    callBack
                )
            }, 200L)
        })
    }

    /**
     * 创建并返回一个内容页面，交由KS短剧加载器处理
     *
     * @param channel 短剧信息对象
     * @param pageViewListener 页面视图监听器
     * @param pageListener 页面监听器
     * @param interactListener 交互监听器
     * @return 返回新创建的内容页面实例
     */
    fun createKsWidget(
        channel: DramaChannel?,
        pageViewListener: GZKsContentPage.PageListener?,
        pageListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.PageHolder {
        // Unlike buildKsPage, no Context is passed on.
        return dramaKsLoader.openContentPage(channel, pageViewListener, pageListener, interactListener)
    }


    /**
     * 构建一个包含新闻标签的组件
     *
     * 本函数覆盖配置中的平台、类型与样式后创建新闻组件，通过回调函数返回创建的组件
     *
     * @param context 上下文信息
     * @param contentConfig 内容配置信息
     * @param callBack 回调函数，用于在新闻组件创建完成后，提供创建好的组件
     */
    fun buildNewsTabsWidget(
        context: Context,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // The caller's ContentConfig is changed in place before the readiness check, so the
        // overrides stay on that object and are written again on each retry.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureSdkReady(context, {
            callBack.invoke(newsWidgetFactory.createNewsTabs2(contentConfig))
        }, {
            MainThreadPoster.postDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200L)
        })
    }

    /**
     * 初始化 Pangle 内容
     *
     * 此函数在组件管理器就绪后初始化 Pangle 内容SDK。
     *
     * @param context 上下文信息
     */
    fun initPangleContent(context: Context) {
        // runWhenReady defers initSdk until the provider is ready; with null callbacks the outcome
        // is only recorded in sdkReady, and an attempt made while another is pending is dropped.
        ComponentManager.instance
            .initProvider().runWhenReady(context) {
                initSdk(context, null, null)
            }
    }


    /**
     * 构建新闻一级标签组件，覆盖平台、类型与样式参数
     *
     * 本函数用于创建一个一级新闻标签组件，通过回调函数返回创建的组件实例
     *
     * @param context 上下文环境
     * @param channelCategory 新闻的类别，用于指定新闻标签的分类
     * @param contentConfig 配置信息对象，包含用于配置新闻标签组件的相关设置
     * @param callBack 回调函数，用于在新闻一级标签组件创建完成后将组件实例返回给调用者
     */
    fun buildNewsOneTabWidget(
        context: Context,
        channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // Same in-place overrides as buildNewsTabsWidget; channelCategory reaches the factory
        // untouched.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureSdkReady(context, {
            callBack.invoke(newsWidgetFactory.createNewsOneTab2(channelCategory, contentConfig))
        }, {
            MainThreadPoster.postDelayed({
                buildNewsOneTabWidget(
                    context,
                    channelCategory,
                    contentConfig,
                    callBack
                )
            }, 200L)
        })
    }



    fun releaseDramaLoader() {
        // Delegates only to resumePlayer on the KS loader.
        dramaKsLoader.resumePlayer()
    }
}
