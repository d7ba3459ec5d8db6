/*
 * Handles the rewarded ad opened from a NewUserTipView and sends the user back to watching when
 * the ad ends or fails. A loaded ad is shown at once in the view's activity. When it appears,
 * onAdShowed records the elapsed-realtime start and sets started, and the close reports use that
 * start to compute how long the ad was up. Closing, failing to load, or failing to show before the
 * ad appeared each reset the view's loading state and call goToWatch. For the source codes checked
 * in onAdShowed, a toast is shown first and a runnable then does the same reset and close report.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.DramaEventReporter
import unnamed.NamedItem
import unnamed.StringDecoder

internal class PlayTimingListener(private val view: NewUserTipView, private val adManager: AdManager2, private val withdrawGuideTest: Int) : AdCallback2() {
    /**
     * Milliseconds of SystemClock.elapsedRealtime, set in onAdShowed; it stays 0 until the ad has
     * appeared.
     */
    var startTime = 0L
    /**
     * Lets onAdShowFailed tell a failure before the ad appeared from one after it.
     */
    var started = false
    override fun onAdLoaded() {
        super.onAdLoaded()
        NewUserTipView.invokeResetLoading(view)
        adManager.showInActivity(NewUserTipView.getActivityFor(view))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.invokeResetLoading(view)
        view.goToWatch()
        val manager: AdManager2? = NewUserTipView.getCurrentDrama(view)
        val adRequest: AdRequest? = manager?.adRequest
        val adPosition = adRequest?.adPosition
        // The duration is the time from onAdShowed to the close; for example, a start at 10000 and
        // a close at 25000 reports 15000.
        DramaEventReporter.reportAdClose(adPosition, StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
    }

    override fun onAdFailed(message: String?) {
        super.onAdFailed(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        NewUserTipView.invokeResetLoading(view)
        view.goToWatch()
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
        val dialog: DramaCloseDialogView? = NewUserTipView.getCloseDialog(view)
        // When the reward is earned, the view's close-confirmation dialog is hidden if one exists.
        dialog?.hide()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        startTime = SystemClock.elapsedRealtime()
        started = true
        if (UserUtil.isSourceCode1101(withdrawGuideTest) ||
            UserUtil.isSourceCode1102(withdrawGuideTest) ||
            UserUtil.isSourceCode1103(withdrawGuideTest) ||
            UserUtil.isSourceCode1104(withdrawGuideTest)) {
            // The report runs only after the toast, through the runnable passed to the view.
            NewUserTipView.invokeShowToastThenRun(view, Runnable { reportElapsed(view, this@PlayTimingListener) })
        }
    }

    override fun onAdShowFailed(item: NamedItem?) {
        super.onAdShowFailed(item)
        // Navigates only if the ad never appeared; after that, the close callbacks handle
        // returning.
        if (!started) {
            NewUserTipView.invokeResetLoading(view)
            view.goToWatch()
        }
    }

    companion object {
        private fun reportElapsed(view: NewUserTipView, listener: PlayTimingListener) {
            NewUserTipView.invokeResetLoading(view)
            view.goToWatch()
            val manager: AdManager2? = NewUserTipView.getCurrentDrama(view)
            val adRequest: AdRequest? = manager?.adRequest
            val adPosition = adRequest?.adPosition
            val eventKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Uses the listener's startTime, so the time counts from onAdShowed up to the end of
            // the toast.
            val duration = SystemClock.elapsedRealtime() - listener.startTime
            DramaEventReporter.reportAdClose(adPosition, eventKey, duration)
        }
    }
}
