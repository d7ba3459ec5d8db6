/*
 * Turns balance info into display text through DataCenter.formatPrice when a conversion string is
 * given.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

class DealShowBalanceCallback(
    private val convertBalance: String,
    private val dealShowBalance: (String) -> Unit,
    private val center: DataCenter
) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(p1: UserInfo3.BalanceInfo) {
        // An empty convertBalance skips formatting, and the output of StringDecoder.decode on two
        // empty arrays is passed on instead.
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance.invoke(center.formatPrice(p1, convertBalance))
        } else {
            dealShowBalance.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
