/*
 * Looks up the RadarRedPacketsView by its second red-envelope id on every call, holding no
 * reference.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

// 大额返利红包界面
class DoubleItLargeRebateViewProvider(private val activity: DramaPlayActivity): () -> RadarRedPacketsView{
    override fun invoke(): RadarRedPacketsView {
        return activity.findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view2)
    }
}
