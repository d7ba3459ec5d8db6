/*
 * Posts StatusHolder(1) on EventBus when playback finishes. When playback resumes, it asks the
 * screen's presenter to preloadAOnPause.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback2
import unnamed.StatusHolder

class PlaybackListener(private val activity: DramaPlayActivity) : AdCallback2() {


    override fun onPlaybackFinished() {
        super.onPlaybackFinished()
        EventBus.getDefault().post(StatusHolder(1))
    }

    override fun onPlaybackResumed() {
        super.onPlaybackResumed()
        (activity.presenter as DramaPlayPresenter).preloadAOnPause(activity)
    }
}
