/*
 * Turns a progress fraction into a remaining time in milliseconds and stores it on the fragment.
 * It then schedules a single delayed main-thread task that submits the drama record, with
 * ViewFinishTrackListener as the success callback. Each call cancels the previously scheduled
 * task, so only the latest progress report leads to a submission.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.OneArgCallback

/**
 * 单集视频观看进度回调（实现 OneArgCallback）。
 *
 * @param fragment      Fragment 引用
 * @param view          当前 InnerDramaPlayView
 * @param dramaItem     当前短剧
 */
class ViewTimeListener(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : OneArgCallback<Double, Unit> {
    override fun invoke(progress: Double) {
        // With duration 60000, playbackPosition 10000 and progress 0.5, the result is 30000 −
        // 10000 = 20000. This becomes a 20000 ms delay and a viewTime of 20.
        fragment.currentViewFinishEpisode = (progress * view.duration).toLong() - view.playbackPosition
        val finishEpisode = fragment.currentViewFinishEpisode
        if (finishEpisode != null) {
            val longTime = finishEpisode
            val viewTime = longTime / 1000
            fragment.viewDramaFinishRunnable?.let {
                MainThreadPoster.removeCallbacks(it)
            }
            val runnable = Runnable {
                // gzZpDrama is read when the task runs, so nothing is submitted if it is null at
                // that moment.
                dramaItem.gzZpDrama?.let {
                    DataCenter.getInstance().submitDramaRecord(dramaItem, it.dramaId, it.current.toInt(), 2, it.dramaName, it.typeName, 3,
                        ViewFinishTrackListener(dramaItem, it, fragment, viewTime), SilentStringListener)
                }
            }
            fragment.viewDramaFinishRunnable = runnable
            MainThreadPoster.postDelayed(runnable, longTime)
        }
    }
}
