/*
 * Takes an optional string and requests a value using the activity type, the view's current count
 * and 0. It passes that value to the label callback. If the value is non-null, it fetches the
 * balance and plays a reward flight from the big red pocket image.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.ActivityInfo3
import unnamed.Callback2
import unnamed.ViewLocationUtils
import unnamed.DecimalUtils

class BalanceNumCallback(private val activityInfo: ActivityInfo3,
                         private val view: RadarRedPacketsView) : Callback2<String?, Unit> {
    override fun invoke(info: String?) {
        DataCenter.getInstance().fetchDramaDetail(activityInfo.activityType, view.currentCount, 0, info) {
            view.getLabelCallback()?.invoke(it)
            val addBalance = it
            if (addBalance != null) {
                DataCenter.getInstance().fetchBalanceInfo { baseInfo ->
                    view.alpha = .6f
                    // The flight starts from the shown balance minus the added amount. For
                    // example, 12.5 minus 2.5 gives 10.0, which is then formatted.
                    val subtract = DecimalUtils.subtractBigDecimal(baseInfo.showBalance, addBalance)
                    val formatterNum = DecimalUtils.formatNumberString(subtract.toString())
                    view.playRewardFlight(formatterNum, addBalance, ViewLocationUtils.getLocation(view.bigRedPocketImage), 8f)
                }
            }
        }
    }
}
