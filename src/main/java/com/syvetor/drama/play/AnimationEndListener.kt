/*
 * Animator listener that, once a balance animation finishes, writes the formatted sum of the
 * starting balance and the added amount into the view's balance text.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.DecimalUtils

class AnimationEndListener(
    private val currentBalance: String,
    private val addAmount: String,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // 动画结束时，确保显示最终的准确余额
        val finalAmount = DecimalUtils.addAndFormat(currentBalance, addAmount)
        view.tvBalanceNum.setText(finalAmount)
    }
}
