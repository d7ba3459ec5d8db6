/*
 * Click handler for the movie-ticket unlock dialog. It always tracks a popup click, with a label
 * picked by unLockDramaDialogOptimizeGroup. If the withdraw-guide flag is set, it also reports a
 * pop click, posts StatusHolder(1) for dramaSourceType 1, and spends a ticket on the episode
 * through the presenter. Otherwise it passes both arrays on to
 * successMovieTicketDramaDialogRunnable.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import kotlin.jvm.internal.Ref

import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

internal class DramaPlayActivityAddMovieTicketSuccess111111(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserProfile,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<in IntArray?, in IntArray?, Unit>
) : TwoArgCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(userIntArr: IntArray?, newUserIntArr: IntArray?) {
        DramaTrackReporter.trackPopupClick(activity.dramaItem,
            activity.moduleName, activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        if (isWithdrawGuideTest3.element) {
//            提现指南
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
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(StatusHolder(1))
            }
            (activity.presenter as DramaPlayPresenter).useMovieTicket(
                episode, movieTicketBalanceBean
            )
        } else {
            // The delegate receives the arrays exactly as given, including nulls.
            successMovieTicketDramaDialogRunnable.invoke(userIntArr, newUserIntArr)
        }
    }

}
