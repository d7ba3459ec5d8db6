package com.syvetor.drama.play

class AdClosedHideLoading2(private val activity: DramaPlayActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(AuthSwitch: Boolean) {
        activity.hideLoading()
    }
}
