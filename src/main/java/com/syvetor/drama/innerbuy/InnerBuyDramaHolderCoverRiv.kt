package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import unnamed.Function0

// ========== InnerBuyDramaHolder：剧封面展示 ViewHolder ==========
internal class InnerBuyDramaHolderCoverRiv(private val itemView: View) : Function0<RoundImageView> {
    //剧封面图片
    override fun invoke() = itemView.findViewById<RoundImageView>(R.id.cover_riv)
}
