/*
 * Shows a reward result dialog that the back key and outside touches cannot dismiss, and reports
 * where its reward images sit on screen. onCreate binds the views, sets decoded labels, wires the
 * go and close buttons, and picks images and top margins by operate mode. onStart picks the title
 * from the profile's isFromOver flag. After balance info arrives, it shows one of two view sets
 * per mode, depending on whether awardBalance is positive, and fills in the numbers. A button
 * click stores a callback and dismisses; updateRewardView then measures the visible reward images
 * and passes their bounds to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.BaseDialog
import unnamed.DecimalUtils
import unnamed.DimenUtils2
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * Dialog whose visible content depends on two inputs read at different times: the operate mode (4
 * or 5 versus any other value) and the user profile's award fields. Both onCreate and onStart ask
 * OperateModeUtil for the mode rather than caching it.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : BaseDialog(activity) {

    private var ticketNum2: TextView? = null
    private var goButton: TextView? = null
    private var expNum: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum2: TextView? = null
    private var successOverTitle: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var ticketTitle: TextView? = null

    /**
     * These four groups are the switches for which reward layout is showing. onStart toggles them,
     * and updateRewardView reads their visibility to decide which image views to measure.
     */
    private val tickectBalanceGroupRef by lazy { findViewById<Group>(R.id.g_tickect_balance) }
    private val expBalanceGroupRef by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroupRef by lazy { findViewById<Group>(R.id.g_exp) }
    private val tickectGroupRef by lazy { findViewById<Group>(R.id.g_tickect) }

    private var container: ViewGroup? = null

    private var ticketNum: TextView? = null

    private var redPocketBounds: TextView? = null

    /**
     * Holds {x, y, width, height} in window coordinates from getViewBounds, or null if the
     * measured view had no size yet. It is sent to resultCallback as one of the two bounds.
     */
    private var ticketBounds: IntArray? = null

    /**
     * Null until the go or close button is clicked, so an updateRewardView call before any click
     * measures views but invokes nothing.
     */
    private var resultCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2View: ImageView? = null

    private var moveTicketImage2: TextView? = null

    private var balanceNum: TextView? = null
    private var ticketDesc: TextView? = null

    private var balanceDesc: TextView? = null

    private var balanceUnit: TextView? = null
    private var ticketTitle2: TextView? = null

    /**
     * Bounds of redPocketImage in the same {x, y, width, height} form as ticketBounds. It stays
     * null unless one of the two balance groups was visible when updateRewardView ran.
     */
    private var redPocketBoundsArr: IntArray? = null

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog

    private var titleImage: ImageView? = null

    /**
     * Binds every view once and sets their static text. The mode lookup at the end swaps which
     * drawables the three reward images show, so it must run after those images are bound here.
     */
    override fun onCreate() {
        super.onCreate()
        // With both flags off, the go and close buttons are the only paths in this code that
        // dismiss the dialog, so a result callback is chosen before every dismissal.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2View = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById<TextView?>(R.id.tv_tickect_title2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        moveTicketImage2 = findViewById<TextView?>(R.id.tv_tickect_desc2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNum = findViewById(R.id.tv_exp_num)
        redPocketBounds = findViewById(R.id.tv_exp_unit)
        redPocketBounds?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDesc = findViewById(R.id.tv_balance_desc)
        ticketDesc = findViewById<TextView?>(R.id.tv_tickect_desc)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        ticketTitle = findViewById<TextView?>(R.id.tv_tickect_title)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        goButton = findViewById<TextView?>(R.id.iv_go)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // The callback is stored before dismiss so that updateRewardView has it when it reports
        // the measured bounds. Go and close differ only in which resolver supplies it.
        goButton?.setOnClickListener {
            resultCallback = resolveGoResult()
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            resultCallback = resolveCloseResult()
            dismiss()
        }

        // In modes 4 and 5, moveTicketImage2View and redPocketImage show the exp drawable and
        // moveTicketImage shows the red pocket, with a 100dp top margin. Every other mode shows
        // the ticket and red pocket drawables with an 88dp margin.
        OperateModeUtil.getInstance()
            .getOperateMode { operate ->
                if (operate == 4 || operate == 5) {
                    moveTicketImage2View?.setImageResource(R.drawable.hh_drama_detail_exp)
                    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimenUtils2.toPixels(R.dimen.gz_dp_100)
                    (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimenUtils2.toPixels(R.dimen.gz_dp_100)
                } else {
                    moveTicketImage2View?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimenUtils2.toPixels(R.dimen.gz_dp_88)
                    (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimenUtils2.toPixels(R.dimen.gz_dp_88)
                }
            }
    }

    /**
     * Collects screen bounds of the reward images that are currently visible and hands them to
     * resultCallback before the base behaviour runs.
     */
    override fun updateRewardView() {
        //更新奖励位置
        if (tickectBalanceGroupRef?.visibility == View.VISIBLE || expBalanceGroupRef?.visibility == View.VISIBLE) {
            // Both balance layouts place their reward images in moveTicketImage and
            // redPocketImage, so both are measured when either balance group is visible.
            moveTicketImage?.let {
                ticketBounds = getViewBounds(it)
            }
            redPocketImage?.let {
                redPocketBoundsArr = getViewBounds(it)
            }
        }
        // When expBalanceGroupRef is visible, both checks pass, and this assignment replaces the
        // ticketBounds just taken from moveTicketImage with the bounds of moveTicketImage2View.
        if (expBalanceGroupRef?.visibility == View.VISIBLE || expGroupRef?.visibility == View.VISIBLE || tickectGroupRef?.visibility == View.VISIBLE) {
            moveTicketImage2View?.let {
                ticketBounds = getViewBounds(it)
            }
        }
        // Argument order follows the image swap made in onCreate. In modes 4 and 5 the red pocket
        // bounds go first; otherwise the ticket bounds go first. For example, a non-4/5 mode with
        // ticketBounds {40, 300, 120, 80} and null red pocket bounds invokes
        // callback({40,300,120,80}, null).
        OperateModeUtil.getInstance()
            .getOperateMode { operate ->
                if (operate == 4 || operate == 5) {
                    resultCallback?.invoke(redPocketBoundsArr, ticketBounds)
                } else {
                    resultCallback?.invoke(ticketBounds, redPocketBoundsArr)
                }
                // The base call runs inside the mode callback, after resultCallback has been
                // invoked, so whatever the base does follows the bounds report.
                super.updateRewardView()
            }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Everything below is skipped when getUserProfile returns null, leaving the layout exactly
        // as onCreate configured it.
        val userProfile = getUserProfile()
        userProfile?.let {
            val hasAccount = userProfile.isFromOver
            // Comparing to true treats a null isFromOver like false, so such profiles get the
            // standard title.
            if (hasAccount == true) {
                titleImage?.let {
                    // This branch always uses a 175x40dp title image, whatever the mode. The else
                    // branch sizes the title by mode: 205dp wide in modes 4 and 5, 142dp
                    // otherwise, and 40dp high in both cases.
                    it.layoutParams.width = DimenUtils2.toPixels(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenUtils2.toPixels(R.dimen.gz_dp_40)
                    it.requestLayout()
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                OperateModeUtil.getInstance()
                    .getOperateMode { operate ->
                        titleImage?.let {
                            it.layoutParams.height = DimenUtils2.toPixels(R.dimen.gz_dp_40)
                            if (operate == 4 || operate == 5) {
                                it.layoutParams.width = DimenUtils2.toPixels(R.dimen.gz_dp_205)
                                titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                            } else {
                                it.layoutParams.width = DimenUtils2.toPixels(R.dimen.gz_dp_142)
                                titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                            }
                            it.requestLayout()
                        }
                    }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE rather than GONE keeps the over-title's space in the layout, so the
                // title and content positions match those in the isFromOver case.
                successOverTitle?.visibility = View.INVISIBLE
            }
            // Visibility and amounts are set only once balance info has been delivered, because
            // the non-4/5 branch needs data.withdrawMinMoney for the description.
            DataCenter.getInstance().fetchBalanceInfo { data ->
                OperateModeUtil.getInstance()
                    .getOperateMode { operate ->
                        if (operate == 4 || operate == 5) {
                            //隐藏电影票 只显示现金和经验
                            if (userProfile.awardBalance <= 0) {
                                // A non-positive awardBalance in modes 4 and 5 hides every ticket
                                // and balance view and leaves only the exp group with
                                // moveTicketImage2View, expNum2 and expUnit2.
                                tickectBalanceGroupRef?.visibility = View.INVISIBLE
                                moveTicketImage?.visibility = View.INVISIBLE
                                redPocketImage?.visibility = View.INVISIBLE
                                balanceNum?.visibility = View.INVISIBLE
                                balanceUnit?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                expBalanceGroupRef?.visibility = View.INVISIBLE
                                redPocketBounds?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE
                                tickectGroupRef?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                moveTicketImage2?.visibility = View.INVISIBLE

                                expGroupRef?.visibility = View.VISIBLE
                                moveTicketImage2View?.visibility = View.VISIBLE
                                expNum2?.visibility = View.VISIBLE
                                expUnit2?.visibility = View.VISIBLE
                            } else {
                                // A positive awardBalance in modes 4 and 5 shows the exp balance
                                // group with both moving images, the balance amount and the exp
                                // amount, and hides every ticket view.
                                tickectBalanceGroupRef?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                tickectGroupRef?.visibility = View.INVISIBLE
                                moveTicketImage2View?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                moveTicketImage2?.visibility = View.INVISIBLE
                                expGroupRef?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                expUnit2?.visibility = View.INVISIBLE

                                expBalanceGroupRef?.visibility = View.VISIBLE
                                moveTicketImage?.visibility = View.VISIBLE
                                redPocketImage?.visibility = View.VISIBLE
                                balanceNum?.visibility = View.VISIBLE
                                balanceUnit?.visibility = View.VISIBLE
                                redPocketBounds?.visibility = View.VISIBLE
                                expNum?.visibility = View.VISIBLE
                            }
                            // The texts are written in both the zero and positive cases, so
                            // switching visibility later would show current values without another
                            // pass.
                            expNum2?.text = "+" + userProfile.awardExp
                            expNum?.text = "+" + userProfile.accountName
                            redPocketBounds?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            balanceNum?.text = "+" + userProfile.awardExp
                            balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            // Non-4/5 mode with a non-positive awardBalance shows only the ticket
                            // group: moveTicketImage2View, ticketNum2, ticketTitle2 and
                            // moveTicketImage2.
                            if (userProfile.awardBalance <= 0) {
                                tickectBalanceGroupRef?.visibility = View.INVISIBLE
                                moveTicketImage?.visibility = View.INVISIBLE
                                redPocketImage?.visibility = View.INVISIBLE
                                balanceNum?.visibility = View.INVISIBLE
                                balanceUnit?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                expBalanceGroupRef?.visibility = View.INVISIBLE
                                redPocketBounds?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE
                                expGroupRef?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                expUnit2?.visibility = View.INVISIBLE

                                tickectGroupRef?.visibility = View.VISIBLE
                                moveTicketImage2View?.visibility = View.VISIBLE
                                ticketNum2?.visibility = View.VISIBLE
                                ticketTitle2?.visibility = View.VISIBLE
                                moveTicketImage2?.visibility = View.VISIBLE
                            } else {
                                // Non-4/5 mode with a positive awardBalance shows the combined
                                // ticket-and-balance group, including the description fed by the
                                // withdrawal gap computed below.
                                tickectGroupRef?.visibility = View.INVISIBLE
                                moveTicketImage2View?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                moveTicketImage2?.visibility = View.INVISIBLE
                                expGroupRef?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                expUnit2?.visibility = View.INVISIBLE
                                expBalanceGroupRef?.visibility = View.INVISIBLE
                                redPocketBounds?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE

                                tickectBalanceGroupRef?.visibility = View.VISIBLE
                                moveTicketImage?.visibility = View.VISIBLE
                                redPocketImage?.visibility = View.VISIBLE
                                balanceNum?.visibility = View.VISIBLE
                                balanceUnit?.visibility = View.VISIBLE
                                ticketTitle?.visibility = View.VISIBLE
                                ticketNum?.visibility = View.VISIBLE
                                balanceDesc?.visibility = View.VISIBLE
                                ticketDesc?.visibility = View.VISIBLE
                            }
                            // Prefixing with the empty string turns awardMovieTicket into text
                            // without a plus sign, unlike the "+"-prefixed amounts.
                            ticketNum?.text = "" + userProfile.awardMovieTicket
                            ticketNum2?.text = "" + userProfile.awardMovieTicket
                            balanceNum?.text = "+" + userProfile.accountName
                            balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            // 距离最低提现金额的差额
                            val diff = DecimalUtils.subtractDoubles(
                                data.withdrawMinMoney,
                                userProfile.balance
                            )
                            // The difference is withdrawMinMoney minus the current balance. For
                            // example, 10.0 minus 3.5 gives 6.5, and the formatted 6.5 is placed
                            // between two decoded phrases. A balance of 12.0 gives -2.0, and a
                            // difference of exactly 0 also lands in the else branch, leaving the
                            // description empty.
                            if (diff > 0) {
                                balanceDesc?.text = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + DecimalUtils.formatDouble(diff) + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            } else {
                                balanceDesc?.text = ""
                            }
                        }
                    }
            }
        }
    }

    /**
     * Returns {left, top, width, height}, with left and top taken from getLocationInWindow, so the
     * position is relative to the window rather than the parent. For example, a 120x80 view at
     * window point (40, 300) yields {40, 300, 120, 80}.
     */
    private fun getViewBounds(view: View): IntArray? {
        val pos = IntArray(2)
        // A view with zero width or height has not been laid out or has no size, so null is
        // returned instead of a position. Callers pass that null straight through to
        // resultCallback.
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(pos)
            intArrayOf(pos[0], pos[1], view.width, view.height)
        } else null
    }
}
