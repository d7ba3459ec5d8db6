/*
 * When passed true, it asks the shared ACompareLoadCenter instance to load for the given activity
 * under a decoded string; false does nothing. PreLoadUserGroupCallback hands it to
 * UserUtil.isNewUser for codes no other branch matches.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 新用户判断回调
 */
class PreLoadCompareCallback(private val activity: Activity) : (Boolean) -> Unit {

    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadInActivity(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }
    }
}
