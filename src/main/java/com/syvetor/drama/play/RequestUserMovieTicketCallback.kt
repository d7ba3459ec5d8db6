/*
 * Decides whether the presenter's host is told an episode can or cannot use a movie ticket, given
 * an Int code. Code 5, and a user mode that DataCenter.containsText accepts, both decide by the
 * episode's locked flag alone: locked means cannot use. Any other case asks DataCenter for ticket
 * data and decides by its source value. Results go through presenter.host with safe calls, so
 * nothing happens if the host is null when a callback fires.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UserProfile

class RequestUserMovieTicketCallback(
    private val presenter: DramaPlayPresenter,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile
) : OneArgCallback<Int, Unit> {

    override fun invoke(sourceCode: Int) {

        // Code 5 skips both DataCenter lookups.
        if (sourceCode == 5) {
            if (episode.locked) {
                presenter.host?.canNotUserMovieTicket(episode)
            } else {
                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
            }
        } else {
            DataCenter.getInstance().getUserMode { mode ->

                if (DataCenter.getInstance().containsText(mode)) {
                    if (episode.locked) {
                        presenter.host?.canNotUserMovieTicket(episode)
                    } else {
                        presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                    }
                } else {
                    // Both branches below act the same way: a source above zero means usable, so
                    // source 3 with movieTicketNumber -1 still reports usable, while source 0 does
                    // not.
                    DataCenter.getInstance().requestUserMovieTicket { source, movieTicketNumber ->
                        if (source == -1 || movieTicketNumber == -1) {
                            if (source > 0) {
                                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                            } else {
                                presenter.host?.canNotUserMovieTicket(episode)
                            }
                        } else {
                            if (source > 0) {
                                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                            } else {
                                presenter.host?.canNotUserMovieTicket(episode)
                            }
                        }
                    }
                }
            }
        }
    }
}
