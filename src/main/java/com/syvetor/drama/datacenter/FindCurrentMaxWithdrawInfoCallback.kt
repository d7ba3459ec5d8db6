package com.syvetor.drama.datacenter

import unnamed.UserInfo3
import unnamed.UserProfile

class FindCurrentMaxWithdrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfo: (UserInfo3.WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: UserProfile
) : (Long, Int) -> Unit {
    // Picks the first type-3 record with status 0 whose first type-4 condition
    // has a target of at least p2; only searched while dayStreak is below p2.
    override fun invoke(p1: Long, p2: Int) {
        val list = center.historyList
        val target = list?.let {
            if (list.isNotEmpty() && (movieTicketBalanceBean.dayStreak < p2)) {
                list.find { r ->
                    r.withdrawStatus == 0 && r.type == 3 && r.withdrawConditions?.getOrNull(0)
                        ?.let { (it.conditionType == 4) && (it.targetNum >= p2) } ?: false
                }
            } else {
                null
            }
        }
        withdrawInfo.invoke(target)
    }
}
