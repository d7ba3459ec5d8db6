/*
 * Wraps the user statistics in a CanNotUserMovieTicket3Unlock, so they are still available when
 * isWithdrawGuideTestGroup calls back with its boolean result.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo3

internal class CanNotUserMovieTicket3Callback(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode
) : Function1<UserInfo3.UserStatistics, Unit> {
    override fun invoke(p1: UserInfo3.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            CanNotUserMovieTicket3Unlock(
                p1,
                activity,
                unlockEpisode
            )
        )
    }
}
