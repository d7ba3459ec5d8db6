/*
 * Supplies the goods_price_tv TextView from the captured item view, repeating the lookup on each
 * invoke.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

internal class DramaInnerBuyFragmentInnerBuyGoodsHolderGoodsPriceTvLambda(private val itemView: View) :
    Function0<TextView> {
    override fun invoke(): TextView = itemView.findViewById(R.id.goods_price_tv)
}
