/*
 * Dispatches on the module ID reported once data setup finishes. ID 1 requests the withdraw-guide
 * test with PreLoadUserGroupCallback, ID 4 requests the lottery and level withdraw version with
 * PreLoadSourceCallback, and ID 5 may schedule a tab-switch ad preload. Any other ID does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityEvents
import unnamed.MainExecutor
import unnamed.StringDecoder

/**
 * 接口初始化成功回调
 */
class PreLoadDataCallback(private val activity: Activity) : (Int) -> Unit {


    override fun invoke(moduleID: Int) {
        if (moduleID == 1) {
            DataCenter.getInstance().getWithdrawGuideTest(PreLoadUserGroupCallback(activity))
        } else if (moduleID == 4) {
            DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(PreLoadSourceCallback(activity))
        } else if (moduleID == 5) {
            val sourceCode = DataCenter.getInstance().getRedPocketValue()
            if (UserUtil.isSourceCode2001(sourceCode)) {
                // Scheduled only when the red pocket value passes isSourceCode2001; 3000 ms later
                // it records an event for the activity, then preloads the tab-switch ad.
                MainExecutor.executeDelayed({
                    ActivityEvents.record(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000L)
            }
        }
    }
}
