package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.UserInfo3

class CouldWithDrawInfoListCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (UserInfo3.WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit {
    // Picks the first type-3 record with status 0 whose first condition is of type 4
    // and reached by p2; the result (or null) is delivered through MainThreadPoster.
    override fun invoke(p1: Long, p2: Int) {
        val list = center.historyList
        val target = list?.let {
            if (list.isNotEmpty()) {
                list.find { r ->
                    r.withdrawStatus == 0 && r.type == 3 && r.withdrawConditions?.getOrNull(0)
                        ?.let { (it.conditionType == 4) && (p2 >= it.targetNum) } ?: false
                }
            } else {
                null
            }
        }
        MainThreadPoster.postOnMain {
            withdrawInfoFun.invoke(target)
        }
    }
}
