/*
 * Handles the unlock action: it may report a pop click, turns stored track-50 data into a track-51
 * report, and then shows loading and requests the unlock ad from the presenter.
 */
package com.syvetor.drama.play

import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserInfo3

class UnlockTrackAndBuy(
    private val userStatisticalData: UserInfo3.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : OneArgCallback<Boolean, Unit> {
    override operator fun invoke(isTestGroup: Boolean) {
        // The pop click is reported only for the test group, and only when totalAddTicketTimes is
        // 0.
        if (isTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
            DramaEventReporter.reportPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        activity.lastUnlockDramaDialogShowTrack50Data?.let { lastTrackData ->
            val trackData = DramaTrackReporter.Track51Data(lastTrackData)
            trackData.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.reportTrack51(trackData)
            // Clearing the stored data sends the track-51 report at most once for each stored
            // value.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        // If there is no current drama item, nothing is shown or requested.
        activity.dramaItem?.let {
            activity.showLoadingWithAni()
            activity.presenter.watchUnlockMovieSkitAd(it, it.currentEpisode, unLockEpisode, UnlockLoadingToggle(activity))
        }
    }
}
