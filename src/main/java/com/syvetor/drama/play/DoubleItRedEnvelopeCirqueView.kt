/*
 * Draws a filled circle with a gradient ring that sweeps clockwise from the top as a ValueAnimator
 * runs. The animator's fraction drives sweepAngle, and each update redraws the view. Layout must
 * happen before the first draw because onLayout sets the centre, radius and arc bounds that onDraw
 * and the lazily built arc paint read. After animate() has built the animator, callers can pause,
 * resume, restart or cancel it and change its repeat count.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtils2
import unnamed.StringDecoder

/**
 * 红包环形进度动画
 */
class DoubleItRedEnvelopeCirqueView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Set only by cancel(). Nothing here clears it, so once set, the end and repeat callbacks stay
     * silent for any later animator too.
     */
    private var cancelled = false
    private var radius = 0f

    // 画笔相关属性
    private val circlePaint by lazy{
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color =Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Built lazily on first draw, after onLayout, so the gradient is centred on the laid-out
     * centre. It keeps that centre if the size later changes.
     */
    private val arcPaint by lazy{
        Paint().apply {
            isAntiAlias = true
            strokeWidth = centerStrokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            shader = SweepGradient(
                centerX,
                centerY,
                centerGradientColors
                , null
            ).apply {
                // Rotating the gradient by -90° lines its start up with the arc's start at the
                // top.
                setLocalMatrix(Matrix().apply {
                    setRotate(
                        -90f,
                        centerX, centerY
                    )
                })
            }
        }
    }

    // 计算属性
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Stays null until the first layout, and onDraw skips the arc while it is null.
     */
    private var arcBounds: RectF? = null

    // 动画属性
    private var sweepAngle = 0f
    private var animator: ValueAnimator? = null

    private val centerStrokeWidth: Float = DimenUtils2.getDimension(R.dimen.gz_dp_3)
    private val centerGradientColors: IntArray = intArrayOf()

    // 开始动画
    fun animate(
        duration:Int,
        infiniteCount:Int,
        repeatListenerLambda: () -> Unit,
        endListenerLambda: () -> Unit
    ) {
        // Each call replaces the stored animator, so the control methods below act only on the
        // newest one.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animator ->
                sweepAngle = animator.animatedFraction * 360f
                invalidate()
            }

            interpolator = LinearInterpolator()
            addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // ValueAnimator.cancel() also fires onAnimationEnd, and this check keeps a
                    // cancel from reporting completion.
                    if(cancelled) return
                    endListenerLambda()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if(cancelled) return
                    repeatListenerLambda()
                }
            })

            // A negative count gives a single 300 ms run with no repeat count set. Otherwise
            // duration is in seconds, so 5 gives 5000 ms.
            val interval=if(infiniteCount<0) 300L else(duration*1000L)

            if(infiniteCount>=0){
                // A count of 2 means three laps and two repeat callbacks.
                setRepeatCount(infiniteCount)
            }

            this.duration = interval
            start()
        }

    }

    fun pause() {
        animator?.pause()
    }

    /**
     * Adds one lap to the current animator. It does nothing if animate() has not run.
     */
    fun incrementRepeatCount(){
        val count = animator?.repeatCount ?: 0
        animator?.repeatCount = count+1
    }

    fun start2() {
        animator?.start()
    }

    fun resume() {
        animator?.resume()
    }

    fun decrementRepeatCount(){
        val count = animator?.repeatCount ?: 0
        val newCount = count-1
        // Clamped so that lowering the count from 0 keeps it at 0.
        animator?.repeatCount = if(newCount<0) 0 else newCount
    }

    fun cancel() {
        cancelled=true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            // 绘制背景圆
            drawCircle(centerX, centerY, radius, circlePaint)

            // 绘制进度扇形
            arcBounds?.let {
                // useCenter is false, so only the stroked ring is drawn, not a pie slice.
                drawArc(
                    it,
                    -90f, // 从顶部开始
                    sweepAngle,
                    false,
                    arcPaint
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 计算居中坐标和半径
        centerX = width / 2f
        centerY = height / 2f
        // The radius comes from the width alone, so the view is expected to be square.
        radius = width / 2f

        // 配置扇形绘制区域
        arcBounds = RectF(
            0f + centerStrokeWidth / 2,
            0f + centerStrokeWidth / 2,
            width - centerStrokeWidth / 2,
            height - centerStrokeWidth / 2
        )
    }

}
