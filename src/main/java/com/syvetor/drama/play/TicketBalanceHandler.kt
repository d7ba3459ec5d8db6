/*
 * Decides how a ticket unlock continues after the current maximum withdraw info is looked up. With
 * no info, the episode is unlocked in one of three ways: after a reward ad, through a guide that
 * stores the pending bean on the activity, or at once with the balance animation. With info, the
 * activity's up-level dialog is wired to this bean and episode. It is then shown either after a
 * started page's ad ends or 800 ms after the balance animation starts.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserGroupTexts
import unnamed.UserInfo3
import unnamed.UserProfile

class TicketBalanceHandler(
    val movieTicketBalanceBean: UserProfile,
    val activity: DramaPlayActivity,
    val episode: DramaItem.Episode,
    val ivMoveTickectLocation: IntArray?,
    val ivRedPocketLocation: IntArray?
) : OneArgCallback<UserInfo3.WithdrawInfo?, Unit> {
    override fun invoke(i: UserInfo3.WithdrawInfo?) {
        if (i == null) {
            // A displayName equal to the decoded marker takes the reward-ad path, and
            // NestedTicketPurchaseCallback spends the ticket however the ad ends.
            if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.isWithdrawGuideTest3CurrentEpisode = episode
                (activity.presenter as DramaPlayPresenter).showRewardAd(
                    activity,
                    NestedTicketPurchaseCallback(activity, episode, movieTicketBalanceBean)
                )
            } else {
                // The ticket is not spent in this branch. The bean is flagged, gets the episode as
                // rewardConfig and is kept in lastLockMovieTicketBalanceBean.
                if (activity.withdrawGuideTest8ShowGuide()) {
                    movieTicketBalanceBean.hasRated = true
                    movieTicketBalanceBean.rewardConfig = episode
                    activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                    activity.dramaBalanceView.show(
                        activity.flAni,
                        ivMoveTickectLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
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

        } else {
            // Both dialog callbacks are built from the same activity, bean and episode, and they
            // are set before refreshWithdrawInfo updates the dialog.
            activity.upLevelDramaDialog.closeRunnable = (
                UpLevelCloseCallback(
                    activity,
                    movieTicketBalanceBean,
                    episode
                )
            )
            activity.upLevelDramaDialog.setISeeRunnable(
                UpLevelISeeCallback(
                    activity,
                    episode,
                    movieTicketBalanceBean
                )
            )
            activity.upLevelDramaDialog.refreshWithdrawInfo(i)
            // Cancels any queued dialog display, so each branch below schedules it at most once.
            MainThreadPoster.removeCallbacks(activity.upLevelDramaDialogRunnable)
            if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {

                // Nothing is posted here. UpLevelDialogCallback posts the dialog once the page's
                // ad closes or fails.
                CPOnSPage.startPage(
                    activity,
                    UserGroupTexts.statusText,
                    UpLevelDialogCallback(activity)
                )
            } else {
                activity.dramaBalanceView.show(
                    activity.flAni,
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                MainThreadPoster.removeCallbacks(activity.upLevelDramaDialogRunnable)
                // The dialog therefore appears 800 ms after the balance animation is started.
                MainThreadPoster.postDelayed(activity.upLevelDramaDialogRunnable, 800)
            }
        }
    }

}
