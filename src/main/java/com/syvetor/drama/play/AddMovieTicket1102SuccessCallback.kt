/*
 * Handles a successful ticket request: it attaches dramaItem to the returned profile, reports true
 * to addMovieTicketCallBack, then hands the profile, current and the episode at unLockCurrent to
 * the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UserProfile

class AddMovieTicket1102SuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: OneArgCallback<Boolean, Unit>,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : OneArgCallback<UserProfile, Unit> {

    override fun invoke(profile: UserProfile): Unit {
        profile.config = dramaItem

        val episode = dramaItem.getEpisode(unLockCurrent)

        addMovieTicketCallBack.invoke(true)

        // Skipped when host is null.
        presenter.host
            ?.addMovieTicketSuccess(profile, current, episode)
        return Unit
    }
}
