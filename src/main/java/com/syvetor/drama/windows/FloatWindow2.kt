/*
 * Keeps one shared DramaOverallWebView and moves it between activities. show creates or reloads it
 * on the main service executor and calls onActivityEntered, which pauses it and schedules
 * attachWebViewToActivity; that method adds it to the new activity's content view, fades it in,
 * records currentPage and then runs queued work. Page data, messages and event results reach the
 * H5 page as script strings loaded into the web view, and they are dropped while no web view
 * exists. pageChanging marks a switch in progress, and onPageChange calls made during a switch
 * wait in pendingActions. hide destroys the view and unregisters the lifecycle callbacks that show
 * registered.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.AppHelper
import unnamed.BooleanCallback
import unnamed.ClassUtils
import unnamed.ExposureActivityCallbacks
import unnamed.ExposureController
import unnamed.FloatWindowController
import unnamed.MainExecutor
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.VideoViewHelper
import unnamed.WebViewUtils

/**
 * FloatWindow2
 *
 * 浮动窗口实现，管理WebView在页面间的挂载、显示、隐藏以及与H5页面的消息通信。
 */
class FloatWindow2 : ExposureController, FloatWindowController {

    /**
     * The single view shared by every page. It is null before show and after hide, and every
     * script-sending method returns early while it is null.
     */
    private var webView: DramaOverallWebView? = null
    /**
     * Set by onPageEnter or setPageName. attachWebViewToActivity compares the attached activity's
     * page name with it to decide whether to call onPageChange.
     */
    private var pageClassName: String? = null
    /**
     * Set to false only inside the delayed send in checkPageLoaded, so true results that arrive
     * before that send runs also take the 200 ms path. hide sets it back to true.
     */
    private var ready = true
    /**
     * Runs the 10 ms delayed attach on the main thread. Its queue is cleared before each new post,
     * so only the latest scheduled attach runs.
     */
    private val showHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds the localClassName of the activity the view was last attached to. It is empty before
     * the first attach and after hide, and while it is empty onPageChange queues instead of
     * checking.
     */
    private var currentPage: String = ""
    /**
     * Holds the localClassName of every activity the view was attached to. hide does not clear it.
     */
    private val visitedPages = mutableSetOf<String>()
    /**
     * True from the moment onActivityEntered wins compareAndSet until attachWebViewToActivity
     * finishes. A second onActivityEntered during that window does nothing.
     */
    private val pageChanging = AtomicBoolean(false)
    /**
     * Holds the checkPageLoaded calls that onPageChange deferred because no page was current or a
     * switch was running.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Created on first use. show registers it at most once per show/hide cycle, guarded by
     * callbacksRegistered.
     */
    private val lifecycleCallbacks by lazy { ExposureActivityCallbacks(this@FloatWindow2) }
    private var callbacksRegistered = false

    /** 记录进入页面的类名 */
    override fun onPageEnter(activity: Activity) {
        pageClassName = ClassUtils.getClassInfo(activity::class.java).getPageName()
    }

    /**
     * 页面可见时触发
     * 加载当前页面的浮窗内容。
     */
    override fun onPageVisible(activity: Activity) {
        // Passes no parameter, so loadPageWithData loads its plain script without a JSON payload.
        loadPageWithData(activity, null)
    }

