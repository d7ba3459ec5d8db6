/*
 * Reports an ad eCPM through DramaTrackReporter.trackAdEcpm for the activity's current drama
 * context, taking the value from the ValidCache passed in.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import unnamed.DramaTrackReporter

class RadarRedpackLambda18(
    private val activity: DramaPlayActivity,
) : (ValidCache) -> Unit {
    override fun invoke(p1: ValidCache) {
        DramaTrackReporter.trackAdEcpm(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            p1.ecpm,
        )
    }
}
