/*
 * Hides the loading view when the unlock ad call succeeds; on failure, shows a decoded message
 * through showLoadingAutoHide.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback
import unnamed.StringDecoder

class UnlockLoadingToggle(private val activity: DramaPlayActivity) : OneArgCallback<Boolean, Unit> {
    override operator fun invoke(success: Boolean) {
        if (success) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
