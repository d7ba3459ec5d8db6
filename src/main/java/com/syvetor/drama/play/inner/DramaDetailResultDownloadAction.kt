/*
 * Callable action reporting a download track event for the drama item, using the fragment's module
 * name, order and search keywords.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class DramaDetailResultDownloadAction(private val dramaItem: DramaItem, private val fragment: InnerDramaPlayFragment) :
    Function0<Unit> {
    override fun invoke() {
        DramaTrackReporter.trackDownload(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
