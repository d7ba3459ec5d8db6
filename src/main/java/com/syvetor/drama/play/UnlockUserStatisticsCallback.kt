/*
 * Receives the user statistics and calls isWithdrawGuideTestGroup with UnlockTrackAndBuy, so the
 * test-group answer, together with the statistics and the episode, drives the unlock step.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UserInfo3

class UnlockUserStatisticsCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : OneArgCallback<UserInfo3.UserStatistics, Unit> {
    override operator fun invoke(userStatisticalData: UserInfo3.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            UnlockTrackAndBuy(userStatisticalData, activity, unLockEpisode)
        )
    }
}
