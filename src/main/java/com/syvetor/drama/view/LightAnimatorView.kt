/*
 * Shows a sweeping light image and a looping Lottie animation from a layout inflated into this
 * FrameLayout. playAnimations builds each animation on first use and restarts both on every call.
 * stopAnimation halts whichever animations exist.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.JvmOverloads

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root and attaching returns the root, so this field holds the view
     * itself and lookups search its inflated children.
     */
    private var contentView: View? = null
    private var lottieView: LottieAnimationView? = null

    private val lightIv: ImageView? by lazy {
        contentView?.findViewById<ImageView>(R.id.light_iv)
    }

    private var slideAnimation: Animation? = null

    init {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }


    /**
     * Before the first playAnimations call, lottieView is still null, so only the image animation
     * is cleared.
     */
    fun stopAnimation() {
        lightIv?.clearAnimation()
        lottieView?.cancelAnimation()
    }


    fun playAnimations() {
        if (slideAnimation == null) {
            // Moves the image by one of its own widths and heights, from up-left of its place to
            // down-right, every 3 s, so it sweeps diagonally across.
            slideAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f
            ).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
        lightIv?.startAnimation(slideAnimation)
        // The Lottie view is looked up and configured only once, so the asset chosen by
        // guideStatus on the first call stays for later calls.
        if(lottieView == null){
            lottieView =  contentView?.findViewById<LottieAnimationView>(R.id.lottie_animation_view)?.apply {
                if (UserUtil.guideStatus == 1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART

            }
        }
        lottieView?.playAnimation()
    }


}
