/*
 * Callback for a (Boolean, Int) result that reopens the new-user red pocket dialog through the
 * main service's runAction, only when the flag is true; the index is never read.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService

import kotlin.jvm.internal.Lambda

internal class StartMainFlowLambda4(
    private val presenter: DramaMainPresenter,
) : Lambda<Unit>(2), (Boolean, Int) -> Unit {

    override fun invoke(confirmed: Boolean, index: Int) {
        if (confirmed) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.runAction {
                presenter.dialogView?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
