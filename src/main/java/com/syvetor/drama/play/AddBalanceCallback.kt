/*
 * Receives the value returned by DataCenter.requestValue after an unlock ad loaded. It reports a
 * track-50 record carrying the ad price with popEnabled true, stores the returned value in the
 * dialog's addBalance and shows the unlock dialog. It matches AdLoadCallback's no-ad branch except
 * for ecpm, popEnabled and addBalance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StringDecoder

internal class AddBalanceCallback(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode,
    private val ecpm: Double
) : OneArgCallback<String, Unit> {
    override fun invoke(p1: String) {
        val track50Data = DramaTrackReporter.Track50Data()
        val dramaActivity = activity
        val currentEcpm = ecpm
        val cacheDramaIndex = DataCenter.getInstance().cacheDramaIndex
        val totalAddTicketTimes = cacheDramaIndex?.userStatisticalData?.totalAddTicketTimes

        track50Data.dramaItem = dramaActivity.dramaItem
        track50Data.moduleName = dramaActivity.moduleName
        track50Data.moduleOrder = dramaActivity.moduleOrder
        track50Data.searchKeywords = dramaActivity.searchKeywords
        track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The undivided price is reported here, so 2500.0 gives "2500.0", while the dialog
        // receives the string computed from price/1000.
        track50Data.ecpm = currentEcpm.toString()
        track50Data.popEnabled = true
        track50Data.popStyle = ((totalAddTicketTimes?: 1) + 1)
        // Kept so that a close callback can report a matching track-51 record and then clear it.
        dramaActivity.lastUnlockDramaDialogShowTrack50Data = track50Data

        DramaTrackReporter.reportTrack50(track50Data)
        // Set before show so that the dialog opens with the value from requestValue.
        activity.unlockDramaDialog.addBalance = p1

        val ksDramaPlayFragment = activity.ksDramaPlayFragment
        // Same style rule as AdLoadCallback: 2 when a fragment exists or the nickname test
        // matches, otherwise 1.
        if (ksDramaPlayFragment != null || UserGroupTestManager.instance.matchesNickname()) {
            activity.unlockDramaDialog.show(activity.dramaItem, unlockEpisode, 2)
        } else {
            activity.unlockDramaDialog.show(activity.dramaItem, unlockEpisode, 1)
        }
    }
}
