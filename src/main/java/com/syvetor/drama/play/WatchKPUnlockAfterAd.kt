/*
 * Picks how to unlock an episode when the ad-config callback fires. The adConfig argument is never
 * read. If the shared boolean ref is false, it takes the splash-ad path with the half balance.
 * Otherwise it takes the watch-video path. Both paths first report a track-51 event from the
 * activity's pending track-50 data.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 开屏广告后回调：根据是否观看视频选择视频解锁或开屏解锁
 */
class WatchKPUnlockAfterAd(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String?,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String?
) : Lambda<Unit>(1), OneArgCallback<UserInfo3.AdConfig?, Unit> {
    override fun invoke(adConfig: UserInfo3.AdConfig?) {
        // The ref is read at call time, so the choice follows whatever it holds when the callback
        // fires, not when this object was built.
        if (!checkWatchVideo.element) {
            // 未选择看视频：上报弹窗点击后走开屏解锁
            val lastShowData = activity.lastUnlockDramaDialog2ShowTrack50Data
            // Clearing the pending data after the report means a later callback on the same
            // activity skips reporting.
            if (lastShowData != null) {
                val data = DramaTrackReporter.Track51Data(lastShowData)
                data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.reportTrack51(data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            UnlockDramaGuideTest5Callback.watchKPUnlock(
                activity,
                kpEcpm,
                unLockEpisode,
                addBalanceHalf
            )
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val lastShowData = activity.lastUnlockDramaDialog2ShowTrack50Data
        if (lastShowData != null) {
            val data = DramaTrackReporter.Track51Data(lastShowData)
            data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.reportTrack51(data)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        val userUtil = UserUtil
        // Only the 1102 variant receives addBalance; the plain video unlock ignores it.
        if (userUtil.isSourceCode1102(withdrawGuideTest) || userUtil.isSourceCode1104(withdrawGuideTest)
        ) {
            CanNotUserMovieTicket411.watchVideoUnlock1102(
                activity,
                unLockEpisode,
                addBalance
            )
        } else {
            CanNotUserMovieTicket411.watchVideoUnlock(activity, unLockEpisode)
        }
    }
}
