/*
 * Shows the new-user red pocket dialog at once, then posts a red pocket check to the main thread
 * 200 ms later, and returns the shared void result.
 */
package com.syvetor.drama.main

import unnamed.MainThreadPoster
import unnamed.NoArgCallback
import unnamed.VoidResult

class MainFlowDelayedTipAction(
    private val presenter: DramaMainPresenter
) : NoArgCallback<Any> {
    override fun invoke(): Any {
        presenter.dialogView?.showNewUserRedPocketDialog(true)
        MainThreadPoster.postDelayed(Runnable {
            presenter.checkAndShowRedPocket()
        }, 200)
        return VoidResult.INSTANCE
    }
}
