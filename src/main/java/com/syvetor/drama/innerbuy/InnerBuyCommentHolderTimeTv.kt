/*
 * Looks up the time_tv TextView inside itemView, searching the view tree again on every invoke
 * call.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import unnamed.Function0

/**
 * ViewHolder 内部懒属性：视图 ID 映射
 */
internal class InnerBuyCommentHolderTimeTv(private val itemView: View) : Function0<TextView> {
    override fun invoke() = itemView.findViewById<TextView>(R.id.time_tv)
}
