/*
 * Reports a popup display each time it is called, using the activity's drama item, module name,
 * module order, search keywords and one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.NoArgCallback
import unnamed.StringDecoder

class RadarRedpackPopupTrack(private val activity: DramaPlayActivity) : NoArgCallback<Unit> {
    override operator fun invoke() {
        DramaTrackReporter.trackPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
