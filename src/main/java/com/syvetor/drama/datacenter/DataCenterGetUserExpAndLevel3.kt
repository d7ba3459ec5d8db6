package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback
import unnamed.TwoArgCallback

class DataCenterGetUserExpAndLevel3(
    private val callback: TwoArgCallback<Long, Int?, EmptyResult>,
    private val center: DataCenter
) : OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        callback.invoke(center.cacheTimestamp, center.pageCount)
        return EmptyResult.INSTANCE
    }

}
