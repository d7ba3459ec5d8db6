/*
 * When its animation starts, passes the ints and two actions to callback, which chooses what to
 * run. The first action stops the red pocket set and hides the lottie and light images. It then
 * shows the big red pocket image and slides it from the end translation back to the start
 * translation over 500 ms. The second action calls showRadarRedPacket and clears the animation
 * container.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.Callback32
import unnamed.Function0
import unnamed.StringDecoder

class RadarRedPacketStartListener(
    private val callback: Callback32<IntArray?, Function0<Unit>, Function0<Unit>, Unit>,
    private val ints: IntArray?,
    private val view: RadarRedPacketsView,
    private val endTranslationX: Float,
    private val startTranslationX: Float,
    private val endTranslationY: Float,
    private val startTranslationY: Float,
    private val showRadarRedPacket: Function0<Unit>
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        callback.invoke(
            ints,
            {
                view.run {
                    // This is checked before the cancel below, because a cancelled set no longer
                    // reports that it is running.
                    if (redPocketAnimatorSet?.isRunning == true) {
                        animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    }
                    redPocketAnimatorSet?.cancel()
                    lottieView?.visibility = View.INVISIBLE
                    lightImage?.visibility = View.INVISIBLE
                    bigRedPocketImage?.visibility = View.VISIBLE
                    // Cancelling the old set keeps two sets from driving the same image
                    // translations at once.
                    radarAnimatorSet?.cancel()
                    // The new set is stored only after it has been started
                    radarAnimatorSet = AnimatorSet().apply {
                        // Values run from end to start: with endTranslationX 200 and
                        // startTranslationX 0, translationX goes from 200 to 0.
                        val animatorX = ValueAnimator.ofFloat(endTranslationX, startTranslationX)
                        animatorX.interpolator = AccelerateInterpolator()
                        animatorX.duration = 500L
                        animatorX.addUpdateListener {
                            // animatedValue is a Float because the animator was built with
                            // ofFloat.
                            bigRedPocketImage?.translationX = it.animatedValue as Float
                        }

                        val animatorY = ValueAnimator.ofFloat(endTranslationY, startTranslationY)
                        animatorY.interpolator = AccelerateInterpolator()
                        animatorY.duration = 500L
                        animatorY.addUpdateListener {
                            bigRedPocketImage?.translationY = it.animatedValue as Float
                        }

                        playTogether(animatorX, animatorY)
                        addListener(HideImageOnAnimEndListener(view, showRadarRedPacket))
                        start()
                    }
                }
            },
            {
                showRadarRedPacket.invoke()
                view.animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                view.animContainer.removeAllViews()
            }
        )
    }
}
