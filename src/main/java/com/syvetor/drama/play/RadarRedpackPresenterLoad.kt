/*
 * Shows the animated loading view, then asks the presenter for a cached red-envelope ad, wrapping
 * the caller's callback so the loaded AdManager2 reaches it.
 */
package com.syvetor.drama.play

import unnamed.AdManager2
import unnamed.OneArgCallback
import unnamed.StringDecoder

/**
 * 红包雷达流程：展示加载并交给 presenter 处理
 * 调用：presenter.watchRedEnvelopeAdCached(...)
 */
class RadarRedpackPresenterLoad(private val activity: DramaPlayActivity) :
    OneArgCallback<OneArgCallback<AdManager2, Unit>, Unit> {
    override operator fun invoke(callback: OneArgCallback<AdManager2, Unit>) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAdCached(RadarRedpackPresenterLoadCallback(activity, callback))
    }
}
