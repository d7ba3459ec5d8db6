/*
 * Finds the user_head_iv ImageView under itemView each time invoke runs; nothing is cached here.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R
import unnamed.Function0

internal class InnerBuyCommentHolderUserHeadIv(private val itemView: View) : Function0<ImageView> {
    override fun invoke() = itemView.findViewById<ImageView>(R.id.user_head_iv)
}
