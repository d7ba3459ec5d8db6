/*
 * Returns the gz_dp_64 dimension as a Float, read from DimenUtils2 on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.DimenUtils2

object DramaBalanceView2Dp64 : () -> Float {
    override fun invoke(): Float {
        return DimenUtils2.getDimension(R.dimen.gz_dp_64)
    }
}
