/*
 * Shows a non-cancelable result dialog whose title, button text and reward layout depend on the
 * user profile, and which can close itself after a three-second countdown. initView binds views
 * and click handlers. onStart fills content from the profile and DataCenter callbacks and starts
 * the countdown for subscribed profiles. onShow and onDismiss record the window positions of the
 * ticket and red-pocket images. On dismissal those positions go to a result callback chosen by
 * what closed the dialog: the go button, or the close button and the countdown.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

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

/**
 * Holds the view references, captured rectangles and countdown subscription shared across the
 * dialog's lifecycle callbacks.
 */
class SuccessMovieTicketDramaDialog2(activity: Activity) : BaseDialog(activity) {

    /**
     * Handles a countdown tick.
     * Dismisses the dialog when countdown reaches 0.
     *
     * @param count The current countdown value
     */
    private fun handleCountdown2(count: Long) {
        // Interval counts start at 0, so ticks at 0s, 1s, 2s and 3s show 3, 2, 1 and 0. The tick
        // with count 3 also stops the timer and closes the dialog.
        autoCloseTimeTv?.text = "${3 - count}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Any count of 3 or more closes, not only exactly 3.
        if (count >= 3) {
            // Cancel the timer task

            kotlinDisposable?.dispose()

            // Dismiss the dialog

            dismissAndReport()
        }
    }

    private var moveTicketIv: ImageView? = null
    private var moveTicket2Iv: ImageView? = null
    /**
     * Holds [x, y, width, height] in window coordinates from captureViewRect, or null if the view
     * had no size when captured.
     */
    private var redPocketRect: IntArray? = null
    private var redPocketIv: ImageView? = null
    private var bgRootView: ViewGroup? = null
    /**
     * The countdown subscription. It is disposed before a restart, on the final tick and in
     * onDismiss, so the timer stops however the dialog closes.
     */
    private var kotlinDisposable: Disposable? = null


    override fun getLayoutRes(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }


    override fun initView() {
        super.initView()
        // With cancel and outside-touch disabled, only the go button, the close button or the
        // countdown can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bgRootView = findViewById(R.id.container)

        successOverTitleIv = findViewById(R.id.iv_success_over_title)
        titleIv = findViewById(R.id.iv_title)
        moveTicketIv = findViewById(R.id.iv_move_tickect)
        moveTicket2Iv = findViewById(R.id.iv_move_tickect2)
        redPocketIv = findViewById(R.id.iv_red_pocket)
        expNumTv = findViewById(R.id.tv_exp_num)
        expUnitTv = findViewById(R.id.tv_exp_unit)
        expUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Tv = findViewById(R.id.tv_exp_unit2)
        expUnit2Tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Tv = findViewById(R.id.tv_exp_num2)
        balanceNumTv = findViewById<TextView>(R.id.tv_balance_num)
        balanceUnitTv = findViewById<TextView>(R.id.tv_balance_unit)
        balanceUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ticketTitleTv = findViewById<TextView>(R.id.tv_tickect_title)
        balanceDescTv = findViewById<TextView>(R.id.tv_balance_desc)

        autoCloseTimeTv = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)
        balanceView?.setEditable(false)


        redPocketContainer = findViewById<ViewGroup>(R.id.fl_ani)

        goTv = findViewById<TextView>(R.id.iv_go)
        goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goTv?.setOnClickListener {
            // The callback must be set before dismiss(), because onDismiss invokes whatever
            // resultCallback holds at that moment.
            resultCallback = createGoCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        // Unlike go, this path sets the close callback through dismissAndReport.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissAndReport()
        }

