/*
 * Takes an added amount and sets up the view's double-it dialog. Closing it resumes the radar and
 * reports success. Watching a video reports cancel and starts playback.
 */
package com.syvetor.drama.play

import unnamed.Callback2

class FanliClickCallback(private val view: RadarRedPacketsView) : Callback2<String, Unit> {
    override fun invoke(addBalance: String) {
        view.doubleItDialog.addBalance = addBalance
        view.doubleItDialog.closeRunnable = {
            view.resumeRadarAnimation()
            view.getSuccessCallback()?.invoke(addBalance)
        }
        view.doubleItDialog.watchVideoRunnable = {
            view.getCancelCallback()?.invoke(addBalance)
            view.startWatchVideo()
        }
        view.getStringCallback()?.invoke(addBalance)
        // Only closeRunnable resumes the radar; the watch-video path leaves it paused.
        view.pauseRadarAnimation()
        view.doubleItDialog.show()
    }
}
