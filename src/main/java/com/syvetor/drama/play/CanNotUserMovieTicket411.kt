/*
 * Acts as the third step of the unlock chain and holds shared unlock helpers. invoke receives the
 * Boolean from the withdraw-guide test-group check and may report a pop-show event. When
 * isMemberUser is true, it shows the activity's unlock dialog with tracking data; otherwise it
 * asks OperateModeUtil for the operate mode and continues in GuideTypeCallback. The companion
 * functions are separate entry points: they start balance requests, ad unlocks through
 * DramaPlayPresenter, or a forced-ad check on cached statistics and AppStatsStore.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppStatsStore
import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class CanNotUserMovieTicket411 internal constructor(
    val userStatisticalData: UserInfo3.UserStatistics,
    val activity: DramaPlayActivity,
    val isMemberUser: Boolean,
    val unLockEpisode: DramaItem.Episode?
) : OneArgCallback<Any?, Unit> {
    companion object {
        /**
         * Whether the watched-ad count has reached the forced-ad threshold of the given config.
         */
        @JvmStatic
        fun checkWatchVideo(adConfig: UserInfo3.AdConfig?): Boolean {
            // A null config or a null forceViewAdIntervalTimes ends at return false; only the else
            // branch below can return true.
            if (adConfig != null) {
                if (adConfig.forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var content =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    content =
                        content + adConfig?.forceViewAdIntervalTimes + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var content =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    content = content + adConfig?.forceViewAdIntervalTimes + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var content2 = ""
                    content2 =
                        content2 + adConfig?.forceViewAdStartRedPacketIndex + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )

                    // 已兑换阅币次数
                    val totalAddTicketTimes: Int =
                        (DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
                            ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val content3 =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalAddTicketTimes + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    // totalAddTicketTimes is the cached count plus one, and a missing cache counts
                    // as 1, giving 2, while a cached 0 gives 1. Example: start index 3 and cached
                    // count 2 give 3, which passes; a cached 0 gives 1, and the method returns
                    // false without reading AppStatsStore.
                    if (totalAddTicketTimes >= adConfig.forceViewAdStartRedPacketIndex) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 已看视频计数
                        val adCount = AppStatsStore.getCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val content4 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adCount
                        // The ad count must reach start index plus interval minus one. Example:
                        // start index 3 and interval 2 give 4, so an adCount of 4 returns true and
                        // 3 falls through to false. The non-null assertion holds because this
                        // branch is only reached when the interval was non-null.
                        if (adCount >= adConfig.forceViewAdStartRedPacketIndex + adConfig.forceViewAdIntervalTimes!! - 1) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val content = StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            ) + adConfig.forceViewAdIntervalTimes + StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            )
                            return true
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val content5 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.forceViewAdIntervalTimes + StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            )
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                }
            }
            return false
        }

        /**
         * Both guide variants make the same getAddBalance request and differ only in the callback:
         * UnlockDramaGuideTest5Callback here, UnlockDramaGuideCallback in unLockDramaGuideTest6.
         */
        fun unLockDramaGuideTest5(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode) {
            DataCenter.getInstance().getAddBalance(
                UnlockDramaGuideTest5Callback(activity, unLockEpisode)
            )
        }

        fun unLockDramaGuideTest6(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode) {
            DataCenter.getInstance().getAddBalance(
                UnlockDramaGuideCallback(activity, unLockEpisode)
            )
        }

        fun watchVideoUnlock(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode?) {
            val dramaItem = activity.dramaItem
            // Nothing happens, not even the loading animation, unless the activity has a drama
            // item and a target episode is given; the presenter cast throws if the presenter is
            // another type.
            if (dramaItem != null && unLockEpisode != null) {
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(
                    dramaItem,
                    dramaItem.currentEpisode,
                    unLockEpisode,
                    WatchVideoUnlockCallback(activity)
                )
            }
        }

        /**
         * Uses the same guard and loading step as watchVideoUnlock, but calls unlockMovieSkitAd
         * with unlockDialogCode, which may be null, and hands the result to
         * WatchVideoUnlock1102Callback.
         */
        fun watchVideoUnlock1102(
            activity: DramaPlayActivity,
            unLockEpisode: DramaItem.Episode?,
            unlockDialogCode: String?
        ) {
            val dramaItem = activity.dramaItem
            if (dramaItem != null && unLockEpisode != null) {
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).unlockMovieSkitAd(
                    unlockDialogCode,
                    dramaItem,
                    dramaItem.currentEpisode,
                    unLockEpisode,
                    WatchVideoUnlock1102Callback(activity)
                )
            }
        }
    }

    /**
     * The cast throws for anything but a non-null Boolean.
     */
    override fun invoke(p1: Any?) {
        invoke(p1 as Boolean)
    }

    fun invoke(p1: Boolean) {
        // p1 is the test-group result from UserUtil.isWithdrawGuideTestGroup; the pop-show report
        // needs it true and a totalAddTicketTimes of exactly 0 in the statistics passed into this
        // object, not in the cached ones.
        if (p1 && userStatisticalData.totalAddTicketTimes == 0) {
            DramaEventReporter.reportPopShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        if (isMemberUser) {
            val track50Data: DramaTrackReporter.Track50Data = DramaTrackReporter.Track50Data()
            // 已兑换阅币次数
            val totalAddTicketTimes: Int =
                (DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
                    ?: 1) + 1
            track50Data.dramaItem = activity.dramaItem
            track50Data.moduleName = activity.moduleName
            track50Data.moduleOrder = activity.moduleOrder
            track50Data.searchKeywords = activity.searchKeywords
            track50Data.popName =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // popStyle comes from the cached statistics, not from userStatisticalData: the cached
            // count plus one, or 2 when no cached data exists.
            track50Data.popStyle = totalAddTicketTimes
            // The tracking data is stored on the activity before it is reported, so the data for
            // this dialog showing stays reachable from the activity after this callback returns.
            activity.lastUnlockDramaDialogShowTrack50Data = (track50Data)
            DramaTrackReporter.reportTrack50(track50Data)

            // The dialog is shown even when unLockEpisode is null, unlike in the other branch
            // below.
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 3)
        } else if (unLockEpisode != null) {
            // When isMemberUser is false and no episode is set, neither branch runs and the
            // callback ends without any UI change.
            OperateModeUtil.getInstance().getOperateMode(
                GuideTypeCallback(activity, unLockEpisode)
            )
        }
    }
}
