/*
 * Callable action run on reward: it resumes the fragment's video, notifies the play callback, then
 * reports a notice event.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class DramaDetailResultRewardAction(private val fragment: InnerDramaPlayFragment, private val dramaItem: DramaItem) :
    Function0<Unit> {
    override fun invoke() {
        fragment.resumeVideo()
        // Skipped when no callback is set.
        fragment.dramaPlayCallBack?.onReward()

        DramaTrackReporter.trackNotice(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
