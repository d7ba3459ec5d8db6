package com.syvetor.drama.datacenter

object DataCenterInitCallback : (Boolean) -> Unit {
    // The boolean result is not used.
    override fun invoke(p1: Boolean) {
    }
}
