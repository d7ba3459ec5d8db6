/*
 * Ignores its Boolean argument and hands the data center's lastFetchTime2 and loadStatus, both
 * read at call time, to the two-argument lambda.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback

class DataCenterGetUserExpAndLevel3(
    private val callback: (Long, Int) -> Unit,
    private val center: DataCenter
) : OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        callback.invoke(center.lastFetchTime2, center.loadStatus)
        return Unit
    }

}
