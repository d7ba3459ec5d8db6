/*
 * Hides the activity's loading view when called; RadarRedpackRequest gives it to the presenter as
 * the hide-loading step.
 */
package com.syvetor.drama.play

import unnamed.NoArgCallback

/**
 * 隐藏loading
 * 调用：presenter.applyRadarRedpack(...)
 */
class RadarRedpackHideLoading(private val activity: DramaPlayActivity) : NoArgCallback<Unit> {
    override operator fun invoke() {
        activity.hideLoading()
    }
}
