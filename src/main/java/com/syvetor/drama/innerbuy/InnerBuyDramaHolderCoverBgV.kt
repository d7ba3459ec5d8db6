/*
 * Returns the plain View with id cover_bg_v from itemView, typed only as View.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R
import unnamed.Function0

internal class InnerBuyDramaHolderCoverBgV(private val itemView: View) : Function0<View> {
    override fun invoke() = itemView.findViewById<View>(R.id.cover_bg_v)
}
