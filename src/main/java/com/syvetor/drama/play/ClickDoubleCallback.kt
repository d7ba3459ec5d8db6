/*
 * Handles the result of a doubling request: it passes the result to onBalanceResult, then, for a
 * non-null amount, fetches the balance and animates that amount into it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils

class ClickDoubleCallback(private val view: DoubleItRedEnvelopeView, private val ivRedPocketPosition: IntArray) :
    (String?) -> Unit {
    override fun invoke(toString: String?) {
        view.onBalanceResult?.invoke(toString)

        toString?.let { addBalance ->
            DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
                val sub = DecimalUtils.subtractBigDecimal(balanceInfo.showBalance, addBalance.toString())
                val currentBalance = sub.toString()
                view.showBalanceAdd(
                    currentBalance,
                    addBalance,
                    ivRedPocketPosition,
                    1f
                )
            }
        }

        view.onDoubleSuccess?.invoke()
    }
}
