/*
 * Ignores the Boolean it receives. The shared INSTANCE, exposed to Java as a static field, lets
 * callers reuse one object instead of creating new ones.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback

/**
 * 空回调
 */
class DataCenterMemberUserWhetherItWorks1_1_1_1_3 : OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = DataCenterMemberUserWhetherItWorks1_1_1_1_3()
    }
}
