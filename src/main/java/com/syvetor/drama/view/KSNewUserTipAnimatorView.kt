/*
 * Draws a rounded-rectangle outline and animates a dash pattern around it. The outline is inset by
 * half the stroke width, so the whole stroke stays inside the view. The first onLayout builds the
 * path, measures its perimeter, splits it into four dash intervals and starts a ValueAnimator. On
 * each frame, updateDashEffect gives the shared paint a new DashPathEffect whose phase is the
 * animated value, and onDraw strokes the path with that paint. The stroke takes its colors from a
 * bitmap shader, attaching restarts an animator that already exists, and detaching cancels it.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtils2
import unnamed.StringDecoder

class KSNewUserTipAnimatorView : View {
    private var animator: ValueAnimator? = null
    private var path: Path? = null
    private var paint: Paint = Paint()
    /**
     * Stroke thickness of 6dp in pixels; buildPath and the length math inset every edge by half of
     * it.
     */
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()
    private val cornerRadius: Int = DimenUtils2.getDimenPx(R.dimen.gz_dp_20)
    val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Perimeter of the path in pixels; 0 means not yet measured, and onLayout uses that as its
     * one-time trigger.
     */
    private var pathLength = 0f
    /**
     * On/off dash lengths whose sum equals pathLength, so one dash cycle covers the outline
     * exactly once.
     */
    private var dashIntervals: FloatArray? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleRes: Int
    ) : super(context, attrs, defStyleRes)


    init {

        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // Round caps and joins soften the dash ends and the points where straight edges meet the
        // arcs.
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)

        // CLAMP on both axes draws the bitmap at its own size from the view's origin, and any area
        // beyond it repeats the bitmap's edge pixels.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }


    /**
     * Traces the outline counter-clockwise on screen: down the left edge, across the bottom, up
     * the right side and leftward along the top, with a -90 degree quarter arc at each corner.
     * Each arcTo first joins the current point to the arc start with a line. The parameters take
     * height before width.
     */
    private fun buildPath(height: Int, width: Int) {
        path?.let {
            // description of the view bounds; not used further
            val boundsText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            it.apply {


                // Starts on the left edge just below the top-left corner arc, which is where the
                // last arcTo ends.
                moveTo(
                    strokeWidth / 2,
                    strokeWidth / 2 + cornerRadius,
                )
                lineTo(strokeWidth / 2, height - cornerRadius - strokeWidth / 2)

                arcTo(
                    RectF(
                        strokeWidth / 2,
                        height - strokeWidth / 2 - cornerRadius * 2,
                        strokeWidth / 2 + cornerRadius * 2,
                        height - strokeWidth / 2
                    ), 180f, -90f
                )

                lineTo(width - strokeWidth / 2 - cornerRadius, height - strokeWidth / 2)

                arcTo(
                    RectF(
                        width - strokeWidth / 2 - cornerRadius * 2,
                        height - strokeWidth / 2 - cornerRadius * 2,
                        width - strokeWidth / 2,
                        height - strokeWidth / 2
                    ), 90f, -90f
                )

                lineTo(width - strokeWidth / 2, strokeWidth / 2 + cornerRadius)

                arcTo(
                    RectF(
                        width - strokeWidth / 2 - cornerRadius * 2,
                        strokeWidth / 2,
                        width - strokeWidth / 2,
                        strokeWidth / 2 + cornerRadius * 2
                    ), 0f, -90f
                )

                lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)

                arcTo(
                    RectF(
                        strokeWidth / 2,
                        strokeWidth / 2,
                        strokeWidth / 2 + cornerRadius * 2,
                        strokeWidth / 2 + cornerRadius * 2
                    ), 270f, -90f
                )
            }

        }
    }

    /**
     * Moves the dash phase from 0 to the full perimeter every 3 s in a linear, restarting loop, so
     * the pattern goes once around the outline per cycle with no jump. The animator is created
     * only once, and later calls just start it again.
     */
    private fun startDashAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { updateDashEffect(this@KSNewUserTipAnimatorView, it) }

            }

        }
        animator?.start()
    }

    private fun stopDashAnimation() {
        animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only resumes an animator that an earlier layout created; the first start comes from
        // onLayout.
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    companion object {
        /**
         * Runs on every frame and does nothing until dashIntervals exists. The cast to Float holds
         * because the animator comes from ofFloat.
         */
        private fun updateDashEffect(view: KSNewUserTipAnimatorView, animator: ValueAnimator) {
            view.dashIntervals?.let {
                val paint = view.paint
                paint.pathEffect = DashPathEffect(it, animator.animatedValue as Float)
                view.invalidate()
            }

        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        path?.let {
            canvas?.drawPath(it, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is built only on the first layout, so later size changes keep the first
        // geometry.
        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        // Example: width 200, height 100, stroke 6 and radius 20 give straight runs of 154 and 54,
        // so pathLength = 2*54 + 2*154 + 2*pi*20 ≈ 541.7.
        if (pathLength == 0f) {
            //根据宽高计算出路径的总长度和
            pathLength = (2 * (bottom - top - strokeWidth - 2 * cornerRadius)
                    + 2 * (right - left - strokeWidth - 2 * cornerRadius)
                    + 2 * Math.PI * cornerRadius).toFloat()

            // One quarter-circle arc, about 31.4 for radius 20; each of the four intervals gets
            // one, so together they use up all four arcs.
            var extraTop = (2 * Math.PI * cornerRadius / 4).toFloat()

            // The width fractions 3/4+1/4+1/3+2/3 and the height fractions 3/4+1/2+1/2+1/4 each
            // total 2, so the intervals sum to pathLength; for the example they come to about
            // 187.4, 96.9, 109.8 and 147.6.
            dashIntervals = floatArrayOf(
                extraTop + (3 * (right - left - strokeWidth - 2 * cornerRadius) / 4) + (3 * (bottom - top - strokeWidth - 2 * cornerRadius) / 4).toFloat(),
                extraTop + ((right - left - strokeWidth - 2 * cornerRadius) / 4) + ((bottom - top - strokeWidth - 2 * cornerRadius) / 2).toFloat(),
                extraTop + ((right - left - strokeWidth - 2 * cornerRadius) / 3) + ((bottom - top - strokeWidth - 2 * cornerRadius) / 2).toFloat(),
                extraTop + ((right - left - strokeWidth - 2 * cornerRadius) / 3 * 2) + ((bottom - top - strokeWidth - 2 * cornerRadius) / 4).toFloat(),
            )
            startDashAnimation()
        }
    }

}
