package com.syvetor.drama.datacenter

import unnamed.EmptyResult
import unnamed.OneArgCallback
import unnamed.UserInfo3

/**
 * 获取跑马灯剧集
 */
class DataCenterGetCarouselDramas2(
    private val callback: OneArgCallback<List<UserInfo3.DramaInfo.RecommendDrama>?, EmptyResult>,
    private val center: DataCenter
) : OneArgCallback<Boolean, EmptyResult> {

    override fun invoke(p1: Boolean): EmptyResult {
        val dramasCallback = callback
        dramasCallback.invoke(center.memberInfo?.carouselDramas)
        return EmptyResult.INSTANCE
    }

}
