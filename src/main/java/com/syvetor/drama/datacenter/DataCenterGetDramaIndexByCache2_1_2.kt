package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback

/**
 * 空回调
 */
class DataCenterGetDramaIndexByCache2_1_2 : OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        return EmptyResult.INSTANCE
    }

    companion object {
        @JvmField
        val INSTANCE = DataCenterGetDramaIndexByCache2_1_2()
    }
}
