/*
 * Hosts a QuanWebView that loads a drama page, and the page decides which screen areas take
 * touches. Through its callback the page sets backPressEnabled and a list of touch areas. On each
 * ACTION_DOWN the raw touch point is checked against those areas. For the rest of that gesture,
 * events go either to the children or back as unhandled, so they fall through to whatever lies
 * below. The URL is the saved debug text when auto restore is on and that text is non-empty;
 * otherwise it is the default router URL, and reload repeats this only after a failed load.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.BooleanCallback
import unnamed.DisplayUtils
import unnamed.FeatureFlags
import unnamed.StringDecoder
import unnamed.VideoTouchAreaContainer
import kotlin.jvm.JvmOverloads

internal class DramaOverallWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var webView: QuanWebView? = null
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    /**
     * Decided on ACTION_DOWN and kept until the next down event, so moves and ups follow their
     * gesture's down.
     */
    private var touchEnabled = false

    /**
     * 是否开启物理返回键
     */
    var backPressEnabled: Boolean = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val webView = findViewById<QuanWebView>(R.id.quan_web_view)
        webView.enablePullToRefresh(false)
        // The page calls back into this object, which is the only place backPressEnabled and the
        // touch areas are set.
        webView.setWebCallback(null, object : VideoTouchAreaContainer {
            override fun enableOnBackPressed(enable: Boolean) {
                backPressEnabled = enable
            }

            override fun setDisableTouchAreas(disableTouchAreas: List<DisableTouchAreaBean>) {
                this@DramaOverallWebView.disableTouchAreas = disableTouchAreas
            }
        })
        webView.enableLoadingView(false)
        webView.enableErrorView(false)
        // Runs before the field is assigned, so the local web view is passed in directly.
        loadUrl(webView)
        this.webView = webView
    }

    // Touches pass through only when the down event lies inside one of the areas sent by the page
    private fun updateTouchEnabled(targetX: Float, targetY: Float) {
        // With no areas yet, touchEnabled keeps its last value, which starts false, so touches are
        // ignored until the page sends areas.
        val areas = disableTouchAreas ?: return
        touchEnabled = false
        for (area in areas) {
            // Area values are in sp and converted to rounded pixels; for example, at 3 px per sp,
            // x=10 and w=100 give x1=30 and x2=330.
            var x1 = DisplayUtils.spToPxRound(area.x)
            var x2 = x1 + DisplayUtils.spToPxRound(area.w)
            var y1 = DisplayUtils.spToPxRound(area.y)
            var y2 = y1 + DisplayUtils.spToPxRound(area.h)
            val areaMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + x1 + "-" + x2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y1 + "-" + y2
            // The bounds are strict, so a touch exactly on an edge, such as rawX 30 above, counts
            // as outside.
            if (targetX > x1 && targetX < x2 && targetY > y1 && targetY < y2) {
                val hitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + x1 + "-" + x2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y1 + "-" + y2
                touchEnabled = true
                break
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                updateTouchEnabled(x, y)
            }
        }
        // Returning false means neither this view nor its children take the event.
        return if (touchEnabled) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    fun setBackPressCallback(callback: BooleanCallback<Boolean>) {
        webView?.setBackPressCallback(callback)
    }

    fun getWebView(): WebView? = webView?.getWebView()

    /**
     * 重新加载网页
     */
    fun reload() {
        webView?.let {
            // A page that loaded successfully is left as it is.
            if (it.isLoadFailed()) {
                loadUrl(it)
            }
        }
    }

    private fun loadUrl(webView: QuanWebView?) {
        if (FeatureFlags.getAutoRestore()) {
            val savedText = DramaDebug.getSavedText()
            if (savedText.length > 0) {
                webView?.loadWebUrl(savedText, true)
                return
            }
        }
        webView?.loadWebUrl(DramaRouterPath.getDefaultUrl(), true)
    }

    companion object {
        private val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
