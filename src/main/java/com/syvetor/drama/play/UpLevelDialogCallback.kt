/*
 * Reschedules the activity's up-level dialog once the page ad started by TicketBalanceHandler
 * closes, fails to show or fails to load. Each case first cancels any pending post, so only one
 * display is queued, then posts it with a 1 ms delay.
 */
package com.syvetor.drama.play

import unnamed.AdCallback2
import unnamed.MainThreadPoster
import unnamed.NamedItem

class UpLevelDialogCallback(val activity: DramaPlayActivity) : AdCallback2() {

    override fun onAdClosed() {
        super.onAdClosed()
        MainThreadPoster.removeCallbacks(activity.upLevelDramaDialogRunnable)
        MainThreadPoster.postDelayed(activity.upLevelDramaDialogRunnable, 1)
    }

    override fun onAdShowFailed(ii1l: NamedItem?) {

        super.onAdShowFailed(ii1l)
        MainThreadPoster.removeCallbacks(activity.upLevelDramaDialogRunnable)
        MainThreadPoster.postDelayed(activity.upLevelDramaDialogRunnable, 1)

    }

    override fun onAdFailed(s: String?) {
        super.onAdFailed(s)
        MainThreadPoster.removeCallbacks(activity.upLevelDramaDialogRunnable)
        MainThreadPoster.postDelayed(activity.upLevelDramaDialogRunnable, 1)
    }

}
