/*
 * Turns balance info into display text through DataCenter.penchant when a conversion string is
 * given.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

class DealShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: (String) -> Unit,
    private val center: DataCenter
) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(p1: UserInfo3.BalanceInfo) {
        // When convertFanli is empty, penchant is skipped and the output of StringDecoder.decode
        // on two empty arrays is delivered instead.
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli.invoke(center.penchant(p1, convertFanli))
        } else {
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
