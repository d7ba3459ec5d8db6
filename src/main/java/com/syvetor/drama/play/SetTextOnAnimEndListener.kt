/*
 * When the animation ends, shows the captured balance plus the added amount, formatted, in the
 * balance text.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import unnamed.DecimalUtils

class SetTextOnAnimEndListener(
    private val balance: String,
    private val addBalance: String,
    private val view: RadarRedPacketsView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // For example, "10.00" and "2.50" sum to 12.50 before formatting.
        val formatterNum = DecimalUtils.addAndFormat(balance, addBalance)
        view.balanceUnitText.text = formatterNum
    }
}
