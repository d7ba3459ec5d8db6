/*
 * Handles the result of an episode request. It first notifies retry, reports card exposure and
 * posts a StatusHolder event. It then starts play, or reports a lock, for the returned episode.
 * The two user-group branches differ only in when the widget's current index is set.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StatusHolder

class CSJDramaPlayFragmentRequestResult1(private val fragment: CSJDramaPlayFragment, private val dramaItem: DramaItem) :
    Lambda<Unit>(1), OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) = invoke(p1 as DramaItem.Episode?)
    fun invoke(p1: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onRetry()
        DramaTrackReporter.trackCardExposure(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)

        // Posted on every call, even when p1 is null.
        EventBus.getDefault().post(StatusHolder(1))

        // In this branch the widget moves to the episode even when it is locked.
        if (UserGroupTestManager.instance.matchesNickname()) {
            if (p1 != null) {
                // episodeIndex is narrowed with toInt before being passed to the widget.
                fragment.gzDPWidget?.setCurrentDramaIndex(p1.episodeIndex.toInt())
                if (p1.locked) fragment.dramaPlayCallBack?.onLockEpisode(p1) else fragment.dramaPlayCallBack?.onPlayStart()
            }
        } else {
            if (p1 != null) {
                // Here a locked episode leaves the widget's current index unchanged.
                if (p1.locked) fragment.dramaPlayCallBack?.onLockEpisode(p1) else {
                    fragment.gzDPWidget?.setCurrentDramaIndex(p1.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onPlayStart()
                }
            }
        }
    }
}
