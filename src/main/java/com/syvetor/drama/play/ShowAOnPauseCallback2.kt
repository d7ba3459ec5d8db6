/*
 * Shows the presenter's pre-play screen for the activity only when presenter.isVipLevel accepts
 * the code; other codes are ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.OneArgCallback

class ShowAOnPauseCallback2(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : OneArgCallback<Int, Unit> {

    override fun invoke(sourceCode: Int) {
        if (presenter.isVipLevel(sourceCode)) {
            presenter.showPrePlay(activity)
        }
    }
}
