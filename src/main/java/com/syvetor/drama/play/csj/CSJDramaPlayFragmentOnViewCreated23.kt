/*
 * Callback that sets the top margin of the arrow and top-episode views from two flags. It uses
 * dp62 only in one state and dp16 otherwise. Each view is updated in a posted task.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda
import unnamed.TwoArgCallback

class CSJDramaPlayFragmentOnViewCreated23(private val fragment: CSJDramaPlayFragment) :
    Lambda<Unit>(2), TwoArgCallback<Any?, Any?, Unit> {
    override fun invoke(isDetachedForActivityResult: Any?, previousState: Any?) =
        invoke(isDetachedForActivityResult as Boolean, (previousState as Number).toInt())
    fun invoke(isDetachedForActivityResult: Boolean, previousState: Int) {
        var margin = fragment.dp16
        // Both conditions must hold: (true, 2) gives dp62, while (true, 1) or (false, 2) keep
        // dp16.
        if (isDetachedForActivityResult && previousState == 2) {
            margin = fragment.dp62
        }

        fragment.ivArrow?.let { view ->
            view.post {
                (view.layoutParams as FrameLayout.LayoutParams).topMargin = margin
                // Changing layoutParams in place does not trigger a layout pass by itself.
                view.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let { view ->
            view.post {
                (view.layoutParams as FrameLayout.LayoutParams).topMargin = margin
                view.requestLayout()
            }
        }
    }
}
