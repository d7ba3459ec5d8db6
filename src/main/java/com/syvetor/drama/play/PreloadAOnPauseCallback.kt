package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

internal class PreloadAOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter,
) : (Int) -> Unit {
    override fun invoke(c: Int) {
        when (c) {
            1 -> {
                DataCenter.instance.getWithdrawGuide(
                    PreloadAOnPauseStateOneCallback(activity)
                )
            }

            4 -> {
                DataCenter.instance.getWithdrawGuide(
                    PreloadAOnPauseStateFourCallback(presenter, activity)
                )
            }

            5 -> {
                DataCenter.instance.getWithdrawGuide(
                    PreloadAOnPauseStateFiveCallback(activity)
                )
            }
        }
    }
}
