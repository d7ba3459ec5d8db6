package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid: [horizontalSpace] between columns, [verticalSpace] between rows,
 * [leftEdge] and [rightEdge] at the outer sides.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        // every cell gives up the same width to the edges and gaps
        val each = (leftEdge + rightEdge + horizontalSpace * (spanCount - 1)) / spanCount
        outRect.left = leftEdge + column * (horizontalSpace - each)
        outRect.right = each - outRect.left
        outRect.top = if (position < spanCount) 0 else verticalSpace
    }
}
