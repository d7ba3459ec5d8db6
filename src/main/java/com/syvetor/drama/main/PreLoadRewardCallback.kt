/*
 * Decides which ads to preload once the new-user red pocket check answers with an eligibility flag
 * and a source code. Codes that RewardAdController accepts load a reward ad, but only when the
 * flag is true. A fixed set of other codes triggers the comparison load and the embedded page when
 * eligible, and also schedules a tab-switch preload: 30 s later when eligible, 3 s otherwise. Code
 * 7 gets only the 3 s preload. PreLoadSourceCallback creates this callback when showType is 2.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityEvents
import unnamed.MainExecutor
import unnamed.RewardAdController
import unnamed.StringDecoder
import unnamed.UserGroupTexts

/**
 * 提现指南回调 - 抽奖
 */
class PreLoadRewardCallback(private val activity: Activity) : (Boolean, Int) -> Unit {

    override fun invoke(isUserEligible: Boolean, sourceCode: Int) {
        // This check runs first, so a code accepted here never reaches the source-code list below,
        // even when the flag is false and nothing loads.
        if (RewardAdController.getInstance().isUserEligible(sourceCode)) {
            if (isUserEligible) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                RewardAdController.getInstance()
                    .loadAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (UserUtil.isSourceCode5(sourceCode) ||
            UserUtil.isSourceCode9(sourceCode) ||
            UserUtil.isSourceCode10(sourceCode) ||
            UserUtil.isSourceCode12(sourceCode) ||
            UserUtil.isSourceCode13(sourceCode) ||
            UserUtil.isSourceCode14(sourceCode) ||
            UserUtil.isSourceCode6(sourceCode) ||
            UserUtil.isSourceCode8(sourceCode)
        ) {
            // Eligible users get the comparison load and the embedded page now and the tab-switch
            // preload after 30000 ms; others get only the preload, after 3000 ms.
            if (isUserEligible) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupTexts.buttonText
                ACompareLoadCenter.instance.loadInActivity(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                )
                // Uses the same UserGroupTexts.buttonText that was appended to the decoded string
                // above.
                CPOnSPage.showEmbedded(activity, UserGroupTexts.buttonText)
                //30s后再预加载tab切换广告
                MainExecutor.executeDelayed({
                    // Inside the delayed task, an event is recorded for the activity before the
                    // preload starts.
                    ActivityEvents.record(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 30000L)
            } else {
                //3s后再预加载tab切换广告
                MainExecutor.executeDelayed({
                    ActivityEvents.record(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000L)
            }
        } else if (UserUtil.isSourceCode7(sourceCode)) {
            //3s后再预加载tab切换广告
            MainExecutor.executeDelayed({
                ActivityEvents.record(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 3000L)
        }
        //其他情况不预加载
    }

}
