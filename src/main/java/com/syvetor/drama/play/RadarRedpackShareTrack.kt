/*
 * On a non-null result, reports a share and then a popup display for the current drama, using the
 * activity's module and search context.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StringDecoder

class RadarRedpackShareTrack(private val activity: DramaPlayActivity) : OneArgCallback<String?, Unit> {
    override operator fun invoke(result: String?) {
        // A null result sends neither event, and the result value itself never reaches the
        // reporter.
        result?.let {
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
