package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback

class DataCenterGetLotteryAndLevelWithdrawVersion1(
    private val callback: OneArgCallback<Int, EmptyResult>,
    private val center: DataCenter
) : OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        callback.invoke(center.totalPages)
        return EmptyResult.INSTANCE
    }

}
