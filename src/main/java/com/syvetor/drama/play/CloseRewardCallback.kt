/*
 * Runs when the unlock flow closes without a reward. It posts StatusHolder(1), resumes red-packet
 * scanning, turns the pending dialog-2 track-50 record into a track-51 report and calls
 * dramaRewardArrivedFail for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class CloseRewardCallback(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode
) : Function1<UserInfo3.UserStatistics, Unit> {
    override fun invoke(p1: UserInfo3.UserStatistics) {
        EventBus.getDefault().post(StatusHolder(1))
        activity.resumeScanRedPacked()
        val track50Data = activity.lastUnlockDramaDialog2ShowTrack50Data
        // Reads the dialog-2 field, not the one that AdLoadCallback and AddBalanceCallback fill,
        // and nulls it after reporting so each show is sent only once.
        if (track50Data != null) {
            val lastUnlockDramaDialog2ShowTrack50Data =
                DramaTrackReporter.Track51Data(track50Data)
            lastUnlockDramaDialog2ShowTrack50Data.popButton =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.reportTrack51(lastUnlockDramaDialog2ShowTrack50Data)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unlockEpisode)
    }
}
