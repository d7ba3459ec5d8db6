/*
 * Spins a radar image and calls a callback at a fixed period. start builds an endless timer
 * animator that calls the given callback on each repeat, then starts a second endless animator
 * that turns the view once per sixth of that period. pause, resume and destory act on both
 * animators, and destory also sets a flag that stops further callbacks. addCircle and subCircle
 * change the timer's repeat count.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

/**
 * RadarRedPacketsCirqueView
 *
 * 旋转雷达 UI
 */
class RadarRedPacketsCirqueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var sweepAngle = 0f
    /**
     * Once true, the timer's repeat and end listeners return early, so the callback is no longer
     * called.
     */
    private var isDestory = false
    private var onlyRotation: ValueAnimator? = null

    init {
        // 使用扫描帧
        scaleType = ImageView.ScaleType.FIT_XY

        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    // 启动扫描动画 - 仅旋转动画
    private fun startScanMode(stage1Second: Int) {

        // Cancel any existing scan animation
        onlyRotation?.cancel()
        // 重置旋转角度
        rotation = 0f
        // 设置为可见
        visibility = View.VISIBLE

        // 创建旋转动画
        val rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                sweepAngle = it.animatedFraction * 360
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator() // 匀速旋转
        }

        // Calculate animation duration
        val second = stage1Second * 1000 / 6L

        // Start the continuous animation
        rotationAnimator.repeatCount = ValueAnimator.INFINITE
        // The duration is stage1Second * 1000 / 6, so 6 seconds gives 1000 ms per turn, or six
        // turns per timer period.
        rotationAnimator.setDuration(second)
        rotationAnimator.start()
        onlyRotation = rotationAnimator
    }

    fun addCircle() {
        animator?.let {
            // Continue with the animation
            it.repeatCount = (it.repeatCount) + 1
            // start replays the animator from its first value with the new repeat count.
            it?.start()
        }
    }


    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    /**
     * 启动动画
     * @param second  每段动画的时长
     * @param repeatCountMax 播放次数
     */
    fun start(second: Int, repeatCountMax: Int, STAGE_212: () -> Unit) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) return
                    STAGE_212()
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isDestory) return
                }
            })

            repeatCount = ValueAnimator.INFINITE
            // Inside apply, visibility resolves to the view, not the animator, so this shows the
            // view.
            visibility = View.VISIBLE

            // Seconds become milliseconds, so 6 gives a 6000 ms period and a callback every 6 s
            // after the first pass.
            setDuration(second * 1000L)
                .start()
        }
        startScanMode(second)
    }

    fun subCircle() {
        animator?.let {
            val newCount = (it.repeatCount) - 1
            // Negative results are clamped to zero.
            it.repeatCount = if (newCount < 0) 0 else newCount
        }
    }

}
