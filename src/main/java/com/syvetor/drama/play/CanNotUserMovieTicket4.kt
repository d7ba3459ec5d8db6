/*
 * Receives a Boolean, passes it on as isMemberUser, then requests user statistics from DataCenter
 * so that CanNotUserMovieTicket41 continues with them, the same activity and the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.OneArgCallback

internal class CanNotUserMovieTicket4 internal constructor(
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode?
) : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        invoke(p1 as Boolean)
    }

    fun invoke(p1: Boolean) {
        DataCenter.getInstance().requestUserStatisticalData(
            CanNotUserMovieTicket41(activity, p1, unLockEpisode)
        )
    }
}
