package com.syvetor.drama.play

object AdFailedNoOp : Function1<Boolean, Unit> {
    override fun invoke(isNotLogin: Boolean) {
    }
}
