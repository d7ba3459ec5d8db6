/*
 * Wires the fragment's new-user red-pocket success dialog to one first drama and then shows it
 * through the main service. Drama clicks go to a PopClickNestedCallback built for that drama. The
 * close-or-go listener takes one of two paths, picked by the withdraw flag fixed at construction,
 * and then runs the withdraw-guide test-group check. Both listeners are attached synchronously,
 * before the show step is handed to the main service.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.EmptyPlaceholder
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class NewUserRedPocketDramaCallback(private val fragment: DramaMainFragment, private val isCanWithdraw: Boolean) : TwoArgCallback<DramaItem, String, Unit> {

    override fun invoke(firstDrama: DramaItem, typeName: String) {
        fragment.newUserRedPocketSuccessDialog.setOnDramaClickListener(
            PopClickNestedCallback(firstDrama)
        )

        // With isCanWithdraw true this reports exposure on the shared float window; otherwise it
        // opens the drama player for the first drama.
        fragment.newUserRedPocketSuccessDialog.setOnCloseOrGoListener { _, _ ->
            if (isCanWithdraw) {
                DramaCommonWebView.getSharedFloatWindow().reportExposure(1, 1, firstDrama.dramaId)
            } else {
                // With no context (fragment detached) no player opens, but the test-group check
                // below still runs.
                fragment.context?.apply {
                    DramaPlayActivity.open(
                        firstDrama.dramaId, typeName + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), 1, "", this)
                }
            }

            UserUtil.isWithdrawGuideTestGroup(
                PopClickCallback(firstDrama)
            )
        }

        val mainService: IMainService = ComponentManager.getInstance().getMainService()

        mainService.execute {
            // The pop-show report is sent only when the check yields true; the dialog is shown
            // either way.
            UserUtil.isWithdrawGuideTestGroup {
                if (it) {
                    DramaEventReporter.reportPopShow(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        firstDrama
                    )
                }
            }

            fragment.newUserRedPocketSuccessDialog.show()
            // The empty event is posted 300 ms after show() is called, on the main thread.
            MainThreadPoster.postDelayed(
                { EventBus.getDefault().post(EmptyPlaceholder()) },
                300L
            )
        }
    }
}
