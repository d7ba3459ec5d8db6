/*
 * Handles a successful unlock. It adds the episode numbered gzZpDrama.current to the fragment's
 * hasUnLockList, clears the locked flag on one episode, reports a play event and then passes the
 * current episode number to onVideoCompleted. The Int result itself is never read.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.UserInfo3

/**
 * 解锁单集结果回调（实现 OneArgCallback）。
 *
 * @param fragment Fragment 引用
 * @param dramaItem 当前短剧
 * @param gzZpDrama 当前集信息
 */
class UnlockEpisodeListener(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val gzZpDrama: UserInfo3.ConfigInfo.DramaInfo
) : OneArgCallback<Int, Unit> {
    override fun invoke(result: Int) {
        fragment.hasUnLockList.add(
            dramaItem.getEpisode(gzZpDrama.current.toInt())
        )
        // The flag is cleared on the episode at dramaItem.localIndex, not at gzZpDrama.current.
        // Nothing changes if localIndex or that episode is null.
        val localEpisodeIndex = dramaItem.localIndex
        if (localEpisodeIndex != null) {
            val episode = dramaItem.getEpisode(localEpisodeIndex.toInt())
            if (episode != null) {
                episode.locked = false
            }
        }
        DramaTrackReporter.trackPlay(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onVideoCompleted(gzZpDrama.current.toInt())
    }
}
