/*
 * Turns a UserBindInfo callback into a refresh of the owning DramaBalanceView2 and ignores the
 * info itself.
 */
package com.syvetor.drama.play

import unnamed.UserBindInfo

class DramaBalanceView2RefreshCallback(private val owner: DramaBalanceView2) :
    (UserBindInfo?) -> Unit {

    override fun invoke(userBindInfo: UserBindInfo?) {
        owner.refresh()
    }
}
