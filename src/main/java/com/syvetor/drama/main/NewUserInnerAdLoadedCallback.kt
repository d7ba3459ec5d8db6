/*
 * Decides whether to show a loaded ad, and when. It compares the ad's price from `AdManager2` with
 * the config's `firstAdMinEcpm` threshold. It then waits out what is left of the presenter's time
 * window, which starts at `presenter.startTime` and lasts `presenter.timeoutMillis`.
 * `showAdCallback` always hears the outcome, true or false, whether or not there is a delay. When
 * the price passes, `showInActivity` runs right after that notice.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdManager2
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserInfo3

class NewUserInnerAdLoadedCallback constructor(
    private val adManager: AdManager2,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: OneArgCallback<Boolean, Unit>?,
    private val activity: Activity
) :
    OneArgCallback<UserInfo3.AdConfig?, Unit> {
    override fun invoke(it: UserInfo3.AdConfig?) {
        // A null config gives a threshold of 0.0, so any price of 0.0 or more passes the check
        // below.
        val timeoutSec: Double = it?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var currentAdContent = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.getAdInfo().price
        currentAdContent += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutSec
        var startAdLoadTime = presenter.startTime
        val currentTime = System.currentTimeMillis()
        // This is the time left in the presenter's window. For example, with `timeoutMillis` 5000
        // and a start 3000 ms ago, it is 2000 and the result is posted 2000 ms later. After 6000
        // ms it is -1000, and the result is delivered at once.
        val delayTime = presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        currentAdContent = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(startAdLoadTime)
        currentAdContent += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(currentTime)
        currentAdContent += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delayTime +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The comparison is inclusive, so a price exactly equal to the threshold still shows the
        // ad.
        if (adManager.getAdInfo().price >= timeoutSec) {
            //ecpm达标，展示广告（未到时间则延时展示）
            if (delayTime > 0) {
                MainThreadPoster.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val showAdContent = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.getAdRequest().adPosition

                    // The callback is told true before the ad is shown, so the listener learns the
                    // outcome first.
                    showAdCallback?.invoke(true)
                    adManager.showInActivity(activity)
                }, delayTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                currentAdContent = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.getAdRequest().adPosition

                showAdCallback?.invoke(true)
                adManager.showInActivity(activity)
            }
        } else {
            //ecpm不达标，不展示广告
            if (delayTime > 0) {
                MainThreadPoster.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // On a failing price the listener gets false after the same wait, so both
                    // outcomes keep to the presenter's time window.
                    showAdCallback?.invoke(false)
                }, delayTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }

    }
}
