/*
 * Ignores its Boolean argument and passes the data center's cachedWithdrawGuide, which may be
 * null, straight to the wrapped callback.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback

class DataCenterGetWithdrawGuideTest3(
    private val callback: OneArgCallback<Int?, Unit>,
    private val center: DataCenter
) : OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        callback.invoke(center.cachedWithdrawGuide)
        return Unit
    }

}
