/*
 * Only a true isNewUser has any effect: the dialog is shown inside the main service's runOnReady
 * callback, and is skipped when the presenter has no dialog view.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

/** 신규 사용자이면 메인 서비스를 거쳐 신규 사용자 홍바오 대화상자를 표시함 */
internal class NewUserStartCallback(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(isNewUser: Boolean, remainingTimes: Int) {
        if (isNewUser) {
            ComponentManager.getInstance().getMainService().apply {
                runOnReady {
                    presenter.dialogView?.showNewUserRedPocketDialog(true)
                }
            }
        }
    }
}
