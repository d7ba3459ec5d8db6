/*
 * Reports a red-packet click for the current drama, using the activity's drama item, module name,
 * module order and search keywords, a decoded label and the incoming code.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StringDecoder

class RadarRedpackClickTrack(private val activity: DramaPlayActivity) : OneArgCallback<String?, Unit> {
    override operator fun invoke(result: String?) {
        // A null result reports nothing, and only a non-null code is sent as the last argument.
        result?.let { code ->
            DramaTrackReporter.trackRedpacketClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                code
            )
        }
    }
}
