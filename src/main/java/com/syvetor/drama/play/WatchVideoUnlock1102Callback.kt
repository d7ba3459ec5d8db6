/*
 * Handles the Boolean result given to it for the 1102 watch-video unlock. On success it resets the
 * AppStatsStore count and hides the loading dialog at once. On failure it waits 300 ms on the main
 * thread, then shows a loading dialog that hides itself.
 */
package com.syvetor.drama.play

import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.AppStatsStore
import unnamed.StringDecoder

internal class WatchVideoUnlock1102Callback(
    private val activity: DramaPlayActivity,
) : OneArgCallback<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(), 
                byteArrayOf()
            )
            
            // This clears the close and failure count that UnlockDramaGuideCallback's ad listener
            // builds up.
            AppStatsStore.resetCount()
            
            // 立即关闭进度弹窗
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(), 
                byteArrayOf()
            )
            
            // 延迟显示进度弹窗
            MainThreadPoster.postDelayed({
                activity.showLoadingAutoHide(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }, 300L)
        }
    }
}
