package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback

/**
 * 空回调
 */
class DataCenterMemberUserWhetherItWorks1_1_1_1_3 : OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        return EmptyResult.INSTANCE
    }

    companion object {
        @JvmField
        val INSTANCE = DataCenterMemberUserWhetherItWorks1_1_1_1_3()
    }
}
