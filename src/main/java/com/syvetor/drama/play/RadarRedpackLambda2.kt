/*
 * When invoked, asks the activity's presenter to show ad info.
 */
package com.syvetor.drama.play

class RadarRedpackLambda2(
    private val activity: DramaPlayActivity,
) : () -> Unit {
    override fun invoke() {
        activity.presenter.showAdInfo()
    }
}
