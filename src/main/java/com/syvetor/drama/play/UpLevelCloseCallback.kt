package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UserProfile

/**
 * The level-up dialog shown while a ticket unlocks an episode was closed: the episode is unlocked with the ticket.
 */
internal class UpLevelCloseCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile,
    private val episode: DramaItem.Episode
) : OneArgCallback<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (activity.presenter as DramaPlayPresenter).useMovieTicket(episode, movieTicketBalanceBean)
    }
}
