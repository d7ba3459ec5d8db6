/*
 * Records a red-packet click for the current drama with the activity's module details, one decoded
 * string and the given task id. A null task id records nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RedpackClickTrackCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(taskId: String?) {
        if (taskId != null) {
            DramaTrackReporter.trackRedpacketClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                taskId
            )
        }
    }
}
