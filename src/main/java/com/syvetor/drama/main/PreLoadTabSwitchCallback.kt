/*
 * Preloads ads from the new-user flag alone; the source code parameter is not read. New users get
 * the comparison load and the embedded page immediately, plus a tab-switch ad preload 30000 ms
 * later. Everyone else gets only the preload, 3000 ms later. PreLoadUserGroupCallback uses this
 * for source code 1005.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.ActivityEvents
import unnamed.MainExecutor
import unnamed.StringDecoder
import unnamed.UserGroupTexts

/**
 * 新用户判断回调
 */
class PreLoadTabSwitchCallback(private val activity: Activity) : (Boolean, Int) -> Unit {

    override fun invoke(isNewUser: Boolean, sourceCode: Int) {
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupTexts.buttonText
            ACompareLoadCenter.instance.loadInActivity(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
            // Shown with the same UserGroupTexts.buttonText that was appended to the decoded
            // string above.
            CPOnSPage.showEmbedded(activity, UserGroupTexts.buttonText)
            //30s后再预加载tab切换广告
            MainExecutor.executeDelayed({
                ActivityEvents.record(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30000L)
            // Returning here keeps new users from also scheduling the 3000 ms preload below, so
            // each call queues exactly one delayed preload.
            return
        }

        //3s后再预加载tab切换广告
        MainExecutor.executeDelayed({
            ActivityEvents.record(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
        }, 3000L)
    }
}
