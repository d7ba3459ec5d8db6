/*
 * Records tracking when a progress red packet is shared, using the activity's drama, module name,
 * module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo2
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ProgressRedpackShareCallback(private val activity: DramaPlayActivity) :
    (ActivityInfo2?) -> Unit {
    override fun invoke(progressRedpackBean: ActivityInfo2?) {
        // A null bean records nothing. Otherwise a share event is recorded first, then a popup
        // display carrying one decoded string.
        if (progressRedpackBean != null) {
            DramaTrackReporter.trackShare(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            DramaTrackReporter.trackPopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
