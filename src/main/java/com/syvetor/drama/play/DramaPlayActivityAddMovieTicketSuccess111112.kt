/*
 * Alternate click handler for the movie-ticket unlock dialog. Both branches track the same popup
 * click, with a label chosen by unLockDramaDialogOptimizeGroup. On the withdraw-guide path it also
 * reports a pop click, and it stores the episode and balance profile on the activity. It then
 * opens the floating web page for the current dramaId rather than spending the ticket itself. On
 * the other path it hands both arrays to successMovieTicketDramaDialogRunnable. Unlike
 * Success111111, no branch calls the presenter or posts on the EventBus.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView

import kotlin.jvm.internal.Ref

import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

internal class DramaPlayActivityAddMovieTicketSuccess111112(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserProfile,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : TwoArgCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(userIntArr: IntArray?, newUserIntArr: IntArray?) {
        // The flag is read from the shared Ref when the click is handled.
        if (isWithdrawGuideTest3.element) {
            DramaTrackReporter.trackPopupClick(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            DramaEventReporter.reportPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                activity.dramaItem
            )
            // Kept on the activity because this branch opens a web page instead of calling
            // useMovieTicket, so the episode and profile would otherwise be lost.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean

            // Passes the dramaId that was injected from the launch Intent.
            DramaCommonWebView.floatWindow.openPage(3, 0, activity.dramaId)
        } else {
            DramaTrackReporter.trackPopupClick(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Delegates only after tracking, so the click is recorded even if the delegate fails.
            successMovieTicketDramaDialogRunnable.invoke(userIntArr, newUserIntArr)
        }
    }
}
