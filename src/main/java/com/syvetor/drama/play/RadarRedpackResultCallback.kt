/*
 * A null result shows a decoded loading message and hides it one second later; a code hides
 * loading and starts the video step.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.OneArgCallback
import unnamed.StatusHolder
import unnamed.StringDecoder

/**
 * 结果回调（有code走分支，没code展示loading，1秒后隐藏）
 * 调用：presenter.applyRadarRedpack(...)
 */
class RadarRedpackResultCallback(
    private val activity: DramaPlayActivity,
    private val startWatchVideoFunctionIt: OneArgCallback<String, Unit>,
) : OneArgCallback<String?, Unit> {
    override operator fun invoke(result: String?) {
        if (result == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Pending messages are cleared first so that an earlier delayed hide cannot close this
            // message early, and only one hide stays queued.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000)
        } else {
            activity.hideLoading()
            startWatchVideoFunctionIt(result)
        }
        // StatusHolder(0) is posted in both branches.
        EventBus.getDefault().post(StatusHolder(0))
    }
}
