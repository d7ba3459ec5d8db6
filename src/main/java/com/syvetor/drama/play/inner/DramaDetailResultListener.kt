/*
 * Handles the result of a drama detail request. It always calls onRetry and reports a card
 * exposure first, and resumes the video when the result is null. For a non-null result the flow
 * depends on UserGroupTestManager's matchesNickname. When it matches, the episode starts playing
 * even if it is locked, and then onLockEpisode or onPlayStart is called. Otherwise a locked
 * episode only triggers onLockEpisode and is not played.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback

/**
 * 短剧详情请求结果回调（实现 OneArgCallback）。
 *
 * @param fragment      Fragment 引用
 * @param dramaItem     当前展示的剧集
 */
class DramaDetailResultListener(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : OneArgCallback<DramaItem.Episode?, Unit> {
    override fun invoke(detailResult: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onRetry()
        DramaTrackReporter.trackCardExposure(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        if (detailResult == null) {
            fragment.resumeVideo()
        }
        if (UserGroupTestManager.instance.matchesNickname()) {
            detailResult?.let { result ->
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.playEpisode(result.episodeIndex.toInt())
                if (result.locked) {
                    fragment.dramaPlayCallBack?.onLockEpisode(result)
                } else {
                    fragment.dramaPlayCallBack?.onPlayStart()
                }
            }
        } else {
            detailResult?.let { result ->
                if (result.locked) {
                    fragment.dramaPlayCallBack?.onLockEpisode(result)
                } else {
                    // Passing null clears every queued callback and message on resumePauseHandler
                    // before the new episode starts.
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.playEpisode(result.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onPlayStart()
                }
            }
        }
    }
}
