/*
 * Looks up item_bg_cl under itemView typed as a ConstraintLayout, repeating the lookup on each
 * invoke call.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R
import unnamed.Function0

internal class InnerBuyGoodsHolderItemBgCl(private val itemView: View) : Function0<ConstraintLayout> {
    override fun invoke() = itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl)
}
