/*
 * Takes a source code and, when UserUtil.isSourceCode8 accepts it, runs the fragment's guide
 * check; for any other code it shows the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.OneArgCallback

class CloseOrGoCallback(private val fragment: DramaMainFragment) : OneArgCallback<Int, Unit> {
    override fun invoke(sourceCode: Int) {
        if (UserUtil.isSourceCode8(sourceCode)) {
           fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
