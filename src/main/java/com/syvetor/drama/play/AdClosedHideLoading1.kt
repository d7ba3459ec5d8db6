package com.syvetor.drama.play

class AdClosedHideLoading1(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(IsSkipAdAuth: Boolean) {
        activity.hideLoading()
    }
}
