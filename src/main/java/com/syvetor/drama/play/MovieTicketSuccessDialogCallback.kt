/*
 * Starts the post-success chain once the success dialog exists. The dialog and its context are
 * carried into a user-statistics request, whose callback goes on to the red-pocket check and at
 * last configures and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.TwoArgCallback
import unnamed.BaseDialog
import unnamed.DramaItem
import unnamed.UserProfile

class MovieTicketSuccessDialogCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val text: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val onSuccessRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : (BaseDialog) -> Unit {
    /**
     * Nothing is shown here; the dialog waits until the statistics arrive.
     */
    override fun invoke(p: BaseDialog) {
        val successDialog: BaseDialog = p
        DataCenter.instance.requestUserStatisticalData(
            MovieTicketSuccessUserStatisticsCallback(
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
