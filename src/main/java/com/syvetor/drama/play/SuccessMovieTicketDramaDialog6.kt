/*
 * Shows a non-cancelable dialog whose title, button text and balance hint depend on the current
 * UserProfile, and which hands ticket-image positions to a callback once it closes. The close and
 * go buttons each store a callback in onDismissCallback and then dismiss. onDismissed measures the
 * ticket image and passes anchorBounds and ticketBounds to that stored callback. refreshBalance
 * measures the ticket image before showing the balance view inside the animation container, and
 * onStart fills in the labels from the profile and from asynchronously fetched balance info.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DecimalUtils
import unnamed.DimenUtils2
import unnamed.StringDecoder
import unnamed.UserProfile

class SuccessMovieTicketDramaDialog6(activity: Activity) :
    BaseDialog(activity) {
    private var container: ViewGroup? = null
    private var countdownDisposable: Disposable? = null
    private var aniContainer: ViewGroup? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceDescText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var goButton: TextView? = null

    private var titleImage: ImageView? = null
    private var successOverTitle: ImageView? = null
    private var moveTicketImage: ImageView? = null
    /**
     * Window x, y, width and height in the layout returned by getViewBounds; each stays null until
     * a measured view is read.
     */
    private var anchorBounds: IntArray? = null
    private var ticketBounds: IntArray? = null


    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                autoCloseTimeText?.text = (3 - it).toString() + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    onCountdownFinished()
                }
            }
    }


    /**
     * Stays null until onCloseClick or onGoClick sets it; onDismissed invokes it only when it is
     * non-null, so the value set last before dismiss() decides what runs.
     */
    private var onDismissCallback: ((IntArray?, IntArray?) -> Unit)? =
        null

    /**
     * The callback must be stored before dismiss(), because onDismissed reads onDismissCallback
     * during dismissal.
     */
    private fun onCountdownFinished() {
        onDismissCallback = buildCountdownCallback()
        dismiss()
    }

    // Returns x, y in window plus width and height, or null while the view has no size
    private fun getViewBounds(view: View): IntArray? {
        val rootViewBounds = IntArray(2)
        // The size check comes before reading the location, so an unlaid-out view yields null
        // instead of a zero-sized rectangle.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(rootViewBounds)
        return intArrayOf(rootViewBounds[0], rootViewBounds[1], view.width, view.height)
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun initViews() {
        super.initViews()
        // Both flags are off, so back presses and taps outside the dialog do not close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)

        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // Non-editable, because the balance view here only displays values.
        balanceView?.setEditable(false)

        aniContainer = findViewById(R.id.fl_ani)

        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goButton?.setOnClickListener { v->
            onGoClick(v)
        }

        findViewById<View?>(R.id.iv_close)
            ?.setOnClickListener { v->
                onCloseClick(v)
            }

        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View?) {
        // The balance view is hidden before closing, and the close button then takes the same path
        // as countdown completion.
        balanceView?.visibility = View.INVISIBLE
        onCountdownFinished()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View?) {
        // Unlike close, go stores the callback from buildGoCallback, and it must be set before
        // dismiss() for onDismissed to pick it up.
        onDismissCallback = buildGoCallback()
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun refreshBalance() {
        super.refreshBalance()
        // Ticket bounds are read first so the balance view receives the ticket's current window
        // position; they stay null if the image has no size yet.
        moveTicketImage?.let { ticketBounds = getViewBounds(it) }
        val info: UserProfile? = getUserProfile()
        if (info != null) {
            if (info.hasSignedIn) {
                aniContainer?.let {
                    balanceView?.show(
                        it, null,
                        ticketBounds, info
                    )
                }
            }
            if (info.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let {
                    balanceView?.show(
                        it, null,
                        ticketBounds, info
                    )
                }
            }
        }
    }


    override fun onDismissed() {
        // Disposing here stops a still-running interval from calling dismiss again after the
        // dialog has closed.
        countdownDisposable?.dispose()
        // The ticket is measured again at dismissal, so the callback receives its latest position
        // rather than the one from refreshBalance.
        moveTicketImage?.let { ticketBounds = getViewBounds(it) }
        onDismissCallback?.invoke(anchorBounds, ticketBounds)
        super.onDismissed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val info: UserProfile? = getUserProfile()
        if (info != null) {
            // The isFromOver branch sets the title image to 175dp wide and shows the extra
            // over-title image. Otherwise the title is 205dp wide, the over-title is hidden, and
            // the button text depends on hasSignedIn. Both branches use a height of 40dp.
            if (info.isFromOver) {
                titleImage?.let {
                    it.layoutParams.width =
                        DimenUtils2.dimenToPx(R.dimen.gz_dp_175)
                    it.layoutParams.height =
                        DimenUtils2.dimenToPx(R.dimen.gz_dp_40)

                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // requestLayout is needed because the width and height are changed on the
                    // existing layoutParams object, which does not trigger a relayout by itself.
                    it.requestLayout()
                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.let {
                    it.layoutParams.width =
                        DimenUtils2.dimenToPx(R.dimen.gz_dp_205)
                    it.layoutParams.height =
                        DimenUtils2.dimenToPx(R.dimen.gz_dp_40)

                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }

                if (info.hasSignedIn) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {

                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.INVISIBLE
            }
            // The labels are made visible only when the fetched balance info arrives, and each
            // view may still be null at that point.
            DataCenter.getInstance().fetchBalanceInfo { i ->
                moveTicketImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE

                // The amount label is built from info.accountName with a leading plus sign, for
                // example "+5" when accountName is "5".
                expNumText?.text = "+" + info.accountName
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // num comes from withdrawMinMoney in the fetched info and info.balance, combined
                // by DecimalUtils.subtractDoubles.
                val num: Double = DecimalUtils.subtractDoubles(i.withdrawMinMoney, info.balance)

                // Only a positive num shows the hint with the formatted amount; zero or a negative
                // value clears the text and hides it, while keeping its layout space because the
                // view is set to INVISIBLE.
                if (num > 0) {
                    balanceDescText?.setText(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + DecimalUtils.formatDouble(num)
                                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    balanceDescText?.visibility = View.VISIBLE
                } else {
                    balanceDescText?.setText("")
                    balanceDescText?.visibility = View.INVISIBLE
                }
            }
        }
    }
}
