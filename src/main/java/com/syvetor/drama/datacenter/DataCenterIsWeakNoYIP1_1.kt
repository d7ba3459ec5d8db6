package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback

/**
 * 将结果取反后回调
 */
class DataCenterIsWeakNoYIP1_1(private val callback: OneArgCallback<Boolean, EmptyResult>) :
    OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        if (p1) {
            callback.invoke(false)
        } else callback.invoke(true)
        return EmptyResult.INSTANCE
    }

}
