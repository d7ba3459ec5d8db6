/*
 * Shows the ad through `AdManager2` with a timeout taken from the config's `firstAdTimeoutSec`. It
 * uses the default timeout when no positive value is given.
 */
package com.syvetor.drama.main

import unnamed.AdManager2
import unnamed.OneArgCallback
import unnamed.UserInfo3

class NewUserInnerAdRewardCallback constructor(private val adManager: AdManager2) :
    OneArgCallback<UserInfo3.AdConfig?, Unit> {

    override fun invoke(it: UserInfo3.AdConfig?) {
        //如果加载广告时候的超时时间
        val timeoutSec: Double = it?.firstAdTimeoutSec ?: 0.0
        // A null config, zero or a negative value all fall through to the default timeout.
        if (timeoutSec > 0) {
            // This converts seconds to milliseconds with one extra second added. For example, 3.0
            // s gives (3 + 1) × 1000 = 4000 ms.
            var timeoutMolari = (timeoutSec + 1) * 1000
            adManager.showWithTimeout(timeoutMolari.toLong())
        } else {
            adManager.showWithDefaultTimeout()
        }
    }
}
