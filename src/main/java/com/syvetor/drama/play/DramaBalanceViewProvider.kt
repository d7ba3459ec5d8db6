/*
 * Finds the DramaBalanceView2 in the activity's layout each time it is invoked, without caching
 * it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

// 金额余额界面
class DramaBalanceViewProvider(private val activity: DramaPlayActivity): () -> DramaBalanceView2{
    override fun invoke(): DramaBalanceView2 {
        return activity.findViewById<DramaBalanceView2>(R.id.drama_balance_view)
    }
}
