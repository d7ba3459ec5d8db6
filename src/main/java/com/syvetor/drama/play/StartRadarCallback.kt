/*
 * Starts the radar animation for an added amount. When the animation reports a position and two
 * end actions, this fills in the big view dialog and shows it; the second lambda sets the big red
 * pocket image.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R

import unnamed.Callback2
import unnamed.Function0

class StartRadarCallback(private val view: RadarRedPacketsView,
                         private val active: Boolean,
                         private val validCache: ValidCache,
                         private val showRadarRedPacketsDialogCloseFun: Function0<Unit>) : Callback2<String, Unit> {
    override fun invoke(addBalance: String) {
        // The first argument passed is the negation of active.
        view.startRadarAnimation(!active, { xy, endAni, endNoAni ->
            view.bigViewDialog.addBalance = addBalance
            // Going on ends the animation without playing it, starts the big video and reports
            // through the start callback.
            view.bigViewDialog.goRunnable = {
                endNoAni.invoke()
                view.startWatchBigVideo(validCache, active, showRadarRedPacketsDialogCloseFun)
                view.getStartCallback()?.invoke(addBalance, "${validCache.value}", active)
            }

            // Closing ends with the animation, resumes the radar paused below, then runs the close
            // function and the confirm callback.
            view.bigViewDialog.closeRunnable = {
                endAni.invoke()
                view.resumeRadarAnimation()
                showRadarRedPacketsDialogCloseFun.invoke()
                view.getConfirmCallback()?.invoke(addBalance, "${validCache.value}", active)
            }
            view.bigViewDialog.xy(xy)
            view.getBalanceCallback()?.invoke(addBalance, "${validCache.value}", active)
            view.pauseRadarAnimation()
            view.bigViewDialog.show()
        }, {
            view.bigRedPocketImage?.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }
}
