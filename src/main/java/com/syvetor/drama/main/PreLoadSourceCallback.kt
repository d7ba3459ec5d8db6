/*
 * Routes on showType. A value of 2 runs the red pocket check with PreLoadRewardCallback, and any
 * other value runs the new-user check with PreLoadCompareOnlyCallback. The show flag is not read.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 是否显示提现指南回调 -（提现指南/配置开关）
 */
class PreLoadSourceCallback(private val activity: Activity) : (Boolean, Int) -> Unit {

    override fun invoke(show: Boolean, showType: Int) {
        if (showType == 2) {
            //抽奖
            UserUtil.needShowNewUserRedPocket(PreLoadRewardCallback(activity))
        } else {
            //仅比价
            UserUtil.isNewUser(PreLoadCompareOnlyCallback(activity))
        }
    }

}
