/*
 * Shows an ad for a position inside a dimmed, transparent activity, or skips the activity for some
 * positions. Each public start function either calls startDirectly, which runs an AdManager2 on
 * the caller's context and shows it in the top activity when it attaches, or stores the caller's
 * listener in aListenerAdapter and launches the page with the position and boolean flags as
 * extras. initView reads those extras after layout, shrinks the container, builds an AdManager2 on
 * it and relays its callbacks to the stored listener. The page closes on finish, error, completion
 * or a close tap. Because aListenerAdapter is one companion field, each launch replaces the
 * previous listener.
 */
package com.syvetor.drama.a.style

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.DramaEventReporter
import unnamed.NamedItem
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.UserGroupTexts

class CPOnSPage: BaseTransparentActivity() {


    companion object Launcher {
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kept in the companion so the launched activity, which receives only intent extras, can
         * reach the caller's listener; it is set only on the activity path and is never cleared
         * here.
         */
        private var aListenerAdapter: AdCallback2? = null

        /**
         * No container is set, so CPOnSPageLaunchListener shows the ad in whatever activity is on
         * top when it attaches. A DramaListener receives the manager before the show starts, so
         * its callbacks can reach it.
         */
        private fun startDirectly(context: Context, adPosition: String, listener: AdCallback2?) {
            val adRequest = AdRequest()
            adRequest.context = context
            adRequest.adPosition = adPosition
            val aManager2 = AdManager2(adRequest)
            aManager2.setAdListener(CPOnSPageLaunchListener(listener, aManager2))
            if (listener != null && listener is DramaListener) {
                listener.drama = aManager2
            }
            aManager2.showWithDefaultTimeout()
        }

        fun startAutoClosePage(context: Context, adPosition: String, listener: AdCallback2?) {

            // Positions in UserGroupTexts.items bypass the page, so the listener is not stored and
            // the flags below have no effect.
            if (UserGroupTexts.items.contains(adPosition)) {
                startDirectly(context, adPosition, listener)
                return
            }
            aListenerAdapter = listener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPosition)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            context.startActivity(intent)
            // The page opens with no animation; this only works when an activity can be found from
            // the context.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun startPage(context: Context, adPosition: String, listener: AdCallback2?) {

            if (UserGroupTexts.items.contains(adPosition)) {
                startDirectly(context, adPosition, listener)
                return
            }
            aListenerAdapter = listener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPosition)
            // Same as startAutoClosePage except the second extra is false.
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun startFullPage(context: Context, adPosition: String, listener: AdCallback2?) {
            if (UserGroupTexts.items.contains(adPosition)) {
                startDirectly(context, adPosition, listener)
                return
            }
            aListenerAdapter = listener

            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPosition)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            // Adds a third boolean extra, true, after the position and a false flag.
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Shows the ad at once if ready, with no listener, in a FrameLayout that is never attached
         * to a view tree, so its bounds are set by hand rather than measured. On a 1080x1920
         * screen without matchesPartner, 1080*0.77=831.6 truncates to 831 and 1920*0.77=1478.4 to
         * 1478.
         */
        fun showEmbedded(context: Context, adPosition: String) {
            val adRequest = AdRequest()
            adRequest.context = context
            adRequest.adPosition = adPosition
            val width: Int = when (UserGroupTestManager.lazyInstance.matchesPartner()) {
                true -> ScreenUtils.getScreenWidth()
                else -> (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val container =  FrameLayout(context)
            container.left = 0
            container.right = width
            container.top = 0
            container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adRequest.container = container

            AdManager2(adRequest).showIfReady()
        }

        /**
         * Forwards each callback to the optional caller listener after the base handling.
         */
        class CPOnSPageLaunchListener(private val listener: AdCallback2?, private val manager: AdManager2) : AdCallback2() {
            override fun onStart() {
                super.onStart()
                listener?.onStart()
            }

            override fun onResume() {
                super.onResume()
                listener?.onResume()
            }

            override fun onAttach() {
                super.onAttach()
                listener?.onAttach()
                // With no container the ad needs an activity; if none is on top, nothing is shown.
                val top = ActivityUtils.getTopActivity()
                if (top != null) {
                    manager.showInActivity(top)
                }
            }

            override fun onFinish() {
                super.onFinish()
                listener?.onFinish()
            }

            override fun onError(message: String?) {
                super.onError(message)
                listener?.onError(message)
            }

            override fun onShow() {
                super.onShow()
                listener?.onShow()
            }

            override fun onPause() {
                super.onPause()
                listener?.onPause()
            }

            override fun onStop() {
                super.onStop()
                listener?.onStop()
            }

            override fun onInit() {
                super.onInit()
                listener?.onInit()
            }

            override fun onDismiss() {
                super.onDismiss()
                // Dismissal is reported to the caller as onFinish, so the caller gets one finish
                // signal for both.
                listener?.onFinish()
            }

            override fun onComplete(action: NamedItem?) {
                super.onComplete(action)
                listener?.onComplete(action)
            }
        }
    }

    /**
     * Callers pass this subtype to get the AdManager2 for the ad they started; both paths set it
     * before showWithDefaultTimeout.
     */
    open class DramaListener : AdCallback2() {
        var drama: AdManager2? = null
    }

    private val ivClose: View by lazy {
        findViewById(R.id.iv_close)
    }

    /**
     * Runs before the content view is set, making the page full screen with a black navigation
     * bar.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        StatusBarHelper.setFullScreen(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {

        val container = findViewById<ViewGroup>(R.id.fl_container)
        // Invisible rather than gone, so it keeps its place in the layout until onShow reveals it.
        ivClose.visibility = View.INVISIBLE

        // Posted so the container has been laid out and its width and height are real rather than
        // zero. The new size is derived from the measured one: 1080x1920 without matchesPartner
        // becomes 831x1478.
        container.post {
            container.layoutParams.width =
                when (UserGroupTestManager.lazyInstance.matchesPartner()) {
                    true -> container.width
                    else -> (container.width * 0.77).toInt()
                }
            container.layoutParams.height = (container.height * 0.77).toInt()
            container.requestLayout()

            // Read inside the post, after the resize; missing flags default to false.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)

            val adRequest = AdRequest()
            adRequest.context = this
            adRequest.adPosition = positionId
            adRequest.container = container


            dramaA = AdManager2(adRequest)
            dramaA?.setAdListener(object : AdCallback2() {

                override fun onAttach() {
                    super.onAttach()
                    dramaA?.showInActivity(this@CPOnSPage)
                }

                // onShow sets callOnVideoFinish, so the first onFinish after the ad shows only
                // clears the flag, and a second onFinish closes the page. Before onShow, any
                // onFinish closes the page at once.
                override fun onFinish() {
                    super.onFinish()
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false

                    finish()
                    aListenerAdapter?.onFinish()
                    DramaEventReporter.reportAdSimple(
                        dramaA?.adRequest?.adPosition,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                // Errors close the page and are forwarded, with no event report.
                override fun onError(message: String?) {
                    super.onError(message)
                    finish()
                    aListenerAdapter?.onError(message)
                }

                override fun onInit() {
                    super.onInit()
                    // Close handlers are wired only once the ad initialises, so earlier taps do
                    // nothing. Each handler finishes, notifies the caller, reports an event and
                    // then records the click for analytics.
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onFinish()
                        DramaEventReporter.reportAdSimple(
                            dramaA?.adRequest?.adPosition,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }

                    // A tap on the dimmed background also closes the page unless cannotCancel was
                    // passed.
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onFinish()
                            DramaEventReporter.reportAdSimple(
                                dramaA?.adRequest?.adPosition,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }

                    aListenerAdapter?.onInit()
                }

                override fun onShow() {
                    super.onShow()
                    callOnVideoFinish = true

                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onShow()

                    // With autoClose the page closes as soon as the ad shows, after the close
                    // button is revealed and onShow is forwarded.
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onFinish()

                        DramaEventReporter.reportAdSimple(
                            dramaA?.adRequest?.adPosition,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }

                }

                override fun onComplete(action: NamedItem?) {
                    super.onComplete(action)
                    // Completion closes the page and forwards the action, with no event report.
                    finish()
                    aListenerAdapter?.onComplete(action)
                }

            })

            // Done after the listener is attached and before the show starts, as in startDirectly.
            if (aListenerAdapter != null && aListenerAdapter is DramaListener) {
                (aListenerAdapter as DramaListener).drama = dramaA
            }
            dramaA?.showWithDefaultTimeout()
        }
    }

    private var callCloseTrack = false
    /**
     * True from onShow until the next onFinish consumes it.
     */
    private var callOnVideoFinish = false
    /**
     * Created inside initView's posted block, so it is null until the container has been laid out.
     */
    private var dramaA: AdManager2? = null

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    /**
     * Left empty so the back key does not close the page. Only the close button, a background tap
     * where allowed, or ad callbacks call finish.
     */
    override fun onBackPressed() {

    }

    /**
     * Every close path goes through here, so each one also skips the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

}
