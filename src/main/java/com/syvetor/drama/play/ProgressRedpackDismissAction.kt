/*
 * Zero-argument action that reports a popup click for the current drama, using the activity's
 * module name, module order, search keywords and two decoded strings.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ProgressRedpackDismissAction(
    private val activity: DramaPlayActivity
) : () -> Unit {
    override fun invoke() {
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
