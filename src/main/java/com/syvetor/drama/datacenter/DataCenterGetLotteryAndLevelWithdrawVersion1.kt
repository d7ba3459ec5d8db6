/*
 * Ignores its Boolean argument and passes the data center's lotteryAndLevelWithdrawVersion, read
 * at the moment of the call, to the wrapped Int callback.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback

class DataCenterGetLotteryAndLevelWithdrawVersion1(
    private val callback: OneArgCallback<Int, Unit>,
    private val center: DataCenter
) : OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        callback.invoke(center.lotteryAndLevelWithdrawVersion)
        return Unit
    }

}
