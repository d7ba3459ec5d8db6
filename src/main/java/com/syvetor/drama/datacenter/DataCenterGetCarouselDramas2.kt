/*
 * Ignores the Boolean it receives and passes on the carousel drama list from the data center's
 * member info. It passes null when there is no member info.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgCallback
import unnamed.UserInfo3

/**
 * 获取跑马灯剧集
 */
class DataCenterGetCarouselDramas2(
    private val callback: OneArgCallback<List<UserInfo3.ConfigInfo.RecommendDrama>?, Unit>,
    private val center: DataCenter
) : OneArgCallback<Boolean, Unit> {

    override fun invoke(p1: Boolean): Unit {
        val dramasCallback = callback
        dramasCallback.invoke(center.getMemberInfo()?.carouselDramas)
        return Unit
    }

}
