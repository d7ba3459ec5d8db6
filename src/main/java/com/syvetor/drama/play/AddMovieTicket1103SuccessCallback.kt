/*
 * Handles a successful ticket request: it overwrites the profile's displayName with a decoded
 * value, attaches dramaItem as its config, reports true to addMovieTicketCallBack, then hands the
 * profile to the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserProfile

class AddMovieTicket1103SuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: OneArgCallback<Boolean, Unit>,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : OneArgCallback<UserProfile, Unit> {

    override fun invoke(profile: UserProfile): Unit {
        profile.displayName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        profile.config = dramaItem

        // unLockCurrent picks the episode, while current is forwarded to the host unchanged.
        val episode = dramaItem.getEpisode(unLockCurrent)

        addMovieTicketCallBack.invoke(true)

        presenter.host
            ?.addMovieTicketSuccess(profile, current, episode)
        return Unit
    }
}
