/*
 * When the animation ends, hides the big red pocket image (INVISIBLE keeps its layout space) and
 * then runs the callback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import unnamed.Function0

class HideImageOnAnimEndListener(
    private val view: RadarRedPacketsView,
    private val callback: Function0<Unit>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // If the image is null, only the hiding step is skipped.
        view.bigRedPocketImage?.visibility = View.INVISIBLE
        callback.invoke()
    }
}