        // moveTicket2Iv and redPocketIv get the same drawable; moveTicketIv gets the red-pocket
        // drawable.
        moveTicket2Iv?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketIv?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketIv?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }

    private var successOverTitleIv: ImageView? = null
    private var titleIv: ImageView? = null
    private var expNumTv: TextView? = null
    private var expUnitTv: TextView? = null
    private var expUnit2Tv: TextView? = null
    private var expNum2Tv: TextView? = null
    private var balanceNumTv: TextView? = null
    private var balanceUnitTv: TextView? = null
    private var ticketTitleTv: TextView? = null
    private var balanceDescTv: TextView? = null
    private var autoCloseTimeTv: TextView? = null
    private var redPocketContainer: ViewGroup? = null
    /**
     * Stays null unless the go or close path sets it, and then onDismiss reports nothing.
     */
    private var resultCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    override fun onDismiss() {
        kotlinDisposable?.dispose()
        // Positions are captured again at dismiss time, since visibility may have changed after
        // onShow. The second block runs after the first, so a sized moveTicket2Iv replaces the
        // rect taken from moveTicketIv. A zero-size view stores null.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketIv?.let { firstTicketRect = captureViewRect(it) }
            redPocketIv?.let { redPocketRect = captureViewRect(it) }
        }
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2Iv?.let { firstTicketRect = captureViewRect(it) }
        }
        // The red-pocket rect is passed first and the ticket rect second. If neither group is
        // visible, the values from onShow are passed unchanged.
        resultCallback?.invoke(redPocketRect, firstTicketRect)
        super.onDismiss()
    }


    /**
     * Dismisses the dialog with the close result callback.
     */
    private fun dismissAndReport() {
        // 获取结果回调处理
        resultCallback = createCloseCallback()

        // 关闭弹窗
        dismiss()
    }

    /**
     * [x, y, width, height] of whichever ticket image was captured last, or null.
     */
    private var firstTicketRect: IntArray? = null

    override fun onShow() {
        super.onShow()

        // 记录初始视图位置
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            // This runs the same capture order as onDismiss.
            moveTicketIv?.let { firstTicketRect = captureViewRect(it) }
            redPocketIv?.let { redPocketRect = captureViewRect(it) }
        }
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2Iv?.let { firstTicketRect = captureViewRect(it) }
        }

        // The balance view is shown only for an ad-free profile, and only when redPocketContainer
        // was found.
        val profile = getUserProfile()
        if (profile == null || !profile.isAdFree) return
        redPocketContainer?.let { container ->
            balanceView?.show(container, firstTicketRect, redPocketRect, profile)
        }

    }

    /**
     * Observable.interval emits 0 at once, then one value per second. Observing on the main thread
     * lets handleCountdown2 touch views. Disposing first keeps a second onStart from running two
     * timers at once.
     */
    @SuppressLint("")
    private fun startRealAutoClose2() {
        // Cancel existing timer to avoid duplicates
        kotlinDisposable?.dispose()

        // Create new countdown timer task
        kotlinDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count ->
                    handleCountdown2(count)
                }
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no profile, nothing here runs and the views keep their initView state.
        getUserProfile()?.let { profile ->
            if(profile.isSubscribed){
                // Only subscribed profiles get the visible countdown and auto-close. Other
                // profiles close only through the buttons.
                autoCloseTimeTv?.apply {
                    visibility = View.VISIBLE
                    startRealAutoClose2()
                }
            }else{
                autoCloseTimeTv?.apply {
                    visibility = View.GONE
                }
            }
            // toInt truncates the award, so 12.9 is shown as 12.
            DataCenter.getInstance().getEpisodeBalanceAward { amount: Double ->
                balanceDescTv?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount.toInt() + ""
            }
            // isAdFree is checked first, so a profile that is both ad-free and from-over gets the
            // ad-free title. Only the from-over case uses the 175dp width and shows
            // successOverTitleIv.
            if (profile.isAdFree) {
                titleIv?.also {
                    it.layoutParams.width = DimenUtils2.toPx(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtils2.toPx(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    // requestLayout is needed so the changed layoutParams size takes effect.
                    it.requestLayout()
                }
                goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleIv?.visibility = View.INVISIBLE
            } else if (profile.isFromOver) {
                titleIv?.also {
                    it.layoutParams.width = DimenUtils2.toPx(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenUtils2.toPx(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleIv?.visibility = View.VISIBLE
            } else {
                titleIv?.also {
                    it.layoutParams.width = DimenUtils2.toPx(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtils2.toPx(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleIv?.visibility = View.INVISIBLE
            }

            // The callback reads the profile captured in onStart. An awardBalance of zero or less
            // shows the experience-only group, and anything above zero shows the
            // experience-plus-balance group. ticketTitleTv is hidden in both cases.
            DataCenter.getInstance().fetchBalanceInfo {
                if (profile.awardBalance <= 0.0) {
                    moveTicketIv?.visibility = View.INVISIBLE
                    redPocketIv?.visibility = View.INVISIBLE
                    balanceNumTv?.visibility = View.INVISIBLE
                    balanceUnitTv?.visibility = View.INVISIBLE
                    ticketTitleTv?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitTv?.visibility = View.INVISIBLE
                    expNumTv?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    moveTicket2Iv?.visibility = View.VISIBLE
                    expNum2Tv?.visibility = View.VISIBLE
                    expUnit2Tv?.visibility = View.VISIBLE
                } else {
                    ticketTitleTv?.visibility = View.INVISIBLE
                    moveTicket2Iv?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Tv?.visibility = View.INVISIBLE
                    expUnit2Tv?.visibility = View.INVISIBLE

                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketIv?.visibility = View.VISIBLE
                    redPocketIv?.visibility = View.VISIBLE
                    balanceNumTv?.visibility = View.VISIBLE
                    balanceUnitTv?.visibility = View.VISIBLE
                    expUnitTv?.visibility = View.VISIBLE
                    expNumTv?.visibility = View.VISIBLE


                }
                // These texts are set in both branches, so hidden views also receive values.
                expNum2Tv?.text = "+" + profile.awardExp
                expNumTv?.text = "+" + profile.accountName
                expUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                balanceNumTv?.text = "+" + profile.awardExp
                balanceUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        }
    }

    /**
     * The lookup is lazy and happens on first access from onStart, onShow or onDismiss. The
     * Group's visibility applies to all the views it references.
     */
    private val expBalanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }

    private val expGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }

    private var goTv: TextView? = null

    private var balanceView: DramaBalanceView? = null


    /**
     * Returns [x, y, width, height] in window coordinates. For example, a 120x80 view at (40, 300)
     * gives [40, 300, 120, 80]. A view that is not yet measured or is GONE has zero size and gives
     * null.
     */
    private fun captureViewRect(view: View): IntArray? {
        val xy = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(xy)
            return intArrayOf(xy[0], xy[1], view.width, view.height)
        }
        return null
    }


}
