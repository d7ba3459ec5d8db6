/*
 * Returns the view with id cover_bg_v, looked up in the given item view on each invoke.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

internal class DramaInnerBuyFragmentInnerBuyDramaHolderCoverBgVLambda(private val itemView: View) :
    Function0<View> {
    override fun invoke(): View = itemView.findViewById(R.id.cover_bg_v)
}
