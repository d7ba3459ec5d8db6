/*
 * Builds a UserProfile from the earlier award and the refreshed ticket count and total, with the
 * drama item attached as config. It passes the profile and current index to the presenter's host
 * if one is set.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.TwoArgCallback
import unnamed.UserProfile

class AddMovieTicketOverSuccessCallback(
    private val awardMovieTicket: Int,
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : TwoArgCallback<Int, Int, Unit> {

    /**
     * movieTicket and total arrive from the DataCenter.requestUserMovieTicket call that
     * AddMovieTicketByOverCallback makes with this callback.
     */
    override fun invoke(movieTicket: Int, total: Int) {
        val result = UserProfile()
        result.awardMovieTicket = awardMovieTicket
        result.movieTicket = movieTicket
        result.totalMovieTicket = total
        result.config = dramaItem
        //回调出去
        presenter.host?.addMovieTicketByOverSuccess(result, current)
    }
}
