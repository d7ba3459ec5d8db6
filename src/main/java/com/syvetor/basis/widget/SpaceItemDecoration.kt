package com.syvetor.basis.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表的间距：第一项左边 [spaceLefe]，项与项之间 [spaceMiddle]，最后一项右边 [spaceRight]。
 */
class SpaceItemDecoration(
    private val spaceLefe: Int,
    private val spaceMiddle: Int,
    private val spaceRight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) spaceLefe else 0
        outRect.right = if (position == count - 1) spaceRight else spaceMiddle
    }
}
