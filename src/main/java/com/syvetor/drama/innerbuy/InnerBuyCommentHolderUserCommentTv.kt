/*
 * Returns the user_comment_tv TextView found under itemView, or null if that id is absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import unnamed.Function0

internal class InnerBuyCommentHolderUserCommentTv(private val itemView: View) : Function0<TextView> {
    override fun invoke() = itemView.findViewById<TextView>(R.id.user_comment_tv)
}
