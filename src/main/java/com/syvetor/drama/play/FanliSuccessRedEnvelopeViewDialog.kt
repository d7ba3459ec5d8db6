/*
 * Shows a non-cancelable dialog with an awarded amount and the user's total balance, which is
 * fetched from DataCenter each time the dialog starts. If the balance is still below the
 * withdrawal minimum, the dialog also shows the remaining gap. Callers set awardNumber and the two
 * callbacks before showing it. Both buttons read the red pocket's screen position, dismiss the
 * dialog, and pass that position to their callback before the click is tracked.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.ViewLocationUtils

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Views are looked up lazily on first use and stay nullable, so a layout without one of these
     * ids leaves that view's update skipped instead of crashing.
     */
    private val ivRedPocket : View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum  : TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum  : TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc  : TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc  : TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo  : TextView? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNumUnitRight  : TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft  : TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }


    /**
     * Read in onStart, so it must be set before the dialog is shown; null leaves the layout's own
     * text in tvBalanceNum.
     */
    var awardNumber: String? = null
    /**
     * Receives the red pocket's on-screen location, or null when that view is absent.
     */
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        // With back and outside taps disabled, only the close and go buttons dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        ivGo?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener { v: View? ->
            // the red pocket's position is read before the dialog goes away
            val location = ivRedPocket?.let { ViewLocationUtils.getLocationOnScreen(it) }
            dismiss()
            closeRunnable?.invoke(
                location
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Same view as ivGo, looked up again by id to attach the click handler.
        findViewById<View>(R.id.iv_go)?.setOnClickListener { v: View? ->
            val location = ivRedPocket?.let { ViewLocationUtils.getLocationOnScreen(it) }
            dismiss()
            goRunnable?.invoke(
                location
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    @SuppressLint(
        ""
    )
    override fun onStart() {
        super.onStart()
        awardNumber?.let {
            tvBalanceNum?.text = it
        }
        // The fetch runs on every onStart, so showing the dialog again refreshes both balance
        // texts.
        DataCenter.getInstance().fetchBalanceInfo() {it ->
            tvTotalBalanceNum?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            // The gap is withdrawMinMoney minus showBalance: a minimum of 10 and a balance of 3.5
            // gives 6.5 and shows the hint, while a minimum of 10 and a balance of 12 gives -2.
            val leftBalance = DecimalUtils.subtractBigDecimal(
                it.withdrawMinMoney.toString(),
                it.showBalance
            ).toDouble()
            if (leftBalance > 0) {
                tvTotalBalanceDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(
                        leftBalance
                    ) + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
            } else {
                // Clearing the text stops a hint from an earlier showing from remaining once the
                // minimum is reached.
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
