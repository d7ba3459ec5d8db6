/*
 * When passed true, it asks the shared ACompareLoadCenter instance to load for the given activity
 * under a decoded string; false does nothing. PreLoadSourceCallback hands it to UserUtil.isNewUser
 * whenever showType is not 2.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 提现指南回调 - 仅比价
 */
class PreLoadCompareOnlyCallback(private val activity: Activity) : (Boolean) -> Unit {

    override fun invoke(isUserEligible: Boolean) {
        if (isUserEligible) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadInActivity(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }
    }

}
