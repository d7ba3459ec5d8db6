/*
 * Shows the presenter's pre-play screen for the activity only when UserUtil.isSourceCode2001
 * accepts the code, and otherwise does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.OneArgCallback

class ShowAOnPauseCallback3(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : OneArgCallback<Int, Unit> {

    override fun invoke(sourceCode: Int) {
        if (UserUtil.isSourceCode2001(sourceCode)) {
            presenter.showPrePlay(activity)
        }
    }
}
