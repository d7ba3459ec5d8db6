/*
 * Adapts a plain lambda to an Animator listener and fires it only when the animation ends.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画结束监听
 */
class AnimatorEndCallback(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    /**
     * Android also calls this after onAnimationCancel, so a cancelled animation still runs onEnd.
     */
    override fun onAnimationEnd(animation: Animator?) {
        onEnd()
    }
}
