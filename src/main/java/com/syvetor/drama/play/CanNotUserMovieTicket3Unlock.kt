/*
 * Finishes an unlock attempt that gave no reward. It may report a pop click, then posts
 * StatusHolder(1) on the EventBus and resumes red-packet scanning. It then reports any pending
 * track-51 record and tells the activity that the reward failed for the episode.
 */
package com.syvetor.drama.play

import unnamed.DramaEventReporter
import unnamed.DramaTrackReporter
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3
import org.greenrobot.eventbus.EventBus

internal class CanNotUserMovieTicket3Unlock(
    private val userStatisticalData: UserInfo3.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // The click is reported only when the test-group check passed and the user has added a
        // ticket exactly 0 times.
        if (p1 && userStatisticalData.totalAddTicketTimes == 0) {
            DramaEventReporter.reportPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(StatusHolder(1))
        activity.resumeScanRedPacked()
        val lastUnlockDramaDialogShowTrack50Data =
            activity.lastUnlockDramaDialogShowTrack50Data
        // Null means no dialog show is pending, so no track-51 is sent; clearing the field
        // afterwards stops one show from being reported twice.
        if (lastUnlockDramaDialogShowTrack50Data != null) {
            val track51Data =
                DramaTrackReporter.Track51Data(lastUnlockDramaDialogShowTrack50Data)
            track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.reportTrack51(track51Data)
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unlockEpisode)
    }
}
