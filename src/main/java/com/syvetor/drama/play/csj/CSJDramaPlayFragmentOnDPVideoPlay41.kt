/*
 * Takes a fraction of the video as a Double and schedules a delayed task that submits a watch
 * record for the current episode. The record's track callback then marks the episode finished.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.MainExecutor
import unnamed.OneArgCallback

class CSJDramaPlayFragmentOnDPVideoPlay41(private val fragment: CSJDramaPlayFragment, private val videoDuration: Int, private val dramaItem: DramaItem, private val current: Int) : Lambda<Unit>(1), OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) = invoke((p1 as Number).toDouble())
    fun invoke(p1: Double) {
        // Example: p1 = 0.5, videoDuration = 60 gives 30000; with cumulativeViewsMiss = 2000 the
        // stored value is 28000. The same value becomes the postDelayed delay below.
        fragment.currentViewFinishEpisode = (p1 * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
        // Integer division truncates, so 28500 gives a viewTime of 28. This value is captured now
        // and sent later by the track callback.
        val viewTime = fragment.currentViewFinishEpisode!! / 1000

        // Reschedule the record upload for when this episode counts as watched.
        fragment.viewDramaFinishRunnable?.let(MainExecutor::cancel)
        // Cancelling first keeps at most one pending submit per fragment. A new progress value
        // replaces the old schedule instead of adding a second upload.
        fragment.currentViewFinishEpisode?.let {
            fragment.viewDramaFinishRunnable = Runnable {
                // No record is submitted when gzdpDrama is null at run time, so the episode is
                // never marked finished.
                dramaItem.gzdpDrama?.let { basic ->
                    DataCenter.getInstance().submitDramaRecord(
                        dramaItem,
                        basic.dramaId.toString(),
                        current,
                        2,
                        basic.dramaName,
                        basic.typeName,
                        1,
                        CSJDramaPlayFragmentOnDPVideoPlay4Track(dramaItem, current, fragment, viewTime),
                        CSJDramaPlayFragmentOnDPVideoPlay4Noop
                    )
                }
            }
            MainExecutor.postDelayed(
                fragment.viewDramaFinishRunnable,
                it
            )
        }
    }
}
