/*
 * Balance-fetch callback that subtracts the added amount from the fetched balance to get the
 * starting value, then animates the addition from the given screen position.
 */
package com.syvetor.drama.play

import unnamed.DecimalUtils
import unnamed.UserInfo3

class DoubleItSuccessDoneCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val ivRedPocketPosition: IntArray
) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo3.BalanceInfo) {
        val sub = DecimalUtils.subtractBigDecimal(balanceInfo.showBalance, addBalance.toString())
        val currentBalance = sub.toString()
        view.showBalanceAdd(currentBalance, addBalance, ivRedPocketPosition, 1f)
    }

}
