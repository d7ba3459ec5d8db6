/*
 * Reacts to a nullable String result for the radar red-packet view. A null result posts a
 * RecordBean with count -1, closes the dialog and resumes the radar animation. Any other value is
 * taken as the awarded amount and wired into the fanliDialog's close and go actions, and then the
 * dialog is shown with the radar animation paused.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.Function0
import unnamed.OneArgCallback
import unnamed.RecordBean
import unnamed.StringDecoder

class BigVideoAwardCallback(
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) : OneArgCallback<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Any non-null argument that is not a String fails this cast with a ClassCastException.
        when (val addBalance = p1 as String?) {
            null -> {
                EventBus.getDefault()
                    .post(RecordBean().apply { count = -1; label = StringDecoder.decode(byteArrayOf(), byteArrayOf()) })
                showRadarRedPacketsDialogCloseFun.invoke()
                view.resumeRadarAnimation()
            }

            else -> {
                view.fanliDialog.awardNumber = addBalance
                // Both actions report spotId and active, differing only in which view callback
                // receives them.
                view.fanliDialog.closeRunnable = {
                    view.getDoubleItCallback()?.invoke(validCache.spotId.toString(), active)
                    showRadarRedPacketsDialogCloseFun.invoke()
                    view.doubleItSuccessRedEnvelopeViewDone(it, addBalance)
                }
                view.fanliDialog.goRunnable = {
                    view.getToastCallback()?.invoke(validCache.spotId.toString(), active)
                    showRadarRedPacketsDialogCloseFun.invoke()
                    view.doubleItSuccessRedEnvelopeViewDone(it, addBalance)
                }
                // Both actions are assigned before show() is called, so they are already set when
                // the dialog appears.
                view.getWatchVideoCallback()?.invoke(validCache.spotId.toString(), active)
                view.pauseRadarAnimation()
                view.fanliDialog.show()
            }
        }
    }
}
