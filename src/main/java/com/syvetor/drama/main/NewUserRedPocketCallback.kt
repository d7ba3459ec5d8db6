/*
 * Routes the new-user red pocket result: a code accepted by isSourceCode8 triggers the guide
 * check, and every other code shows the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserRedPocketCallback(private val fragment: DramaMainFragment): (Int) -> Unit {
    override fun invoke(sourceCode: Int) {
        when {
            UserUtil.isSourceCode8(sourceCode) -> {
                fragment.checkShowGuide()
            }
            else -> {
                fragment.showNewUserTip(true)
            }
        }
    }
}
