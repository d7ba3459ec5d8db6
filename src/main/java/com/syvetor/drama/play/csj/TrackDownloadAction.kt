/*
 * Wraps a download-tracking report as a no-argument function. It reads the module name, order and
 * search keywords from the fragment when invoked, not when constructed.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

/**
 * 追踪统计
 */
class TrackDownloadAction(val dramaItem: DramaItem, val fragment: CSJDramaPlayFragment) : () -> Unit {
    override fun invoke() {
        DramaTrackReporter.trackDownload(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
