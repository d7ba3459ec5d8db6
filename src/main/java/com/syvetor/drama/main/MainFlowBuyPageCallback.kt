/*
 * Sends a new-user flag to the inner buy page. When the user group test matches, only new users
 * are sent there; otherwise every user goes, and the flag is passed along.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.OneArgCallback
import unnamed.VoidResult

class MainFlowBuyPageCallback(
    private val presenter: DramaMainPresenter
) : OneArgCallback<Any, Any> {
    /**
     * The cast throws ClassCastException unless the argument is a Boolean. dialogView is nullable,
     * so nothing happens when no view is attached.
     */
    override fun invoke(p1: Any): Any {
        val isNewUser = p1 as Boolean

        if (UserGroupTestManager.instance.isGroupMatched()) {
            if (isNewUser) {
                presenter.dialogView?.goToInnerBuyPage(isNewUser)
            }
        } else {
            presenter.dialogView?.goToInnerBuyPage(isNewUser)
        }
        return VoidResult.INSTANCE
    }
}
