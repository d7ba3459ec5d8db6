package com.syvetor.drama.datacenter

/**
 * Builds a DataCenter and starts its index config fetch with a callback that ignores the result.
 */
object DataCenterFactory : () -> DataCenter {
    override fun invoke(): DataCenter {
        val sp = DataCenter()
        sp.fetchIndexConfig(Long.MIN_VALUE, DataCenterInitCallback)
        return sp
    }
}
