/*
 * Does nothing with the Boolean it receives. The single shared INSTANCE can be used wherever a
 * callback is required but no reaction is wanted.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback

/**
 * 空回调
 */
class DataCenterGetDramaIndexByCache2_1_2 : OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = DataCenterGetDramaIndexByCache2_1_2()
    }
}
