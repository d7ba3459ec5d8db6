/*
 * Handles the result of loading an unlock ad on the play screen. If an ad with a source id loaded,
 * its price divided by 1000 goes to DataCenter.requestValue, and AddBalanceCallback continues from
 * there. Otherwise a track-50 record is reported, the dialog's addBalance is cleared and the
 * unlock dialog opens straight away. On both paths the record ends up in
 * activity.lastUnlockDramaDialogShowTrack50Data, which the close callbacks later turn into a
 * track-51 report.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdManager2
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class AdLoadCallback(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode
) : Function1<AdManager2?, Unit> {
    override fun invoke(adManager: AdManager2?) {
        // Loading is hidden before branching, so the indicator that GuideTypeCallback shows before
        // the ad request goes away on both paths.
        activity.hideLoading()

        // A null manager and a null sourceId both count as no ad and take the fallback branch.
        if (adManager != null && adManager.adInfo.sourceId != null) {
            val ecpm = adManager.adInfo.price
            // Example: a price of 2500.0 is sent as "2.5", while the raw 2500.0 is passed on so
            // the later report carries the undivided price.
            DataCenter.getInstance().requestValue(
                DecimalUtils.divideDoubles(ecpm, 1000.0).toString(),
                AddBalanceCallback(activity, unlockEpisode, ecpm)
            )
        } else {
            val track50Data = DramaTrackReporter.Track50Data()
            val cacheDramaIndex = DataCenter.getInstance().cacheDramaIndex

            val totalAddTicketTimes = cacheDramaIndex?.userStatisticalData?.totalAddTicketTimes

            track50Data.dramaItem = activity.dramaItem
            track50Data.moduleName = activity.moduleName
            track50Data.moduleOrder = activity.moduleOrder
            track50Data.searchKeywords = activity.searchKeywords
            track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            track50Data.ecpm = ""
            track50Data.popEnabled = false
            // popStyle is the ticket count plus one, or 2 when the count or the cached index is
            // missing; a count of 3 gives 4 and a count of 0 gives 1.
            track50Data.popStyle = (totalAddTicketTimes?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = track50Data
            DramaTrackReporter.reportTrack50(track50Data)

            // Cleared so that a balance set earlier by AddBalanceCallback is not shown in this
            // no-ad dialog.
            activity.unlockDramaDialog.addBalance = ""

            // Style 2 is used when a ksDramaPlayFragment exists or the nickname test matches;
            // every other user gets style 1.
            if (activity.ksDramaPlayFragment != null ||
                UserGroupTestManager.instance.matchesNickname()
            ) {
                activity.unlockDramaDialog.show(activity.dramaItem, unlockEpisode, 2)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unlockEpisode, 1)
            }
        }
    }
}
