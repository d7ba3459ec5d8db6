/*
 * Ignores its Boolean argument and reports whether the data center has member info. True means
 * getMemberInfo returned a non-null value.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback

class DataCenterIsMemberUser2(
    private val callback: OneArgCallback<Boolean, Unit>,
    private val center: DataCenter
) : OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        callback.invoke(center.getMemberInfo() != null)
        return Unit
    }

}
