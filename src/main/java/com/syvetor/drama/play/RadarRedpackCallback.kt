/*
 * Starts the video at once with the presenter's current playing id, or an empty string when that
 * id is null.
 */
package com.syvetor.drama.play

class RadarRedpackCallback(
    private val activity: DramaPlayActivity
) : ((String) -> Unit) -> Unit {
    override fun invoke(startWatchVideo: (String) -> Unit) {
        val taskId = (activity.presenter as DramaPlayPresenter).currentPlayingId() ?: ""
        startWatchVideo.invoke(taskId)
    }
}
