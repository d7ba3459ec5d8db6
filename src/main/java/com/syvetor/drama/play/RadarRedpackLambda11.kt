/*
 * Reports a popup click with the same activity context fields as the popup tracker in
 * RadarRedpackLambda10, plus two decoded strings.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RadarRedpackLambda11(
    private val activity: DramaPlayActivity,
) : () -> Unit {
    override fun invoke() {
        // dramaItem is read once into a local before the call.
        val track = activity.dramaItem
        DramaTrackReporter.trackPopupClick(track, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
