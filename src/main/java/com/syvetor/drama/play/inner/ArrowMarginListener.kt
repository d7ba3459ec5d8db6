package com.syvetor.drama.play.inner

import android.widget.FrameLayout
import unnamed.TwoArgCallback

/**
 * 状态变化回调：animFraction 为 true 且 state 为 2 时上边距取 dp62，否则取 dp16，
 * 并应用到箭头按钮与顶部选集按钮
 *
 * @param fragment 外部 Fragment，持有 ivArrow 与 topDramaEpisode 引用
 */
class ArrowMarginListener(private val fragment: InnerDramaPlayFragment) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(animFraction: Boolean, state: Int) {

        val newMarginTop = if (animFraction == true && state == 2) fragment.dp62 else fragment.dp16

        // 更新箭头按钮
        val ivArrow = fragment.ivArrow
        ivArrow?.post {
            (ivArrow.layoutParams as FrameLayout.LayoutParams).topMargin = newMarginTop
            ivArrow.requestLayout()
        }

        // 更新顶部"选集"按钮
        val topDramaEpisode = fragment.topDramaEpisode
        topDramaEpisode?.post {
            (topDramaEpisode.layoutParams as FrameLayout.LayoutParams).topMargin = newMarginTop
            topDramaEpisode.requestLayout()
        }
    }
}
