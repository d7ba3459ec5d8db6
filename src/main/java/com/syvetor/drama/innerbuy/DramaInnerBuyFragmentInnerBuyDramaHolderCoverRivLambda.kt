/*
 * Each invoke looks up cover_riv inside the captured item view and returns it as a RoundImageView.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

internal class DramaInnerBuyFragmentInnerBuyDramaHolderCoverRivLambda(private val itemView: View) :
    Function0<RoundImageView> {
    override fun invoke(): RoundImageView = itemView.findViewById(R.id.cover_riv)
}
