/*
 * Handles the Boolean result given to it for the plain watch-video unlock. Success resets the
 * AppStatsStore count and hides the loading dialog. Failure shows a self-hiding loading dialog
 * immediately, with no 300 ms delay as in the 1102 callback.
 */
package com.syvetor.drama.play

import unnamed.AppStatsStore
import unnamed.OneArgCallback
import unnamed.StringDecoder

internal class WatchVideoUnlockCallback(
    private val activity: DramaPlayActivity,
) : OneArgCallback<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(), 
                byteArrayOf()
            )

            AppStatsStore.resetCount()

            // 隐藏进度弹窗
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(), 
                byteArrayOf()
            )

            activity.showLoadingAutoHide(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
