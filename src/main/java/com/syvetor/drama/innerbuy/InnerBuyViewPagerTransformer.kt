/*
 * Scales ViewPager2 pages by their distance from the centered page, so the side pages shrink
 * toward the middle. Within one page of center the scale is 0.7 + 0.3 × (1 − |position|). Beyond
 * that it stays at 0.7.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 缩放效果
 */
class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {
    // 缩小比例
    private val mMinScale = 0.7f
    private val mDefaultScale = 1.0f
    override fun transformPage(view: View, position: Float) {
        val ViewPager = view.width
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (ViewPager / 2).toFloat()
        // Pages on the left pivot on their right edge, and pages on the right pivot on their left
        // edge, so each shrinks toward the current page. For example, position -0.5 gives 0.7 +
        // 0.3 × 0.5 = 0.85.
        if (position < -1) {
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = ViewPager.toFloat()
        } else if (position <= 1) {
            if (position < 0) {
                val f =
                    mMinScale + (mDefaultScale - mMinScale) * (1 + position)
                view.scaleX = f
                view.scaleY = f
                view.pivotX = ViewPager.toFloat()
            } else {
                val f =
                    mMinScale + (mDefaultScale - mMinScale) * (1 - position)
                view.scaleX = f
                view.scaleY = f
                view.pivotX = 0f
            }
        } else {
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
