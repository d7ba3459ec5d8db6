/*
 * Shows a reward dialog that cannot be cancelled, with a continuously spinning image, amounts read
 * from the assigned activity data, and three exits. init wires the views and builds the rotation
 * animator once; onStart fills the amount texts from progressRedpackBean and starts the spin;
 * onStop cancels it. Each button dismisses the dialog before invoking its callback, so callers
 * should set the callbacks and progressRedpackBean before the dialog is shown.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.ActivityInfo2
import unnamed.DecimalUtils
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.ViewLocationUtils

class DoubleItRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Views are looked up lazily on first access, after the content layout is set; each is
     * nullable and every use is null-safe.
     */
    private val ivRedPack: View? by lazy {
        findViewById(R.id.iv_red_pack_ani)
    }

    private val ivRedPocket: View? by lazy {
        findViewById(R.id.iv_red_pocket)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvRedEnvelopeBottom: TextView? by lazy {
        findViewById(R.id.tv_red_envelope_bottom)
    }
    private val tvGiveUup: TextView? by lazy {
        findViewById(R.id.give_up)
    }

    /**
     * Built once in init and reused across show/hide cycles; onStart starts it and onStop cancels
     * it.
     */
    private var animator: ValueAnimator? = null

    var watchVideoRunnable: (() -> Unit)? = null
    /**
     * Receives the pocket view's on-screen location, or null when that view is absent.
     */
    var giveUpRunnable: OneArgCallback<IntArray?, Unit>? = null
    var closeRunnable: (() -> Unit)? = null

    var progressRedpackBean: ActivityInfo2? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, so only the three buttons end
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 10000
        // Rotation is computed from the fraction, not the animated value: at 5000 ms the fraction
        // is 0.5, giving 180 degrees, so one full turn takes 10 s and repeats.
        animator.addUpdateListener { animation ->
            ivRedPack?.rotation = animation.animatedFraction * 360f
        }
        this.animator = animator
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }

        tvGiveUup?.setOnClickListener {
            // on-screen location of the red pocket, handed to the give-up callback
            val rect = ivRedPocket?.let { it1 -> ViewLocationUtils.helper.location(it1) }
            dismiss()
            giveUpRunnable?.invoke(rect)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a bean the amount texts keep their layout values; they are refreshed on every
        // start.
        progressRedpackBean?.let {
            it.achieveCondition.circleAward?.let { list ->
                if (list.isNotEmpty()) {
                    // Only the last circleAward entry is shown, both as the "+" balance and
                    // appended to the give-up label; a null or empty list leaves these two texts
                    // unchanged.
                    list[list.size - 1].let { data ->
                        val amount = DecimalUtils.formatDouble(data)
                        tvBalanceNum?.text = "+${amount}"
                        tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${amount}"
                    }
                }
            }
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(it.awardNumber)
        }
        // Each start runs the spin from zero again because onStop cancelled it.
        animator?.start()
    }


    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
