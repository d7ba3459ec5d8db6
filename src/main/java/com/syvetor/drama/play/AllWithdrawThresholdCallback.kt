/*
 * Runs only when the all-withdraw threshold is reached. It counts one more reach, tracks the
 * withdrawal with that count, the balance and the configured total, stores the count in DataCenter
 * and posts it through DramaNetModel. A false isReach does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker
import unnamed.Callback32
import unnamed.StringDecoder
import unnamed.UserInfo3.BalanceInfo.UserWithdrawInfo

object AllWithdrawThresholdCallback : Callback32<Boolean, Double, UserWithdrawInfo?, Unit> {

    override fun invoke(isReach: Boolean, balance: Double, info: UserWithdrawInfo?) {
        WithdrawUtil.tag
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isReach
        if (isReach) {
            // A null info counts as zero earlier reaches, so the first reach gives 1. With 2
            // earlier reaches the count is 3.
            val count = (info?.reachConfigAllWithdrawTimes ?: 0) + 1
            //埋点提现 几次 提现金额
            AnalyticsTracker.trackWithdrawal(
                count,
                balance,
                info?.configAllWithdrawTimes ?: 0
            )

            DataCenter.getInstance().updateReachConfigAllWithdrawTimes(count)

            //上报
            DramaNetModel.getInstance().postStatusAction(count)
        }
    }

}
