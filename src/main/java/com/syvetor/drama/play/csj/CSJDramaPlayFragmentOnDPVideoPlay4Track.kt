/*
 * Track callback for a submitted watch record. It marks the current episode finished and reports
 * the view time captured when the task was scheduled.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback

class CSJDramaPlayFragmentOnDPVideoPlay4Track(private val dramaItem: DramaItem, private val current: Int, private val fragment: CSJDramaPlayFragment, private val viewTime: Long) : Lambda<Unit>(1), OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) = invoke((p1 as Number).toInt())
    fun invoke(p1: Int) {
        // current is used as 1-based: episode 3 maps to index 2. A current of 0 or above the list
        // size throws.
        dramaItem.episodes[current - 1].finished = true
        DramaTrackReporter.trackViewTime(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, viewTime)
    }
}
