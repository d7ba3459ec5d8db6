/*
 * Chooses which unlock dialog to open once the ad config arrives, and whether it opens through
 * show2 or show. CanNotUserMovieTicket411.checkWatchVideo decides the mode. The result is written
 * into the shared BooleanRef, so code holding the same ref sees which mode was used. The source
 * code from DataCenter then picks unlockDramaDialog3 or unlockDramaDialog2, using the same table
 * in both modes.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class GuideWatchVideoCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode
) : Function1<UserInfo3.AdConfig?, Unit> {
    override fun invoke(p1: UserInfo3.AdConfig?) {
        val sourceCode = DataCenter.getInstance().getRedPocketValue()
        if (CanNotUserMovieTicket411.checkWatchVideo(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Set before any dialog opens, so the ref already holds the mode when show2 runs.
            checkWatchVideo.element = true

            val util = UserUtil

            // Dialog 3 serves isSourceCode11, 12, 1104 and 2001. Dialog 2 serves 1102 and any code
            // matching none of the checks. The checks run in order, so the first match wins.
            if (util.isSourceCode11(sourceCode) || util.isSourceCode12(sourceCode)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unlockEpisode)
            } else if (util.isSourceCode1102(sourceCode)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unlockEpisode)
            } else if (util.isSourceCode1104(sourceCode)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unlockEpisode)
            } else if (util.isSourceCode2001(sourceCode)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unlockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unlockEpisode)
            }
        } else {
            // False records the plain mode; the dialog choice below mirrors the one above but
            // calls show instead of show2.
            checkWatchVideo.element = false

            val util = UserUtil

            if (util.isSourceCode11(sourceCode) || util.isSourceCode12(sourceCode)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unlockEpisode)
            } else if (util.isSourceCode1102(sourceCode)) {
                activity.unlockDramaDialog2.show(activity.dramaItem, unlockEpisode)
            } else if (util.isSourceCode1104(sourceCode)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unlockEpisode)
            } else if (util.isSourceCode2001(sourceCode)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unlockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unlockEpisode)
            }
        }
    }
}
