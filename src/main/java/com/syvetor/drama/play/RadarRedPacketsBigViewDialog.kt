/*
 * Shows a non-cancelable red-packet reward dialog that pops its content in with a scale overshoot
 * and keeps the go button pulsing. Before showing, a caller sets addBalance, optionally a bounds
 * array through xy(), and the goRunnable and closeRunnable callbacks. onStart reads these to fill
 * the balance text, set the pop pivot and start both animator sets, and onStop cancels them. The
 * close and go buttons each store ViewLocationUtils.getLocation of the red pocket image and pass
 * it to their callback after dismissing.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewLocationUtils
import kotlin.math.abs

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    private val clRoot: View? by lazy { findViewById(R.id.cl_root) }

    private val ivGo: View? by lazy { findViewById(R.id.iv_go) }

    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }

    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }

    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }

    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }

    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }

    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }

    private val tvBalanceBottomDesc: TextView? by lazy { findViewById(R.id.tv_balance_bottom_desc) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun init() {
        super.init()
        // Both flags are off, so the dialog closes only through the close or go buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The location is taken before the shrink starts, while the image is still at full
            // scale.
            ivRedPocket?.let {
                ivRedPocketPosition = ViewLocationUtils.getLocation(it)
            }
            clRoot?.animate()?.setDuration(300)?.scaleX(0f)?.scaleY(0f)?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    dismissNoAnimation()
                    // Clearing the listener keeps this end callback from firing again on a later
                    // animate() run of clRoot.
                    clRoot?.animate()?.setListener(null)
                    // If ivRedPocket was not found, the last stored position is passed, which is
                    // null until a position has been stored.
                    closeRunnable?.invoke(ivRedPocketPosition)
                }
            })?.start()
        }
        findViewById<View?>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewLocationUtils.getLocation(it)
            }
            // Unlike close, go dismisses at once with no shrink animation.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    /**
     * Copied into tvBalanceNum each time onStart runs, and null leaves the layout's text
     * untouched.
     */
    var addBalance: String? = null
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    /**
     * Holds x, y, width and height set through xy(), and null keeps the view's default pivot.
     */
    private var xy: IntArray? = null
    private var ivRedPocketPosition: IntArray? = null

    override fun onStart() {
        super.onStart()
        addBalance?.let { tvBalanceNum?.text = it }

        clRoot?.let { root ->
            root.scaleX = 0f
            root.scaleY = 0f
            val xy = xy
            if (xy != null) {
                // Pivot on the center of the x, y, width, height bounds
                root.pivotX = xy[0] + abs(xy[2].toFloat()) / 2f
                // For example, xy = [100, 200, 60, -40] gives pivotX 130 and pivotY 220, since abs
                // lets a negative size still reach the center.
                root.pivotY = xy[1] + abs(xy[3].toFloat()) / 2f
            }
            // Cancelling any earlier set keeps a repeated onStart from running two animators on
            // the same view.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                // With linear keyframes, the scale goes from 0 to 1.2 by 150 ms, then back to 1 by
                // 300 ms.
                playTogether(ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val f = it.animatedValue as Float
                        clRoot?.scaleX = f
                        clRoot?.scaleY = f
                    }
                })
                start()
            }
        }

        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 300
                addUpdateListener {
                    val f = it.animatedValue as Float
                    ivGo?.scaleX = f
                    ivGo?.scaleY = f
                }
            }, ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 880
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val f = it.animatedValue as Float
                    ivGo?.scaleX = f
                    ivGo?.scaleY = f
                }
            })
            start()
        }
    }

    /**
     * Must be called before the dialog starts, because onStart reads the bounds to set the pivot.
     */
    fun xy(it: IntArray) {
        xy = it
    }

    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        // The go pulse never ends on its own, so this cancel is what stops it.
        ivGoAni?.cancel()
    }

    /**
     * Both callbacks run after dismissal and receive the red pocket location, which may be null.
     */
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null
}
