/*
 * Callback run with a numeric result, which it ignores. It records the current episode as unlocked
 * and clears the lock flag on the episode at localIndex. It then reports a play and tells the
 * fragment's callback that the episode completed.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback

class CSJDramaPlayFragmentOnDPVideoPlay31(private val fragment: CSJDramaPlayFragment, private val dramaItem: DramaItem, private val current: Int) : Lambda<Unit>(1), OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) = invoke((p1 as Number).toInt())
    fun invoke(p1: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))

        // Skipped when localIndex is null or getEpisode finds nothing for it.
        dramaItem.localIndex?.let { dramaItem.getEpisode(it)?.locked = false }

        DramaTrackReporter.trackPlay(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        // Completion is reported last, after the unlock state is updated.
        fragment.dramaPlayCallBack?.onVideoCompleted(current)
    }
}
