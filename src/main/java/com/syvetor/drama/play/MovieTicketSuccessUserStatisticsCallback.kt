/*
 * Receives the user statistics and carries them, with the rest of the context, into the new-user
 * red-pocket check. That check's callback moves the chain on to the withdraw check.
 */
package com.syvetor.drama.play

import unnamed.TwoArgCallback
import unnamed.BaseDialog
import unnamed.DramaItem
import unnamed.UserInfo3
import unnamed.UserProfile

class MovieTicketSuccessUserStatisticsCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val text: String,
    private val successDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val onSuccessRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : (UserInfo3.UserStatistics) -> Unit {
    /**
     * The statistics are only passed along here; their totalAddTicketTimes is read later, when
     * needRefreshAd is decided.
     */
    override fun invoke(p: UserInfo3.UserStatistics) {
        val statisticalData: UserInfo3.UserStatistics = p
        com.syvetor.drama.util.UserUtil.needShowNewUserRedPocket(
            MovieTicketSuccessWithdrawCallback(
                statisticalData,
                movieTicketBalanceBean,
                text,
                successDialog,
                activity,
                episode,
                onSuccessRunnable
            )
        )
    }
}
