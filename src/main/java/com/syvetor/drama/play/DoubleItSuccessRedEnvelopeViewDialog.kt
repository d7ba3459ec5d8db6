/*
 * Shows a dialog that the user cannot cancel, reporting a doubled red-envelope award and the
 * user's total balance. In init, the close and go buttons each read the red pocket's on-screen
 * location, dismiss the dialog and then pass that location to closeRunnable or goRunnable. onStart
 * applies goTvText and the award from progressRedpackBean, then fills the balance texts when
 * DataCenter returns balance info. Set those fields and callbacks before the dialog starts,
 * because onStart reads them.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.ActivityInfo2
import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.ViewLocationUtils

/**
 * 翻倍的红包弹框
 */
class DoubleItSuccessRedEnvelopeViewDialog : NavBarColor000000Dialog {
    constructor(context: Context) : super(context, R.style.drama_common_animation_dialog2) {


    }

    /**
     * Each view is looked up on first access and cached, including a null result when the id is
     * absent from the layout.
     */
    private val ivRedPocket : View? by lazy {findViewById(R.id.iv_red_pocket)}
    private val tvBalanceNum : TextView? by lazy {findViewById(R.id.tv_balance_num)}
    private val tvTotalBalanceNum : TextView? by lazy {findViewById(R.id.tv_total_balance_num)}
    private val tvTotalBalanceDesc : TextView? by lazy {findViewById(R.id.tv_total_balance_desc)}
    private val tvBalanceNumUnitLeft : TextView? by lazy {findViewById(R.id.tv_balance_num_unit_left)}
    private val tvBalanceNumUnitRight : TextView? by lazy {findViewById(R.id.tv_balance_num_unit_right)}
    private val tvBalanceNumDesc : TextView? by lazy {findViewById(R.id.tv_balance_num_desc)}
    private val ivGo : TextView? by lazy {findViewById(R.id.iv_go)}

    /**
     * 领取按钮文案
     */
    var goTvText: String = ""

    /**
     * 奖励数值
     */
    var progressRedpackBean : ActivityInfo2? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_double_success_dialog

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The location is read before dismiss(), while the view is still shown; it is null
            // when ivRedPocket is missing.
            val pos = ivRedPocket?.let { it1 -> ViewLocationUtils.getLocation(it1) }
            dismiss()
            closeRunnable?.invoke(pos)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val pos = ivRedPocket?.let { it1 -> ViewLocationUtils.getLocation(it1) }
            dismiss()
            goRunnable?.invoke(pos)
        }
    }

    /**
     * Invoked after the dialog has dismissed itself, with the red pocket's location or null.
     */
    var closeRunnable : ((IntArray?) -> Unit)? = null

    var goRunnable : ((IntArray?) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        // An empty value keeps the label that init set.
        if (goTvText.isNotEmpty()) {
            val findViewById = findViewById<TextView>(R.id.iv_go)
            findViewById?.text = goTvText
        }

        // With no progressRedpackBean, the award text stays unchanged.
        progressRedpackBean?.let {
            tvBalanceNum?.text = DecimalUtils.formatDouble(it.awardNumber).toString()
        }
        // The total and the hint are written only once the fetch reports back, so they may briefly
        // show their earlier text.
        DataCenter.getInstance().fetchBalanceInfo { info->

            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.showBalance + ""

            val decimal = DecimalUtils.subtractBigDecimal(info.withdrawMinMoney.toString(), info.showBalance)
            val canCashNumDec = decimal.toDouble()

            // A positive difference between the withdrawal minimum and the shown balance shows the
            // hint with that amount; zero or negative clears it.
            if (canCashNumDec > 0f) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        DecimalUtils.formatDouble(canCashNumDec) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

}