    /**
     * 加载指定Activity的页面内容到WebView。
     * - 只允许当前页面加载。
     * - 支持携带param参数。
     */
    override fun loadPageWithData(activity: Activity, param: org.json.JSONObject?) {
        // Only the activity currently holding the view may load into it. A call from any other
        // activity is silently ignored.
        if (!isCurrentPage(activity)) return

        val webView = webView?.getWebView() ?: return

        try {
            // With a param, its JSON text is placed between two decoded fragments. Without one, a
            // single decoded script is used.
            val script = if (param == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            webView.loadUrl(script)
            SensorsDataAutoTrackHelper.loadUrl2(webView, script)


            // The whole script is logged as the event name with empty event data.
            logEvent(script)
        } catch (e: JSONException) {}
    }

    /**
     * 发送指定消息到WebView内容。
     */
    override fun sendMessage(message: String) {
        // With no web view the message is dropped, not queued.
        val webView = webView?.getWebView() ?: return

        try {
            // Wrapping the message as one field of a fastjson object lets it be serialised as JSON
            // before it goes into the script.
            val script = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
            }

            // Appends the object's JSON text to a decoded prefix and closes it with ")", so the
            // object becomes the argument of one script call.
            val jsCode = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + script + ")"

            webView.loadUrl(jsCode)
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode)

            logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), script)
        } catch (e: JSONException) {
             e.printStackTrace()
        }
    }

    /**
     * 判断当前页面是否为指定Activity。
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        // Compares against the same localClassName key that attachWebViewToActivity stores, so
        // this fails for every activity while currentPage is empty.
        return currentPage == activity.localClassName
    }

    /**
     * 将结果信息封装成JSON对象，通过JavaScript发送到WebView。
     */
    override fun sendEventResult(requestCode: Int, resultCode: Int, data: String) {
        val webView = webView?.getWebView() ?: return
        try {
            // Packs resultCode, data and requestCode under three decoded keys. openPage and
            // reportExposure pass page or type as requestCode, from as resultCode and dramaId as
            // data.
            val result = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resultCode)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestCode)
            }

            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)


            logDebug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }



    /**
     * 尝试通过JS桥接方式与WebView通信。
     * - 判断当前是否允许操作WebView，未就绪则不执行。
     * - JS异常时忽略。
     */
    override fun tryJsBridge(): Boolean {
        // Acts only when the view's backPressEnabled flag is true and a web view exists.
        // attachWebViewToActivity clears that flag on every attach, so it stays false after a page
        // switch until it is set again.
        if (webView?.backPressEnabled == true && webView?.getWebView() != null) {
            try {
                WebViewUtils.evaluateJs(
                    webView?.getWebView() as BaseWebView,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Returning true tells handleBackPressed that the page took the press. Any
                // exception during evaluation falls through to false.
                return true
            } catch (ignored: Exception) {}
        }
        return false
    }

    /** 指定Activity的页面是否已挂载过浮窗 */
    override fun hasVisited(activity: Activity): Boolean {
        // Reads visitedPages, so an activity still counts as visited after hide.
        return visitedPages.contains(activity.localClassName)
    }

    override fun postPlayState(result: String) {
        // Two decoded state strings map to StatusHolder 0 and 1. Any other string is ignored.
        if(result == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
            //判断是否为视频播放页
            val videoActivityClass =  ClassUtils.getClassInfo(DramaPlayActivity::class.java).getPageName();

            // Posts only when currentPage contains the play page's name. A null page name also
            // skips the post.
            if (videoActivityClass?.let { currentPage.contains(it) } == true) {
                EventBus.getDefault().post( StatusHolder(0))

            }

        } else if(result == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
            //判断是否为视频播放页
            val videoActivityClass =  ClassUtils.getClassInfo(DramaPlayActivity::class.java).getPageName();

            if (videoActivityClass?.let { currentPage.contains(it) } == true) {
                EventBus.getDefault().post( StatusHolder(1))

            }

        }
    }



    /**
     * 检查指定Activity的页面是否已加载。
     * - 校验当前Activity是否为目标页面。
     * - 设置回调，加载完成后向WebView发送页面名称。
     */
    private fun checkPageLoaded(activity: Activity, pageName: String) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPage +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()

        // A queued call whose activity is no longer current does nothing when it finally runs.
        if (!isCurrentPage(activity)) {
            return
        }

        val webView = this.webView
        if (webView != null) {
            // Replaces any earlier callback. The page name is sent only when a later result is
            // true, and false or null results send nothing.
            webView.setBackPressCallback(object : BooleanCallback<Boolean> {
                override fun onResult(result: Boolean?) {
                    result?.let {
                        val cacheMessage = pageName
                        if (it) {
                            if (ready) {
                                // The first true result waits 200 ms before sending, and ready
                                // becomes false only after that send.
                                MainExecutor.runDelayed(Runnable{
                                    sendMessage(cacheMessage)
                                    ready = false
                                }, 200L)
                            } else {
                                // 之后直接触发
                                sendMessage(cacheMessage)
                            }
                        }
                    }
                }
            })
        }

    }

    /**
     * 执行所有待处理的操作。
     * - 遍历待处理操作列表。
     * - 执行每个操作。
     * - 清空待处理操作列表。
     */
    private fun runPendingActions() {
        // Runs each queued action in insertion order, then empties the list.
        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach { it.invoke() }
            pendingActions.clear()
        }
    }

    /**
     * 页面切换时调用
     * - 页面已就绪时直接检查，否则加入待处理操作。
     */
    override fun onPageChange(activity: Activity, pageName: String) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageChanging.get() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPage

        // Example: on the first show currentPage is "", so the check is queued and runs at the end
        // of attachWebViewToActivity, after currentPage has been set.
        if (currentPage.isNotEmpty() && !pageChanging.get()) {
            checkPageLoaded(activity, pageName)
        } else {
            pendingActions.add {
                checkPageLoaded(activity, pageName)
            }
        }
    }

    /**
     * 页面切换开始时调用
     * - 避免重复切换，已挂载到当前页面时不再处理。
     */
    private fun onActivityEntered(activity: Activity) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity

        // 页面切换开始，拦截重复切换
        if (pageChanging.compareAndSet(false, true)) {
            // 移除旧内容
            webView?.let {
                // If the view already sits in this activity's content view, the switch is
                // abandoned and the flag is reset, so nothing is paused or re-added.
                val parent = activity.findViewById<View>(android.R.id.content)
                if (parent is ViewGroup && it.parent == parent) {
                    // 已挂载则不重复移除
                    pageChanging.set(false)
                    return
                } else {
                    // Otherwise video playback is released and the old web view is paused before
                    // the view is moved.
                    VideoViewHelper.release(it)
                    // 暂停旧WebView
                    it.getWebView()?.onPause()
                }
            }
            // 清理旧延迟任务，防止竞争
            showHandler.removeCallbacksAndMessages(null)

            // pageChanging stays true until this attach completes, so onPageChange calls made in
            // the meantime are queued.
            showHandler.postDelayed(Runnable { attachWebViewToActivity(activity, this) }, 10)
        }
    }

    /**
     * 页面切换完成回调
     * - 在主线程执行，将WebView挂载到新页面并更新页面状态。
     */
    private fun attachWebViewToActivity(activity: Activity, window: FloatWindow2) {
        window.run {

            // 插入新内容
            val parent = activity.findViewById<View>(android.R.id.content)
            if (parent is ViewGroup) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (this@FloatWindow2.webView != null) {
                    // Cleared on every attach, which makes tryJsBridge return false until the flag
                    // is set again.
                    this@FloatWindow2.webView?.backPressEnabled = false
                    this@FloatWindow2.webView?.let {
                        parent.addView(it)
                    }

                    // 恢复WebView
                    this@FloatWindow2.webView?.getWebView()?.onResume()

                    // 立即停止所有动画
                    this@FloatWindow2.webView?.animate()?.apply {
                        cancel()
                    }

                    // 重置为初始状态
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // Alpha is forced to 0 and any running animation is cancelled, so the fade
                    // always goes from fully transparent to 1.
                    this@FloatWindow2.webView?.alpha = 0f
                    this@FloatWindow2.webView?.animate()?.apply {
                        cancel()
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).also {
                        this@FloatWindow2.webView?.animate()?.apply {
                            alpha(1f)
                            start()
                        }
                    }
                }
            }

            // 更新状态追踪
            currentPage = activity.localClassName

            // 切换pageName
            if (ClassUtils.getClassInfo(activity::class.java).getPageName() != pageClassName) {
                // pageChanging is still true at this point, so this onPageChange call is queued
                // and then run by runPendingActions below.
                onPageChange(activity, activity::class.java.simpleName)
            }
            visitedPages.add(activity.localClassName)
            // Cleared before the queued actions run, so onPageChange calls made from then on check
            // directly.
            pageChanging.set(false)

            runPendingActions()
        }
    }

    /**
     * 拼接事件名称和格式化后的事件数据
     *
     * @param eventName 事件名称，用于标识具体的事件类型
     * @param eventData 事件相关的数据，默认为空的 JSONObject
     */
    private fun logEvent(eventName: String, eventData: JSONObject = JSONObject()) {
        // Serialises eventData with fastjson and pretty-prints it through JsonUtils.formatJson.
        val logMessage = eventName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            JsonUtils.formatJson(
                eventData.toJSONString()
            )
    }

    /**
     * 重载当前WebView。
     */
    override fun reload() {
        webView?.getWebView()?.let { webView ->
            try {
                // Loads a fixed decoded script into the existing web view. Without a web view this
                // does nothing.
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)

                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 隐藏WebView。
     * - 释放并销毁WebView，重置状态。
     * - 注销页面生命周期监听。
     */
    override fun hide() {
        // Releases video, destroys the web view and then drops the reference, so later script
        // calls return early. Resetting callbacksRegistered lets the next show register again.
        webView?.let {
            VideoViewHelper.release(it)
        }
        webView?.getWebView()?.destroy()  // 提前释放
        webView = null
        currentPage = ""
        ready = true
        callbacksRegistered = false // 重置注册标志
        AppHelper.getApplication()?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }



    /**
     * 显示WebView
     * - 已有WebView时重新加载，否则创建。
     * - 首次显示时注册页面切换监听。
     */
    override fun show(activity: Activity) {
        // show continues only if DataCenter's user mode contains the keyword. The work then runs
        // on the main service executor and stops if the activity was destroyed meanwhile.
        DataCenter.getInstance().getUserMode {
            if (DataCenter.getInstance().containsKeyword(it)) {
                ComponentManager.getInstance().getMainService().execute {
                    if (activity.isDestroyed) return@execute

                    // 先创建新的webView
                    if (this.webView == null) {
                        // The first show creates the view with this activity as its context. Later
                        // shows reload the existing view instead.
                        this.webView = DramaOverallWebView(activity)
                    } else {
                        this.webView?.reload()
                    }
                    onActivityEntered(activity)

                    // 注册 lifecycle 回调
                    if (!callbacksRegistered) {
                        callbacksRegistered = true
                        AppHelper.getApplication()
                            ?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                    }
                }
            }
        }


    }

    private fun logDebug(msg: String) {
    }


    override fun attach(activity: Activity) = onPageEnter(activity)

    override fun handleBackPressed() = tryJsBridge()

    override fun onPageChanged(activity: Activity, pageName: String) = onPageChange(activity, pageName)

    override fun expose(activity: Activity, param: org.json.JSONObject?) = loadPageWithData(activity, param)

    override fun updateState(state: String) = postPlayState(state)

    override fun setPageName(pageName: String) {
        pageClassName = pageName
    }

    /**
     * openPage and reportExposure both go through sendEventResult with the same argument order.
     */
    override fun openPage(page: Int, from: Int, dramaId: String) = sendEventResult(page, from, dramaId)

    override fun reportExposure(type: Int, from: Int, dramaId: String) = sendEventResult(type, from, dramaId)

    companion object {
        // @JvmField exposes this as a plain static field for Java callers.
        @JvmField
        val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
