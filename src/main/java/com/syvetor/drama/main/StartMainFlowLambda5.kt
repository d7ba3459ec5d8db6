/*
 * On a true flag, shows the second loading view, stamps the presenter's start time and starts both
 * the inner screen ad load and the inner ad timer. The ad's Boolean result, its second callback
 * and the timer each dismiss that loading view, show the new-user tip, or both.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService

import kotlin.jvm.internal.Lambda

import unnamed.DramaEventReporter
import unnamed.StringDecoder

internal class StartMainFlowLambda5(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : Lambda<Unit>(2), (Boolean, Int) -> Unit {

    override fun invoke(confirmed: Boolean, index: Int) {
        if (confirmed) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.runAction {
                presenter.dialogView?.showNewUserRedPocketLoadingView2()
                presenter.startTime = System.currentTimeMillis()
                // A true result only dismisses the loading view. A false result also shows the
                // tip, so the user is not left without a prompt.
                presenter.loadAndShowNewUserInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), { ok ->
                    if (ok) {
                        presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
                    } else {
                        presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
                        presenter.dialogView?.showNewUserTip(true)
                    }
                }, { presenter.dialogView?.showNewUserTip(true) })
                // When the timer expires, it reports an event and then reaches the same end state
                // as a false ad result.
                presenter.startInnerAdTimer({
                    DramaEventReporter.reportStateEleven()
                    presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
                    presenter.dialogView?.showNewUserTip(true)
                })
            }
        }
    }
}
