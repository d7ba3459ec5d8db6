/*
 * Reports a popup click using the activity's drama item, module name and order, search keywords
 * and two decoded labels; it ignores the result, so even null triggers the report.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StringDecoder

class RadarRedpackPopupClickFirst(private val activity: DramaPlayActivity) : OneArgCallback<String?, Unit> {
    override operator fun invoke(result: String?) {
        DramaTrackReporter.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
