/*
 * Routes an integer state code from the pause flow to a matching follow-up callback, which is
 * handed to DataCenter.getWithdrawGuideTest as that request's callback.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

internal class PreloadAOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter,
) : (Int) -> Unit {
    override fun invoke(c: Int) {
        // Only codes 1, 4 and 5 start a request; any other value matches no branch and does
        // nothing.
        when (c) {
            1 -> {
                DataCenter.instance.getWithdrawGuideTest(
                    PreloadAOnPauseStateOneCallback(activity)
                )
            }

            4 -> {
                // State 4 is the only branch that needs the presenter, which its callback uses for
                // the VIP-level check.
                DataCenter.instance.getWithdrawGuideTest(
                    PreloadAOnPauseStateFourCallback(presenter, activity)
                )
            }

            5 -> {
                DataCenter.instance.getWithdrawGuideTest(
                    PreloadAOnPauseStateFiveCallback(activity)
                )
            }
        }
    }
}
