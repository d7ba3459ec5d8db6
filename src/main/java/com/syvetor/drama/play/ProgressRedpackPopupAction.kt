/*
 * Reports a popup display, rather than a click, for the current drama with the activity's module
 * name, module order, search keywords and one decoded string.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ProgressRedpackPopupAction(
    private val activity: DramaPlayActivity
) : () -> Unit {
    override fun invoke() {
        DramaTrackReporter.trackPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
