/*
 * Once an animation ends, it writes DecimalUtils.addAndFormat of the text and format, plus the
 * suffix, into the TextView, unless the text is null or empty.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import unnamed.DecimalUtils

class AnimationEndTextSetter(private val text: String?, private val format: String?, private val textView: TextView?, private val suffix: String?) :
    AnimatorListenerAdapter() {
    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        if (!TextUtils.isEmpty(text)) {
            val text = DecimalUtils.addAndFormat(
                text, format
            )
            // Kotlin concatenation turns a null suffix into the literal "null".
            textView?.text = text + suffix
        }
    }
}
