/*
 * Wraps another Boolean callback and calls it exactly once per call with the inverted value. For
 * example, true arrives as false. No state is kept between calls.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback

/**
 * 将结果取反后回调
 */
class DataCenterIsWeakNoYIP1_1(private val callback: OneArgCallback<Boolean, Unit>) :
    OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        if (p1) {
            callback.invoke(false)
        } else callback.invoke(true)
        return Unit
    }

}
