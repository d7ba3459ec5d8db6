package com.syvetor.basis.base.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：[orientation] 为列表方向，线宽 [dividerHeight]、颜色 [dividerColor]，
 * 竖直列表时左右各留 [marginStart]/[marginEnd]。最后一项后不画线。
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    private val marginStart: Int,
    private val marginEnd: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, orientation: Int, dividerHeight: Int, dividerColor: Int) :
        this(context, orientation, dividerHeight, 0, 0, dividerColor)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position == RecyclerView.NO_POSITION || position >= last) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= last) continue
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom.toFloat()
                c.drawRect(
                    (parent.paddingLeft + marginStart).toFloat(), top,
                    (parent.width - parent.paddingRight - marginEnd).toFloat(), top + dividerHeight, paint
                )
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, parent.paddingTop.toFloat(), left + dividerHeight,
                    (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
