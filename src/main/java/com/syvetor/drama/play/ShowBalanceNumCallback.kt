/*
 * Animates an increment onto the captured showBalance from the red pocket's current on-screen
 * location, passing 8f where the doubling paths pass 1f.
 */
package com.syvetor.drama.play

import unnamed.UserInfo3
import unnamed.ViewLocationUtils

class ShowBalanceNumCallback(
    private val view: DoubleItRedEnvelopeView, private val balanceInfo: UserInfo3.BalanceInfo
) : (String) -> Unit {
    override fun invoke(currentPlus: String) {
        view.showBalanceAdd(
            balanceInfo.showBalance,
            currentPlus,
            ViewLocationUtils.locationOnScreen(view.ivRedPocket),
            8f
        )
    }

}
