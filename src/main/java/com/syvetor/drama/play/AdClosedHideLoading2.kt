/*
 * Hides the play activity's loading indicator on invocation and never reads its Boolean argument.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback

class AdClosedHideLoading2(private val activity: DramaPlayActivity) :
    OneArgCallback<Boolean, Unit> {
    override fun invoke(AuthSwitch: Boolean) {
        activity.hideLoading()
    }
}
