package com.syvetor.drama.play

internal class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        activity.hideLoading()
    }
}
