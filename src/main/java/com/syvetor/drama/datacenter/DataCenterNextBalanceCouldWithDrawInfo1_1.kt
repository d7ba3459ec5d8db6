/*
 * Turns a (Long, Int) notification into a lookup of the next reachable withdraw record, comparing
 * p2 against each record's condition target. The Long argument is never read. Exactly one result
 * is delivered per call, always through MainThreadPoster.post rather than by calling
 * withdrawInfoFun directly. Only the first condition of each record is examined, so a record whose
 * type-4 condition is not first is passed over.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.TwoArgCallback
import unnamed.UserInfo3

/**
 * 查找第一条未提现、类型为3且首个条件（类型4）目标值大于当前值的提现配置，在主线程回调；找不到时回调null
 */
class DataCenterNextBalanceCouldWithDrawInfo1_1(
    private val center: DataCenter,
    private val withdrawInfoFun: OneArgCallback<UserInfo3.WithdrawInfo?, Unit>
) : TwoArgCallback<Long, Int, Unit> {

    override fun invoke(p1: Long, p2: Int): Unit {
        val records = center.historyList
        if (records != null && records.isNotEmpty()) {
            records.forEach { record ->
                if (record.withdrawStatus != 0) {
                    /**
                     * return@forEach skips only this record, acting like continue.
                     */
                    return@forEach
                }
                if (record.type != 3) {
                    return@forEach
                }
                // A null condition list also skips the record.
                record.withdrawConditions?.let { conditions ->
                    if (conditions.isEmpty()) {
                        return@forEach
                    }
                    val condition = conditions[0]
                    if (condition.conditionType == 4) {
                        // The comparison is strict. With p2 = 5, a target of 5 is passed over and
                        // a target of 6 is chosen.
                        if (condition.targetNum > p2) {
                            MainThreadPoster.post {
                                withdrawInfoFun.invoke(record)
                            }
                            // forEach is inline, so this returns from invoke itself. That ends the
                            // scan and prevents the null post below from also firing.
                            return Unit
                        }
                    }
                }
            }
        }
        MainThreadPoster.post {
            withdrawInfoFun.invoke(null)
        }
        return Unit
    }
}
