/*
 * Receives the red-pocket check's answer and asks DataCenter whether the balance could be
 * withdrawn. The statistics, the check's integer and the dialog context are packed into the
 * callback that finally configures and shows the success dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.TwoArgCallback
import unnamed.BaseDialog
import unnamed.DramaItem
import unnamed.UserInfo3
import unnamed.UserProfile

class MovieTicketSuccessWithdrawCallback(
    private val userStatisticalData: UserInfo3.UserStatistics,
    private val movieTicketBalanceBean: UserProfile,
    private val text: String,
    private val successDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val onSuccessRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
        // The integer becomes withdrawGuideTest in the next step, where isSourceCode3 on it helps
        // decide needRefreshAd.
        val connectOnClick: Int = p2
        dataCenter.checkBalanceCouldWithdraw(
            MovieTicketSuccessStatisticsCallback(
                userStatisticalData,
                connectOnClick,
                movieTicketBalanceBean,
                text,
                successDialog,
                activity,
                episode,
                onSuccessRunnable
            )
        )
    }

    /**
     * Read through DataCenter.instance on every access rather than stored.
     */
    private val dataCenter: DataCenter
        get() = DataCenter.instance
}
