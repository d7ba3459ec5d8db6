/*
 * Turns a two-argument popup-ad event into a DramaTrackReporter.trackPopupAd report built from the
 * activity's drama item, module name, module order and search keywords, a decoded string, and p1.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RadarRedpackLambda15(
    private val activity: DramaPlayActivity,
) : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {
        // p2 is the flag and p1 the reported value, so one invocation sends exactly one report.
        if (p2) {
            DramaTrackReporter.trackPopupAd(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p1,
            )
        } else {
            DramaTrackReporter.trackPopupAd(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p1,
            )
        }
    }
}
