package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UserProfile

/**
 * "I see" on the level-up dialog shown while a ticket unlocks an episode: the episode is unlocked with the ticket,
 * and when the user chose to withdraw, the withdraw page opens once the episode can be played.
 */
internal class UpLevelISeeCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserProfile
) : OneArgCallback<Boolean, Unit> {
    override fun invoke(gotoWithdraw: Boolean) {
        if (gotoWithdraw) {
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        }
        (activity.presenter as DramaPlayPresenter).useMovieTicket(episode, movieTicketBalanceBean)
    }
}
