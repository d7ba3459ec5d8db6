/*
 * Ignores the Boolean it receives and passes on memberGoodsConfigs from the data center's member
 * info. It passes null when getMemberInfo returns null.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback
import unnamed.UserInfo3

class DataCenterGetMemberGoodsConfigs2(
    private val callback: OneArgCallback<List<UserInfo3.MemberInfo.MemberGoods>?, Unit>,
    private val center: DataCenter
) : OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        val goodsCallback = callback
        goodsCallback.invoke(center.getMemberInfo()?.memberGoodsConfigs)
        return Unit
    }

}
