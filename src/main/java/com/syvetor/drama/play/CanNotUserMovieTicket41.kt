/*
 * Takes the user statistics delivered by DataCenter and asks UserUtil.isWithdrawGuideTestGroup for
 * a Boolean, which CanNotUserMovieTicket411 then receives together with those statistics,
 * isMemberUser and the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UserInfo3

internal class CanNotUserMovieTicket41 internal constructor(
    val activity: DramaPlayActivity,
    val isMemberUser: Boolean,
    val unLockEpisode: DramaItem.Episode?
) : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        invoke(p1 as UserInfo3.UserStatistics)
    }

    fun invoke(p1: UserInfo3.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            CanNotUserMovieTicket411(p1, activity, isMemberUser, unLockEpisode)
        )
    }
}
