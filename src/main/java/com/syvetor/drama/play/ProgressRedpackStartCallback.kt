/*
 * Shows the loading animation, then asks the presenter to watch an ad for the bean's activity type
 * with -2. HideLoadingAction is passed as the hide step, and RedpackWatchResultCallback wraps the
 * given video starter.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo2

class ProgressRedpackStartCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ActivityInfo2
) : ((String) -> Unit) -> Unit {
    override fun invoke(startWatchVideo: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.activityType,
            -2,
            HideLoadingAction(activity),
            RedpackWatchResultCallback(activity, startWatchVideo)
        )
    }
}
