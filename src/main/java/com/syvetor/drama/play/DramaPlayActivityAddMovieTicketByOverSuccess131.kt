/*
 * Close action of the success dialog: it posts StatusHolder(1) on the EventBus, then plays the
 * balance view in flAni. The two arrays may be null and are passed through unchanged.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.StatusHolder
import unnamed.TwoArgCallback
import unnamed.UserProfile

internal class DramaPlayActivityAddMovieTicketByOverSuccess131(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
) : TwoArgCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(userIntArr: IntArray?, newUserIntArr: IntArray?) {
        EventBus.getDefault().post(StatusHolder(1))
        activity.dramaBalanceView.show(
            activity.flAni,
            userIntArr,
            newUserIntArr,
            movieTicketBalanceBean
        )
    }
}
