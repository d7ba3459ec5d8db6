/*
 * Turns balance info into withdrawal display text through DataCenter.formatWithdrawAmount when a
 * conversion string is given.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

class DealShowWithdrawBalanceCallback(
    private val convertBalance: String,
    private val callback: (String) -> Unit,
    private val center: DataCenter
) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(p1: UserInfo3.BalanceInfo) {
        // An empty convertBalance bypasses formatting, and the output of StringDecoder.decode on
        // two empty arrays reaches the callback.
        if (!TextUtils.isEmpty(convertBalance)) {
            callback.invoke(center.formatWithdrawAmount(p1, convertBalance))
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
