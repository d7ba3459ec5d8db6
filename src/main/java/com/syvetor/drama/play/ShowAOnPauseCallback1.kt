/*
 * Shows the presenter's pre-play screen for the given activity when the code passes any of seven
 * UserUtil source-code checks; all other codes do nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.OneArgCallback

class ShowAOnPauseCallback1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : OneArgCallback<Int, Unit> {

    override fun invoke(sourceCode: Int) {
        // The checks are joined by OR, so evaluation stops at the first one that passes.
        if (UserUtil.isSourceCode1005(sourceCode)
            || UserUtil.isSourceCode1102(sourceCode)
            || UserUtil.isSourceCode1103(sourceCode)
            || UserUtil.isSourceCode1107(sourceCode)
            || UserUtil.isSourceCode1106(sourceCode)
            || UserUtil.isSourceCode1108(sourceCode)
            || UserUtil.isSourceCode1104(sourceCode)
        ) {
            presenter.showPrePlay(activity)
        }
    }
}
