/*
 * Adapts a nullable AdManager2 result for DramaPlayActivity by toggling its loading hint, then
 * always forwards the same value to the wrapped callback.
 */
package com.syvetor.drama.play

import unnamed.AdManager2
import unnamed.StringDecoder

class RadarRedReadyCallback(
    private val activity: DramaPlayActivity,
    private val radarRedReadyShowAdFunCallBack: (AdManager2?) -> Unit,
) : (AdManager2?) -> Unit {
    override fun invoke(p1: AdManager2?) {
        if (p1 == null) {
            // Nothing ready yet: show a self-hiding loading hint and pass null on
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            radarRedReadyShowAdFunCallBack.invoke(null)
        } else {
            // Loading is hidden before the callback runs, so the downstream handler starts with no
            // loading overlay.
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack.invoke(p1)
        }
    }
}
