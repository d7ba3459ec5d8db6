/*
 * Hides the play activity's loading indicator when invoked; the Boolean argument is ignored.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback

class AdClosedHideLoading1(private val activity: DramaPlayActivity) : OneArgCallback<Boolean, Unit> {
    override fun invoke(IsSkipAdAuth: Boolean) {
        activity.hideLoading()
    }
}
