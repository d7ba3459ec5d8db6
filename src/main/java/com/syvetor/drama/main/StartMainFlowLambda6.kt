/*
 * Runs the new-user red pocket flow when a (Boolean, Int) callback reports true. It shows the
 * loading view, stamps the start time, then starts the inner screen ad load and the inner ad
 * timer. The ad result callback and the timer both dismiss the loading view, then request a
 * compare ad and two ACompareLoadCenter loads for this activity. Only the true result skips
 * reopening the red pocket dialog.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.a.ACompareLoadCenter

import kotlin.jvm.internal.Lambda

import unnamed.DramaEventReporter
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserGroupTexts

internal class StartMainFlowLambda6(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : Lambda<Unit>(2), (Boolean, Int) -> Unit {

    override fun invoke(confirmed: Boolean, index: Int) {
        if (confirmed) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.runAction {
                presenter.dialogView?.showNewUserRedPocketLoadingView()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), { ok ->
                    if (ok) {
                        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
                        // On success, loadCompareAd gets the two-argument form with the user-group
                        // button text. The failure and timeout paths add true as a third argument.
                        presenter.loadCompareAd(activity, UserGroupTexts.getButtonText())
                        // decoded values are not used
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Two loads are queued in the same activity, each with its own decoded
                        // first argument.
                        ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                        ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    } else {
                        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
                        presenter.dialogView?.showNewUserRedPocketDialog(true)
                        // On failure, the dialog is reopened before the compare ad is requested,
                        // so the user sees it while the loads run.
                        presenter.loadCompareAd(activity, UserGroupTexts.getButtonText(), true)
                        // decoded values are not used
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                        ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    }
                }, { presenter.dialogView?.showNewUserRedPocketDialog(true); MainThreadPoster.postDelayed({ presenter.checkAndShowRedPocket() }, 200L) })
                // When the timer expires, it reports an event and then repeats the false-result
                // steps exactly, including the two ACompareLoadCenter loads.
                presenter.startInnerAdTimer({
                    DramaEventReporter.reportStateEleven()
                    presenter.dialogView?.dismissNewUserRedPocketLoadingView()
                    presenter.dialogView?.showNewUserRedPocketDialog(true)
                    presenter.loadCompareAd(activity, UserGroupTexts.getButtonText(), true)
                    // decoded values are not used
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                })
            }
        }
    }
}
