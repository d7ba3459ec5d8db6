/*
 * When invoked with true, shows an embedded CPOnSPage with the group button text and asks
 * ACompareLoadCenter to load one entry in the held Activity. Separately, four withdrawGuideTest
 * checks decide whether a tab-switch ad preload is scheduled 30000 ms later through
 * MainThreadPoster.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserGroupTexts

class PreLoadDramaAFirst(
    private val activity: Activity,
    private val withdrawGuideTest: Int
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Decoded value is not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val title = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupTexts.buttonText
            CPOnSPage.showEmbedded(activity, UserGroupTexts.buttonText)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance
                .loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
        // Runs whatever p1 is, so the delayed preload can be scheduled even when the block above
        // is skipped. A value that passes none of the four checks schedules nothing.
        if (
            UserUtil.isSourceCode1102(withdrawGuideTest) ||
            UserUtil.isSourceCode1103(withdrawGuideTest) ||
            UserUtil.isSourceCode1106(withdrawGuideTest) ||
            UserUtil.isSourceCode1104(withdrawGuideTest)
        ) {
            // The lambda captures the current Activity and hands that same instance to the preload
            // when the delay ends.
            MainThreadPoster.postDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30000)
        }
    }
}
