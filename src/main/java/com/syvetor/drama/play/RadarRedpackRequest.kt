/*
 * Shows the animated loading view, then asks the presenter to watch a red-envelope ad for the
 * bean's activity type and the given count.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo3
import unnamed.OneArgCallback
import unnamed.TwoArgCallback

/**
 * 红包雷达流程：展示加载并向 presenter 提交请求
 */
class RadarRedpackRequest(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: ActivityInfo3
) : TwoArgCallback<Int, OneArgCallback<String, Unit>, Unit> {
    override operator fun invoke(num: Int, startWatchVideoFunctionIt: OneArgCallback<String, Unit>) {
        activity.showLoadingWithAni()
        // The presenter gets a loading hider and a result callback that passes a non-null code to
        // startWatchVideoFunctionIt.
        activity.presenter.watchRedEnvelopeAd(
            radarRedpackBean.activityType,
            num,
            RadarRedpackHideLoading(activity),
            RadarRedpackResultCallback(activity, startWatchVideoFunctionIt)
        )
    }
}
