/*
 * Looks up the DoubleItRedEnvelopeView by id on every call, so no view reference is held.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

// 大额分成界面
class DoubleItLargePayoutsViewProvider(private val activity: DramaPlayActivity): () -> DoubleItRedEnvelopeView{
    override fun invoke(): DoubleItRedEnvelopeView {
        return activity.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view)
    }
}
