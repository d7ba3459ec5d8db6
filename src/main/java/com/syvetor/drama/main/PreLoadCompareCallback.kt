package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 新用户判断回调
 */
class PreLoadCompareCallback(private val activity: Activity) : (isNewUser: Boolean) -> Unit {

    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.lazyInstance.loadInActivity(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }
    }
}
