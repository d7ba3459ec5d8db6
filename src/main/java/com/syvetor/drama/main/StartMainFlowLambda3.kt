/*
 * Runs when a (Boolean, Int) callback fires with true, ignoring the index. It shows the new-user
 * red pocket loading view, stamps the presenter's start time, then starts the inner screen ad load
 * and the inner ad timer, with presenter-bound action objects as the callbacks.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService

import kotlin.jvm.internal.Lambda

import unnamed.StringDecoder

internal class StartMainFlowLambda3(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : Lambda<Unit>(2), (Boolean, Int) -> Unit {

    override fun invoke(confirmed: Boolean, index: Int) {
        if (confirmed) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.runAction {
                presenter.dialogView?.showNewUserRedPocketLoadingView()
                // Stamped before the ad load and timer start, so it marks when this attempt began.
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), NewUserRedPocketDismissCallback(presenter), ShowNewUserDialogAction(presenter))
                presenter.startInnerAdTimer(ReportAndShowDialogAction(presenter))
            }
        }
    }
}
