/*
 * Shows a full-screen success card for a new-user red pocket, with a looping Lottie animation, a
 * balance amount and an optional auto-close countdown. The layout is inflated into the view itself
 * during construction, and the child views are looked up lazily from it afterwards. Attaching to a
 * window starts the animation and schedules the countdown, whose length comes from the ad config.
 * The host supplies goListener and closeListener, sets the amount through setBalanceNum, and calls
 * dismiss to stop everything and detach.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DecimalUtils
import unnamed.StringDecoder

/**
 * 新人红包领取成功的view
 **/
class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    /**
     * Set in init before any lazy view below is read. Inflate with attachToRoot true returns the
     * parent, so this is the view itself.
     */
    private lateinit var rootView: View
    private val animationView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }
    private val ivGo: RegularTextView? by lazy {
        rootView.findViewById(R.id.iv_go)
    }
    private val ivClose: ImageView? by lazy {
        rootView.findViewById(R.id.iv_close)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumUnitLeft: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val autoCloseTimeTv: TextView? by lazy {
        findViewById(R.id.auto_close_time_tv)
    }
    /**
     * Called by the close button. Invoked only if set.
     */
    var closeListener: (() -> Unit)? = null
    /**
     * Called by the go button and also when the countdown ends.
     */
    var goListener: (() -> Unit)? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 拦截点击，避免穿透到下层
        rootView.setOnClickListener {
        }
        // Both buttons forward to listeners read at click time, so listeners may be assigned after
        // construction.
        ivGo?.setOnClickListener {
            goListener?.invoke()
        }
        ivClose?.setOnClickListener {
            closeListener?.invoke()
        }
    }

    /**
     * 自动关闭倒计时
     */
    private var timerDisposable: Disposable? = null
    @SuppressLint("")
    private fun startCloseTimer() {
        // A null config or a non-positive redPacketAutoOpenSec leaves no countdown running.
        DataCenter.getInstance().fastAdConfig { config ->
            val autoReceiveInterval = config?.redPacketAutoOpenSec ?: 0.0
            if (autoReceiveInterval > 0) {
                // Disposes any earlier timer so that a second attach does not leave two countdowns
                // ticking.
                timerDisposable?.dispose()
                // The first tick emits 0 at once, then one tick per second. For 3.0 the label
                // reads 3, 2, 1, 0.
                timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { seconds ->
                        autoCloseTimeTv?.text = "${DecimalUtils.formatDecimal((autoReceiveInterval - seconds))}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        // In the 3.0 example the check is first true on tick 3, which stops the
                        // timer and fires goListener once.
                        if (seconds >= autoReceiveInterval) {
                            timerDisposable?.dispose()
                            goListener?.invoke()
                        }
                    }
            }
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise resolves one through
     * ActivityUtils.
     */
    private fun getActivity(): Activity? {
        return (if (context is Activity) context as Activity else null)
            ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Sets the animation and loops it endlessly, restarting from the first frame each cycle.
     */
    fun startAnimation() {
        animationView?.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            this.repeatCount = LottieDrawable.INFINITE
            this.repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    /**
     * Safe to call repeatedly, because both disposing and cancelling tolerate an already stopped
     * state.
     */
    fun cancelTimerAndAnimation() {
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    fun setBalanceNum(balanceNum: String) {
        tvBalanceNum?.text = balanceNum
    }

    /**
     * Stops the timer first so no later tick can fire goListener. Then the view is hidden and
     * removed from any parent.
     */
    fun dismiss() {
        cancelTimerAndAnimation()
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Runs on every attach, so a re-added view restarts both the animation and the countdown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
        // The countdown starts inside a task handed to the app service, not inline.
        ComponentManager.getInstance().getAppService().postTask {
            startCloseTimer()
        }
    }
}
