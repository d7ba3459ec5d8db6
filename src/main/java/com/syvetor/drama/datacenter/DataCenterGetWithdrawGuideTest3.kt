package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback

class DataCenterGetWithdrawGuideTest3(
    private val callback: OneArgCallback<Int?, EmptyResult>,
    private val center: DataCenter
) : OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        callback.invoke(center.userLevel)
        return EmptyResult.INSTANCE
    }

}
