package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback

/**
 * Handles a failed ticket request by reporting false to addMovieTicketCallBack, then forwarding
 * the error, current and the episode at unLockCurrent to the host.
 */
class AddMovieTicketErrorCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: OneArgCallback<Boolean, Unit>,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : OneArgCallback<String, Unit> {

    override fun invoke(errorMsg: String): Unit {
        val episode = dramaItem.getEpisode(unLockCurrent)

        addMovieTicketCallBack.invoke(false)

        // Skipped when host is null, after false has already been reported.
        presenter.host
            ?.addMovieTicketError(errorMsg, current, episode)
        return Unit
    }
}
