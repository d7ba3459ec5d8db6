/*
 * Handles a successful award claim. It clears a cached user flag, passes the red-packet price to
 * the reporter through the red-pocket service, and then reports the result. That is a dialog
 * update in normal mode, or a delayed EventBus event in quiet mode.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventReporter
import unnamed.EmptyPlaceholder
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.ReceiveAwardBean

class ReceiveAwardSuccessCallback constructor(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) :
    OneArgCallback<ReceiveAwardBean, Unit> {
    override fun invoke(it: ReceiveAwardBean) {
        // The flag is reset before anything else, so later reads no longer see the cached value.
        UserUtil.cachedGroupFlag = false

        // The price update runs through the red-pocket service's `post`, not directly on this
        // call.
        ComponentManager.instance().redPocketService().post {
            DramaEventReporter.setRedpacketPrice(it.redpacketPrice)
        }

        if (!quiet) {
            presenter.dialogView?.receiveAward(true, it)
        } else {
            // Quiet mode shows no dialog. Instead it posts an `EmptyPlaceholder` event on the
            // default EventBus after 300 ms, so subscribers can react.
            MainThreadPoster.runDelayed({
                EventBus.getDefault().post(
                    EmptyPlaceholder()
                )
            }, 300)
        }
    }
}
