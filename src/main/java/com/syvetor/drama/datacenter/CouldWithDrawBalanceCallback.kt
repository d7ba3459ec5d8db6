package com.syvetor.drama.datacenter

import unnamed.DecimalUtils
import unnamed.UserInfo3

class CouldWithDrawBalanceCallback(
    private val withdrawInfo: UserInfo3.WithdrawInfo,
    private val couldWithDrawFun: (Boolean) -> Unit
) : (UserInfo3.BalanceInfo) -> Unit {
    // Withdrawal is possible when the amount does not exceed the shown balance.
    override fun invoke(p1: UserInfo3.BalanceInfo) {
        if (!DecimalUtils.isGreaterThan(withdrawInfo.amount, p1.showBalance)) {
            couldWithDrawFun(true)
        } else {
            couldWithDrawFun(false)
        }
    }
}
