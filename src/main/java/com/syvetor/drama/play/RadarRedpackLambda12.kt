/*
 * Turns a three-argument popup-ad event into a DramaTrackReporter.trackPopupAd report built from
 * the activity's drama item, module name, module order and search keywords, a decoded string and
 * p2.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RadarRedpackLambda12(
    private val activity: DramaPlayActivity,
) : (String?, String, Boolean) -> Unit {
    override fun invoke(p1: String?, p2: String, p3: Boolean) {
        // Whichever value p3 has, exactly one trackPopupAd call is made, and p2 always lands in
        // the last position.
        if (p3) {
            DramaTrackReporter.trackPopupAd(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p2,
            )
        } else {
            DramaTrackReporter.trackPopupAd(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p2,
            )
        }
    }
}
