/*
 * Ends the loading state when a watch-unlock result arrives, whatever the Boolean result is.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback

internal class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity
) : OneArgCallback<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        activity.hideLoading()
    }
}
