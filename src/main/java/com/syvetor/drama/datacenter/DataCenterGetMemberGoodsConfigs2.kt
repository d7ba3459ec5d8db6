package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback
import unnamed.UserInfo3

class DataCenterGetMemberGoodsConfigs2(
    private val callback: OneArgCallback<List<UserInfo3.MemberInfo.MemberGoods>?, EmptyResult>,
    private val center: DataCenter
) : OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        val goodsCallback = callback
        goodsCallback.invoke(center.memberInfo?.memberGoodsConfigs)
        return EmptyResult.INSTANCE
    }

}
