/*
 * When invoked with true, asks ACompareLoadCenter to load three entries inside the held Activity,
 * each keyed by its own decoded string. With false it does nothing, and the Int argument plays no
 * part.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaAFourth(
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            // Decoded values are not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The three loadInActivity calls are issued back to back in this fixed order, all
            // through the same singleton instance and the same Activity.
            ACompareLoadCenter.instance
                .loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance
                .loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance
                .loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
