/*
 * Reports a popup click for the current drama with the activity's module name, module order,
 * search keywords and two decoded strings. The ActivityInfo2 argument is never read, so null is
 * accepted.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo2
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ProgressRedpackCloseCallback(private val activity: DramaPlayActivity) :
    (ActivityInfo2?) -> Unit {
    override fun invoke(p1: ActivityInfo2?) {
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
