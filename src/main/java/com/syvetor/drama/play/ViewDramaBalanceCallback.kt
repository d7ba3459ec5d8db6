/*
 * Receives the red-packet amount that RewardAdController reports to its observer. It clears the
 * new-user cache flag, then has the presenter claim the award for the stored drama and episode
 * with that amount.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class ViewDramaBalanceCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : (Double) ->  Unit {
    override fun invoke(redPacket: Double) {
        UserUtil.newUserCache = false
        (activity.presenter as DramaPlayPresenter).receiveAward(dramaItem, episodeIndex, redPacket)
    }

}
