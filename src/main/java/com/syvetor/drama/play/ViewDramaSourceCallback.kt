/*
 * Decides how the episode award is handled once the new-user red-pocket check answers; nothing
 * happens when it says no. A status passing isSourceCode1106 requests user statistics for
 * ViewDramaRewardCallback. Any other status needs a loaded drama item. The award then waits for
 * RewardAdController to report a red-packet amount via ViewDramaBalanceCallback, or is claimed at
 * once.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.RewardAdController

class ViewDramaSourceCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : (Boolean, Int) ->  Unit {
    override fun invoke(needShowNewUserRedPocket: Boolean, status: Int) {
        if(needShowNewUserRedPocket){
            if(UserUtil.isSourceCode1106(status)){
                DataCenter.getInstance().requestUserStatisticalData(
                    ViewDramaRewardCallback(episodeIndex, activity)
                )
            }else{
                val dramaItem = activity.dramaItem
                // Without a drama item, no award is requested at all.
                if (dramaItem != null) {
                    val episodeIndex = episodeIndex
                    // Eligibility for this status chooses between waiting for an observed amount
                    // and claiming immediately.
                    val isNeedObserveBalance = RewardAdController.getInstance().isUserEligible(status)
                    if (isNeedObserveBalance) {
                        RewardAdController.getInstance().observe(
                            ViewDramaBalanceCallback(activity, dramaItem, episodeIndex)
                        )
                    } else {
                        // This is the same cache reset as in ViewDramaBalanceCallback, but
                        // receiveAward is called here without a red-packet amount.
                        UserUtil.newUserCache = false
                        (activity.presenter as DramaPlayPresenter).receiveAward(
                            dramaItem, episodeIndex
                        )
                    }
                }
            }
        }
    }

}
