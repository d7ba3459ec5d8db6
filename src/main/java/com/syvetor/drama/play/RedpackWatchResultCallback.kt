/*
 * Handles the result of a red-packet ad request. A task id starts the video and records a
 * red-packet click. A null id instead shows a loading message that is hidden about one second
 * later.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

class RedpackWatchResultCallback(
    private val activity: DramaPlayActivity,
    private val startWatchVideoFunctionIt: (String) -> Unit
) : (String?) -> Unit {
    override fun invoke(taskId: String?) {
        if (taskId == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing pending callbacks first means repeated null results restart the one-second
            // hide instead of queuing several.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            val handler = activity.loadingV2DialogNoADHandler
            handler.postDelayed({ activity.hideLoading() }, 1000L)
        } else {
            // Loading is hidden before the starter runs, and the click is tracked after it
            // returns.
            activity.hideLoading()
            startWatchVideoFunctionIt.invoke(taskId)
            DramaTrackReporter.trackRedpacketClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                taskId
            )
        }
        // Posted on both paths, after either the delayed hide is scheduled or the click is
        // tracked.
        EventBus.getDefault().post(StatusHolder(0))
    }
}
