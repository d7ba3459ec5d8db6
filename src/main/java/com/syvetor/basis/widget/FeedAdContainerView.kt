package com.syvetor.basis.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 叠在网页上的信息流广告层：每个广告视图由 [addAdView] 放入，由 [moveAdView] 移到页面给出的位置，
 * [setCenter] 决定是否水平居中。
 */
class FeedAdContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val centered = HashMap<View, Boolean>()

    fun addAdView(width: Int, adView: ViewGroup) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        val lp = LayoutParams(if (width > 0) width else LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        adView.visibility = View.INVISIBLE
        addView(adView, lp)
    }

    fun moveAdView(adView: ViewGroup, left: Int, top: Int, show: Boolean, center: Boolean) {
        if (adView.parent !== this) return
        val location = IntArray(2)
        getLocationInWindow(location)
        centered[adView] = center
        adView.translationX = if (center) ((width - adView.width) / 2).toFloat() else (left - location[0]).toFloat()
        adView.translationY = (top - location[1]).toFloat()
        adView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun setCenter(adView: ViewGroup?, center: Boolean) {
        if (adView == null || adView.parent !== this) return
        centered[adView] = center
        if (center) {
            adView.translationX = ((width - adView.width) / 2).toFloat()
        }
    }

    override fun removeAllViews() {
        centered.clear()
        super.removeAllViews()
    }
}
