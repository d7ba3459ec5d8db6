/*
 * Handles an award of movie tickets by asking DataCenter for the user's ticket info again. It then
 * passes the award, drama item, presenter and current index on to
 * AddMovieTicketOverSuccessCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.OneArgCallback

class AddMovieTicketByOverCallback(
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : OneArgCallback<Int, Unit> {

    /**
     * awardMovieTicket is not used here. It is carried into the success callback, which joins it
     * with the refreshed ticket counts.
     */
    override fun invoke(awardMovieTicket: Int) {
        //重新请求用户票信息
        DataCenter.getInstance()
            .requestUserMovieTicket(
                AddMovieTicketOverSuccessCallback(
                    awardMovieTicket,
                    dramaItem,
                    presenter,
                    current
                )
            )
    }
}
