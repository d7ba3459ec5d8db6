/*
 * Reports false at once when no withdrawal record is given; otherwise it hands the record to the
 * balance check, which reports the answer.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3

class CouldWithDrawInfoCallback(
    private val couldWithDrawFun: (Boolean) -> Unit,
    private val center: DataCenter
) : (UserInfo3.WithdrawInfo?) -> Unit {
    override fun invoke(p1: UserInfo3.WithdrawInfo?) {
        if (p1 == null) {
            couldWithDrawFun.invoke(false)
        } else {
            center.getBalanceInfo(CouldWithDrawBalanceCallback(p1, couldWithDrawFun))
        }
    }
}
