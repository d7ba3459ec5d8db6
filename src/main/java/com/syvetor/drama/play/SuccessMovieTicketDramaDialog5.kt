/*
 * Shows a non-cancelable result dialog that, once started, picks its title and button text from
 * the user profile. After balance info arrives it switches between a balance-and-experience layout
 * and an experience-only layout, and for subscribed users it closes itself after a three-second
 * countdown. The window positions of the ticket and red pocket images are measured in onPrepare,
 * where they can drive the balance view's animation, and again in onDismiss, where they are passed
 * to the dismiss callback. Each close path stores a callback in dismissCallback before calling
 * dismiss, so onDismiss can report the measured rects through it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DimenUtils2
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog5(activity: Activity) : BaseDialog(activity) {
    private var containerView: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    /**
     * Kotlin lazy defers the lookup until the first read and caches whatever it gets, null
     * included, so the first read must happen after the layout is inflated.
     */
    private val expBalanceGroupLazy: Lazy<Group?> = lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    private val expGroupLazy: Lazy<Group?> = lazy {
        findViewById<Group>(R.id.g_exp)
    }
    private var moveTicketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText2: TextView? = null
    private var moveTicket2Image: ImageView? = null
    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var ticketTitleText: TextView? = null
    private var expUnitText: TextView? = null
    private var aniContainer: ViewGroup? = null
    private var goText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    /**
     * Countdown subscription; it is disposed before a restart, when the countdown reaches its last
     * tick and in onDismiss.
     */
    private var autoCloseDisposable: Disposable? = null
    /**
     * Holds x and y in window coordinates plus width and height, or null when the view was not yet
     * measured.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    private var balanceView: DramaBalanceView? = null
    private var redPocketImage: ImageView? = null
    /**
     * Assigned right before dismiss and invoked from onDismiss with the red pocket rect first and
     * the ticket rect second.
     */
    private var dismissCallback: ((IntArray?, IntArray?) -> Unit)? = null

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any previous timer keeps a repeated onStart from running two countdowns at
        // once.
        autoCloseDisposable?.dispose()
        // interval emits 0 at once and then once per second; ticks are observed on the main thread
        // because they write to a view.
        autoCloseDisposable = Observable
            .interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks 0, 1, 2 and 3 produce the numbers 3, 2, 1 and 0.
                autoCloseTimeText?.text = "${3 - it}" + "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                // At tick 3, about three seconds after start, the subscription stops itself before
                // closing so no later tick can call finishDialog again.
                if (it >= 3L) {
                    autoCloseDisposable?.dispose()
                    finishDialog()
                }
            }
    }

    /**
     * @description 经验组件View
     */
    private val expGroupView get() = expGroupLazy.value

    private fun getExpBalanceGroup() = expBalanceGroupLazy.value

    /**
     * A view at window position (40, 300) sized 120 by 80 yields [40, 300, 120, 80]; an unmeasured
     * view with zero width or height yields null.
     */
    private fun getViewRect(view: View): IntArray? {
        val rect = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(rect)
            intArrayOf(rect[0], rect[1], view.width, view.height)
        } else {
            null
        }
    }

    /**
     * Used by the close button and the countdown, which take the fallback callback, while the go
     * button takes the resolved one.
     */
    private fun finishDialog() {
        dismissCallback = fallbackDismissCallback()
        dismiss()
    }

    override fun onPrepare() {
        super.onPrepare()
        // Each getViewRect call overwrites the stored rect, possibly with null when the view has
        // no size yet.
        val expBalanceVisible = getExpBalanceGroup()?.isVisible == true
        if (expBalanceVisible) {
            moveTicketImage?.let {
                moveTicketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        // When the balance group is visible this condition is also true, so the rect taken from
        // moveTicketImage above is replaced by moveTicket2Image's rect whenever that view exists.
        if (expBalanceVisible || expGroupView?.isVisible == true) {
            moveTicket2Image?.let {
                moveTicketRect = getViewRect(it)
            }
        }
        // The balance view animation runs only when the profile's displayName equals the decoded
        // string and aniContainer exists; unmeasured images reach it as null rects.
        getUserProfile()?.let { profile ->
            if (profile.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let {
                    balanceView?.show(
                        it,
                        moveTicketRect,
                        redPocketRect,
                        profile
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initViews() {
        super.initViews()
        // With back press and outside touches disabled, the dialog closes through the buttons, the
        // countdown or a direct dismiss call.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText2 = findViewById(R.id.tv_exp_unit)
        expUnitText2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        expUnitText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setEditable(false)
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Stores the resolved callback and hides the balance view before dismiss, because dismiss
        // runs onDismiss, which invokes whatever callback is stored at that moment.
        goText?.setOnClickListener {
            dismissCallback = resolveDismissCallback()
            balanceView?.isInvisible = true
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            balanceView?.isInvisible = true
            finishDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onDismiss() {
        // Stopping the countdown first keeps a pending tick from calling finishDialog on a dialog
        // that is already closing.
        autoCloseDisposable?.dispose()
        // Rects are measured again here because onStart's balance callback may have changed which
        // images are visible since onPrepare.
        val expBalanceVisible = getExpBalanceGroup()?.isVisible == true
        if (expBalanceVisible) {
            moveTicketImage?.let {
                moveTicketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        if (expBalanceVisible || expGroupView?.isVisible == true) {
            moveTicket2Image?.let {
                moveTicketRect = getViewRect(it)
            }
        }
        dismissCallback?.invoke(redPocketRect, moveTicketRect)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // If no profile is returned, onStart changes nothing and the views keep the state set in
        // initViews.
        getUserProfile()?.let { profile ->
            if (profile.isSubscribed) {
                // Subscribed users see the countdown label and get the automatic close; everyone
                // else has the label removed from layout.
                autoCloseTimeText?.let {
                    it.isVisible = true
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.isGone = true
            }
            // The award value arrives through a callback and is shown after a decoded prefix,
            // converted with toInt.
            DataCenter.instance.getEpisodeBalanceAward {
                expUnitText?.text =
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.toInt()}" + ""
            }
            // isAdFree is checked before isFromOver, so a profile with both flags gets the 205 by
            // 40 dp title and a hidden over-title image; only the isFromOver branch uses the 175
            // by 40 dp title and shows the over-title image.
            if (profile.isAdFree) {
                titleImage?.let {
                    it.layoutParams.width = DimenUtils2.getPixelSize(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtils2.getPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                val redPocketValue = DataCenter.instance.getRedPocketValue()
                // The button label depends on whether the red pocket value matches source code 12,
                // 13 or 14.
                goText?.text =
                    if (UserUtil.isSourceCode12(redPocketValue) || UserUtil.isSourceCode13(
                            redPocketValue
                        ) || UserUtil.isSourceCode14(redPocketValue)
                    ) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                successOverTitleImage?.isInvisible = true
            } else if (profile.isFromOver) {
                titleImage?.let {
                    it.layoutParams.width = DimenUtils2.getPixelSize(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenUtils2.getPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goText?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.isVisible = true
            } else {
                titleImage?.let {
                    it.layoutParams.width = DimenUtils2.getPixelSize(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtils2.getPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.isInvisible = true
            }
            DataCenter.instance.fetchBalanceInfo {
                // A positive award balance shows the balance-and-experience group, and NaN also
                // takes this branch because NaN <= 0.0 is false; zero or negative shows the
                // experience-only group. Hidden views use isInvisible, so they keep their layout
                // space and size, and getViewRect can still measure them.
                if (!(profile.awardBalance <= 0.0)) {
                    ticketTitleText?.isInvisible = true
                    moveTicket2Image?.isInvisible = true
                    expGroupView?.isInvisible = true
                    expNum2Text?.isInvisible = true
                    expUnit2Text?.isInvisible = true
                    getExpBalanceGroup()?.isVisible = true
                    moveTicketImage?.isVisible = true
                    redPocketImage?.isVisible = true
                    balanceNumText?.isVisible = true
                    balanceUnitText?.isVisible = true
                    expUnitText2?.isVisible = true
                    expNumText?.isVisible = true
                } else {// 奖励余额0，不展示
                    moveTicketImage?.isInvisible = true
                    redPocketImage?.isInvisible = true
                    balanceNumText?.isInvisible = true
                    balanceUnitText?.isInvisible = true
                    ticketTitleText?.isInvisible = true
                    getExpBalanceGroup()?.isInvisible = true
                    expUnitText2?.isInvisible = true
                    expNumText?.isInvisible = true
                    expGroupView?.isVisible = true
                    moveTicket2Image?.isVisible = true
                    expNum2Text?.isVisible = true
                    expUnit2Text?.isVisible = true
                }
                // These texts are written in both branches, whichever group ends up visible.
                expNum2Text?.text = "+" + "${profile.awardExp}"
                expNumText?.text = "+" + "${profile.accountName}"
                expUnitText2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+" + "${profile.awardExp}"
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
