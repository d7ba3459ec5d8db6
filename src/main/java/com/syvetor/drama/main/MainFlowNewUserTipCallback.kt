/*
 * Shows the new-user tip only when the Boolean argument is true; false leaves the view untouched,
 * and the void result is returned in both cases.
 */
package com.syvetor.drama.main

import unnamed.OneArgCallback
import unnamed.VoidResult

class MainFlowNewUserTipCallback(
    private val presenter: DramaMainPresenter
) : OneArgCallback<Any, Any> {
    override fun invoke(p1: Any): Any {
        val isNewUser = p1 as Boolean
        if (isNewUser) {
            presenter.dialogView?.showNewUserTip(isNewUser)
        }
        return VoidResult.INSTANCE
    }

}
