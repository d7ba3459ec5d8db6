/*
 * Completes an unlock after the refresh: on success the episode goes to dramaRewardArrived; on
 * failure StatusHolder(1) is posted and dramaRewardArrivedFail is called; red-packet scanning then
 * resumes either way.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.StatusHolder

class UnlockBuyDoneCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : OneArgCallback<Boolean, Unit> {
    override operator fun invoke(success: Boolean) {
        if (success) {
            activity.dramaRewardArrived(unLockEpisode, null)
        } else {
            EventBus.getDefault().post(StatusHolder(1))
            activity.dramaRewardArrivedFail(unLockEpisode)
        }
        activity.resumeScanRedPacked()
    }
}
