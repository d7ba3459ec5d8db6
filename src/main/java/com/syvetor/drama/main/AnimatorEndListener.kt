/*
 * Same end-only adapter as AnimatorEndCallback; every other Animator event stays a no-op.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        onEnd()
    }
}
