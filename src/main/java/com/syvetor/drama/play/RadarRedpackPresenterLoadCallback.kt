/*
 * Passes the AdManager2 it receives straight to the wrapped callback; invoke does not use the
 * activity it holds.
 */
package com.syvetor.drama.play

import unnamed.AdManager2
import unnamed.OneArgCallback

/**
 * 加载回调
 * 调用：presenter.loadRadarRedpack(...)
 */
class RadarRedpackPresenterLoadCallback(
    private val activity: DramaPlayActivity,
    private val callback: OneArgCallback<AdManager2, Unit>
) : OneArgCallback<AdManager2, Unit> {
    override operator fun invoke(ad: AdManager2) {
        callback(ad)
    }
}
