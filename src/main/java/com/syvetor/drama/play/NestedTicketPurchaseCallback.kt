/*
 * Handles the reward ad that TicketBalanceHandler starts when no withdraw info exists. Whether the
 * ad closes, fails to show or fails to load, the movie ticket is spent on the episode. When
 * dramaSourceType is 1, a StatusHolder(1) event is posted first.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.NamedItem
import unnamed.StatusHolder
import unnamed.UserProfile

class NestedTicketPurchaseCallback(
    val activity: DramaPlayActivity,
    val episode: DramaItem.Episode,
    val movieTicketBalanceBean: UserProfile
) : CPOnSPage.DramaListener() {
    /**
     * Runs after the ad was shown, so onAdShowed has already hidden the loading indicator.
     */
    override fun onAdClosed() {
        super.onAdClosed()

        if (activity.dramaSourceType == 1) {
            EventBus.getDefault().post(StatusHolder(1))
        }
        (activity.presenter as DramaPlayPresenter).useMovieTicket(
            episode,
            movieTicketBalanceBean
        )
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.hideLoading()
    }

    override fun onAdShowFailed(ii1l: NamedItem?) {
        super.onAdShowFailed(ii1l)
        if (activity.dramaSourceType == 1) {
            EventBus.getDefault().post(StatusHolder(1))
        }
        (activity.presenter as DramaPlayPresenter).useMovieTicket(
            episode,
            movieTicketBalanceBean
        )

    }

    /**
     * A load failure means onAdShowed never ran, so the loading indicator is hidden here before
     * the ticket is spent.
     */
    override fun onAdFailed(s: String?) {
        super.onAdFailed(s)
        activity.hideLoading()
        if (activity.dramaSourceType == 1) {
            EventBus.getDefault().post(StatusHolder(1))
        }
        (activity.presenter as DramaPlayPresenter).useMovieTicket(
            episode,
            movieTicketBalanceBean
        )

    }

}
