/*
 * Shows a dialog that cannot be cancelled, whose title, button text and ticket amount depend on a
 * user profile and on balance data from DataCenter. initViews binds the views and wires the go and
 * close controls, onShow measures the ticket image and may pass it to balanceView.show, and
 * onStart fills in text and images. Each exit path stores a callback in onDismissCallback before
 * calling dismiss(), and onDismiss then invokes it with startBounds and freshly measured
 * ticketBounds.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DimenUtils2
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog3(activity: Activity) : BaseDialog(activity) {
    private var balanceView: DramaBalanceView? = null
    private var ticketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var countdownSubscription: Disposable? = null
    private var aniContainer: ViewGroup? = null
    private var balanceDesc: TextView? = null
    private var goButton: TextView? = null
    private var titleImage: ImageView? = null
    private var autoCloseTimeText: TextView? = null
    private var container: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    /**
     * Bounds arrays hold [x, y, width, height] in window coordinates, as built by getViewBounds.
     */
    private var startBounds: IntArray? = null
    private var ticketBounds: IntArray? = null
    /**
     * Chosen by whichever control closes the dialog and called once in onDismiss, so it must be
     * assigned before dismiss() runs.
     */
    private var onDismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun initViews() {
        super.initViews()
        // With back press and outside touches disabled, the dialog closes only through the go
        // button, the close icon or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDesc = findViewById(R.id.tv_balance_desc)
        val closeImage = findViewById<View>(R.id.iv_close)

        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setEditable(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById<TextView>(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go path sets its own callback instead of going through dismissWithCallback, so it
        // reports through createGoCallback rather than createCloseCallback.
        goButton?.setOnClickListener {
            onDismissCallback = createGoCallback()
            // balanceView is hidden before dismissing so it no longer shows while the dialog
            // closes.
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        closeImage?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }

    private fun dismissWithCallback() {
        onDismissCallback = createCloseCallback()
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        // Bounds are taken here because getViewBounds returns null until the image has a nonzero
        // size.
        ticketImage?.let {
            ticketBounds = getViewBounds(it)
        }


        getUserProfile()?.let {
            // Either a signed-in profile or a matching displayName leads to balanceView.show with
            // the measured ticket bounds, and both checks run independently.
            if (it.hasSignedIn) {
                aniContainer?.let { it1 ->
                    balanceView?.show(it1, null, ticketBounds, it)

                }
            }
            if (it.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let { it1 ->
                    balanceView?.show(it1, null, ticketBounds, it)
                }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        getUserProfile()?.let { userProfile ->
            DataCenter.getInstance().getEpisodeBalanceAward {
                // The award value is truncated by toInt, so for example 12.9 is shown as 12.
                balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.toInt() + ""
            }
            if (userProfile.isFromOver) {
                titleImage?.let { tv ->
                    tv.layoutParams.width = DimenUtils2.toPx(R.dimen.gz_dp_175)
                    tv.layoutParams.height = DimenUtils2.toPx(R.dimen.gz_dp_40)
                    tv.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    tv.requestLayout()

                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.let { tv ->
                    tv.layoutParams.width = DimenUtils2.toPx(R.dimen.gz_dp_205)
                    tv.layoutParams.height = DimenUtils2.toPx(R.dimen.gz_dp_40)
                    tv.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    tv.requestLayout()

                }
                if (userProfile.hasSignedIn) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE

            }
            // The ticket image and experience texts become visible only once fetchBalanceInfo
            // calls back.
            DataCenter.getInstance().fetchBalanceInfo {
                ticketImage?.let {
                    it.visibility = View.VISIBLE
                }
                expNumText?.let {
                    it.visibility = View.VISIBLE
                }

                expUnitText?.let {
                    it.visibility = View.VISIBLE
                }
                expNumText?.text = "+" + userProfile.accountName
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    private fun getViewBounds(view: View): IntArray? {
        val aniLoc = IntArray(2)
        // An unmeasured view yields null rather than zero bounds. A view at (40, 300) sized
        // 200x120 yields [40, 300, 200, 120].
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(aniLoc)
        return intArrayOf(aniLoc[0], aniLoc[1], view.width, view.height)

    }

    override fun onDismiss() {
        // The countdown is disposed first so that a pending tick cannot call dismissWithCallback
        // on a dialog that is already closing.
        countdownSubscription?.dispose()
        ticketImage?.let {
            // The ticket image is measured again because it may have been laid out or made visible
            // after onShow.
            ticketBounds = getViewBounds(it)
        }


        onDismissCallback?.invoke(startBounds, ticketBounds)
        super.onDismiss()
    }

    // Ticks once per second; the dialog closes itself after three seconds.
    @SuppressLint("")
    private fun startCountdown() {
        // Any earlier countdown is disposed so that restarting never leaves two timers ticking.
        countdownSubscription?.dispose()

        // An initial delay of 0 makes the first tick, with value 0, arrive at once. Ticks are
        // delivered on the main thread so they can update views.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onCountdownTick(it)
            }
    }

    private fun onCountdownTick(delta: Long) {
        val countDownTime = 3 + 1L
        // The displayed number is 3 - delta, so ticks 0, 1, 2 and 3 show 3, 2, 1 and 0.
        autoCloseTimeText?.text = "${countDownTime - delta - 1}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // On tick 3 the timer stops and the dialog closes through the close-callback path.
        if (delta >= 3) {
            countdownSubscription?.dispose()
            dismissWithCallback()
        }
    }
}
