/*
 * Accepts a Boolean callback argument and does nothing with it.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback

object AdFailedNoOp : OneArgCallback<Boolean, Unit> {
    override fun invoke(isNotLogin: Boolean) {
    }
}
