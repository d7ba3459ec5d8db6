/*
 * Overlay view with two stacked panels, each hosting a fragment obtained through ARouter.
 * showFirstPage stores the activity and dismiss action and loads panel one's fragment.
 * showSecondPage relies on that stored activity: it loads panel two's fragment for the given
 * goods, shows the overlay and slides panel one up. Panel one's button switches to panel two and
 * starts a three-second countdown on the main-thread handler. Panel two's button only acts once
 * the countdown reaches zero, while hide slides out whichever panel is visible.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import unnamed.DimenUtils2
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserInfo3

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val viewOne: View by lazy { findViewById(R.id.view_one) }
    private val viewOneTitle: TextView by lazy { findViewById(R.id.view_one_title) }
    private val viewTwoTitle: TextView by lazy { findViewById(R.id.view_two_title) }
    private val viewOneButton: TextView by lazy { findViewById(R.id.view_one_button) }
    private val oneVClose: View by lazy { findViewById(R.id.one_v_close) }
    private val viewTwo: View by lazy { findViewById(R.id.view_two) }
    private val viewTwoButton: TextView by lazy { findViewById(R.id.view_two_button) }
    private val twoVClose: View by lazy { findViewById(R.id.two_v_close) }

    /**
     * Set by showFirstPage and run when panel two's button is accepted after the countdown.
     */
    private var onDismiss: Runnable? = null
    /**
     * Null until showFirstPage runs. While it is null, showSecondPage skips its fragment
     * transaction and the navigation bar colour changes.
     */
    private var activity: FragmentActivity? = null
    private var trackingId: String? = null
    /**
     * Goods passed to showSecondPage and forwarded to every EventTracker call. When it is null, no
     * fragment is loaded into panel two.
     */
    private var innerBuyCallback: UserInfo3.MemberInfo.MemberGoods? = null

    /**
     * Seconds left before panel two's button accepts taps. Zero unlocks it.
     */
    private var countdownSeconds = 3
    /**
     * Bound to the main looper, so countdown ticks run on the UI thread and can update the button.
     */
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }

    init {
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable view consumes touches, so taps on the overlay do not reach views underneath.
        isClickable = true
        oneVClose.setOnClickListener { hide() }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            // 切换到第二个页签
            viewOne.visibility = INVISIBLE
            viewTwo.visibility = VISIBLE
            // 开始倒计时
            EventTracker.trackPageShow(innerBuyCallback, trackingId)
            // Each switch to panel two restarts the full count from 3 and dims the button until it
            // reaches zero.
            countdownSeconds = 3
            viewTwoButton.alpha = 0.5f
            refreshCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Taps during the countdown are ignored. Once it is unlocked, the overlay hides at
            // once without the slide animation.
            if (countdownSeconds == 0) {
                this.visibility = INVISIBLE
                onDismiss?.run()
                EventTracker.trackPageLeave(innerBuyCallback, trackingId)
            }
        }
        twoVClose.setOnClickListener { hide() }

        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Stays hidden until showSecondPage makes it visible.
        visibility = INVISIBLE
    }

    /**
     * Must be called before showSecondPage, which reuses the stored activity.
     * commitAllowingStateLoss lets the replace go through even after the activity has saved its
     * state.
     */
    fun showFirstPage(activity: FragmentActivity, onDismiss: Runnable) {
        this.onDismiss = onDismiss
        this.activity = activity
        (ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.customerServicePath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation() as Fragment)
            .let { activity.supportFragmentManager.beginTransaction().replace(R.id.view_one_webView, it).commitAllowingStateLoss() }
    }

    fun showSecondPage(goods: UserInfo3.MemberInfo.MemberGoods?, trackingId: String) {
        this.innerBuyCallback = goods
        this.trackingId = trackingId
        // With null goods the panel is still shown, but view_two_webView gets no new fragment.
        goods?.let {
            (ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.withSuffix(it.commodityId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment)
                .let { activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView, it)?.commitAllowingStateLoss() }
        }

        visibility = VISIBLE
        // Panel one starts gz_dp_400 (converted to pixels) below its resting place and animates to
        // 0 over 300 ms. Panel two is reset to rest and kept hidden until the button switch.
        viewOne.translationY = DimenUtils2.toPx(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE
        activity?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_ffffff))
        }
        // Cancelling and clearing the listener stops a pending hide animation's end callback from
        // making the overlay invisible right after it is shown.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()
        EventTracker.trackPageEnter(innerBuyCallback, this.trackingId)
    }

    /**
     * Returns true when a slide-out was started, and false when the overlay or both panels are
     * already invisible. The overlay becomes invisible and the navigation bar turns black only
     * when the animation ends.
     */
    fun hide(): Boolean {
        if (visibility == VISIBLE) {
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Panel two slides down by its own height, while panel one slides by gz_dp_400.
                viewTwo.animate().translationY(viewTwo.height.toFloat()).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = INVISIBLE
                        activity?.apply { BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000)) }
                    }
                }).start()
                return true
            } else if (viewOne.visibility == VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate().translationY(DimenUtils2.toPx(R.dimen.gz_dp_400).toFloat()).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = INVISIBLE
                        activity?.apply { BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000)) }
                    }
                }).start()
                return true
            }
        }
        return false
    }

    /**
     * Example: starting at 3, the label shows 3, then after 1000 ms it shows 2, then 1, then 0
     * sets the final text at full alpha, about three seconds in all. Clearing pending messages
     * first keeps a restarted count from running two tick chains.
     */
    private fun refreshCountdown() {
        if (countdownSeconds == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdownSeconds + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdownSeconds--
                refreshCountdown()
            }, 1000)
        }
    }

}
