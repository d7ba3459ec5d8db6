package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback

class DataCenterIsMemberUser2(
    private val callback: OneArgCallback<Boolean, EmptyResult>,
    private val center: DataCenter
) : OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        callback.invoke(center.memberInfo != null)
        return EmptyResult.INSTANCE
    }

}
