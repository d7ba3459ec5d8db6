/*
 * Picks how a movie ticket unlock proceeds from the operate mode that OperateModeUtil delivers.
 * Modes 4 and 5 hand off to TicketBalanceHandler after a withdraw-info lookup. Every other mode
 * checks the red-pocket value, then either shows a reward ad or animates the balance and spends
 * the ticket at once. The two screen locations are only passed through to the balance animation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile

class TicketLevelCheckHandler(
    val movieTicketBalanceBean: UserProfile,
    val activity: DramaPlayActivity,
    val episode: DramaItem.Episode,
    val ivMoveTickectLocation: IntArray?,
    val ivRedPocketLocation: IntArray?
) : OneArgCallback<Int, Unit> {
    override fun invoke(i: Int) {
        // Only modes 4 and 5 reach the withdraw-info lookup, so a mode such as 0 or 3 falls to the
        // red-pocket checks below.
        if (i == 4 || i == 5) {
            DataCenter.getInstance().findCurrentMaxWithdrawInfo(
                movieTicketBalanceBean,
                TicketBalanceHandler(
                    movieTicketBalanceBean,
                    activity,
                    episode,
                    ivMoveTickectLocation,
                    ivRedPocketLocation
                )
            )
        } else {
            val redPocketValue = DataCenter.getInstance().getRedPocketValue()
            // The reward-ad path is possible only when either UserUtil check accepts the
            // red-pocket value. Otherwise the ticket is always spent immediately.
            if (UserUtil.isSourceCode1102(redPocketValue) || UserUtil.isSourceCode1104(
                    redPocketValue
                )
            ) {
                if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    // TicketPurchaseCallback hides this loading indicator when the ad shows or
                    // fails to load.
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                    (activity.presenter as DramaPlayPresenter).showRewardAd(
                        activity,
                        TicketPurchaseCallback(activity, episode, movieTicketBalanceBean)
                    )
                } else {
                    activity.dramaBalanceView.show(
                        activity.flAni,
                        ivMoveTickectLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    // For dramaSourceType 1, the StatusHolder(1) event is posted before
                    // useMovieTicket runs.
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(StatusHolder(1))
                    }
                    (activity.presenter as DramaPlayPresenter).useMovieTicket(
                        episode,
                        movieTicketBalanceBean
                    )
                }

            } else {
                activity.dramaBalanceView.show(
                    activity.flAni,
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(StatusHolder(1))
                }
                (activity.presenter as DramaPlayPresenter).useMovieTicket(
                    episode,
                    movieTicketBalanceBean
                )
            }

        }
    }

}
