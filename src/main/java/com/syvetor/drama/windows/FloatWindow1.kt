/*
 * Shows a full-screen DramaOverallWebView as a dialog-type window attached to a given activity.
 * show stores the activity, creates the web view once, and schedules attachWhenTokenReady on a
 * main-thread handler. That method retries every 100 ms until the decor view has a window token,
 * then gets the WindowManager and adds the view through addViewIfNeeded. All other callbacks do
 * nothing, and canShow and isExposed always return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.ExposureController
import unnamed.StringDecoder

class FloatWindow1 : ExposureController {
    private var webView: DramaOverallWebView? = null
    private var windowManager: WindowManager? = null
    private var viewAdded = false
    private var activity: Activity? = null
    private val windowParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    init {
        // An attached dialog window needs its parent's token, which is why windowParams.token is
        // filled in only once the decor view has one.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        // -1 is MATCH_PARENT, so with the width below the window fills its parent.
        windowParams.height = -1
        windowParams.width = -1
        windowParams.format = -3
        windowParams.windowAnimations = android.R.style.Animation_Toast
        windowParams.flags = 42
    }
    /**
     * 尝试获取windowToken，如果获取不到就通过handler延迟一段时间后再次尝试获取，直到成功获取
     */
    private fun attachWhenTokenReady() {
        val windowToken = activity?.window?.decorView?.windowToken
        if (windowToken == null) {
            // Clearing first keeps at most one pending retry on the handler, so repeated polls
            // never stack up.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachWhenTokenReady() }, 100)
        } else {
            // If the cast gives null, addView is skipped through the safe call, yet viewAdded
            // still turns true.
            windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowParams.token = windowToken
            addViewIfNeeded()
        }
    }

    private fun addViewIfNeeded() {
        try {
            if (viewAdded){
                return
            }
            // Set before addView, so a failed add is never retried.
            viewAdded = true
            windowManager?.addView(webView, windowParams)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            // The view is reused, so a later show with another activity keeps the first activity's
            // context.
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            // Drops any earlier scheduled attach, so only the latest call to show proceeds.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({attachWhenTokenReady()}, 100)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun hide() {
    }

    override fun canShow(activity: Activity): Boolean {
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: String) {
    }

    override fun onMessage(value: String) {

    }

    override fun onUrl(value: String) {
    }

    override fun onPayload(activity: Activity, payload: JSONObject?) {
    }

    override fun onPageStart(activity: Activity) {
    }

    override fun onEvent(activity: Activity, event: String) {
    }

    override fun onPageStop() {
    }

    override fun onDestroy(activity: Activity) {
    }

    override fun isExposed(): Boolean {
        return false
    }
}
