/*
 * Sets up the unlock guide dialogs on the play screen once red-packet amounts are calculated.
 * invoke hands a callback to the presenter's calcRedPacketMoney. That callback reports a track-50
 * event, copies ecpm and balance values into unlockDramaDialog2 and unlockDramaDialog3, attaches
 * open, double and close runnables to both dialogs, then starts an ad-config fetch. The two
 * dialogs share the same runnables but with the open and double roles swapped. The companion
 * watchKPUnlock chooses the ticket request from the source code and kpEcpm.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.AppStatsStore
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * Either balance string may be null; the runnables built below capture the values passed to this
 * invocation.
 */
class UnlockDramaGuideTest5Callback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : Function2<String?, String?, Unit> {
    override fun invoke(
        addBalance: String?,
        addBalanceHalf: String?
    ) {
        // Nothing here runs until the presenter calls back with kpEcpm and jlEcpm, so the dialogs
        // get no values or runnables before then.
        val kpEcpmCallback = TwoArgCallback<Double, Double, Unit> { kpEcpm, jlEcpm ->
            val track50Data = DramaTrackReporter.Track50Data()
            val totalAddTicketTimes =
                DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
            track50Data.dramaItem = activity.dramaItem
            track50Data.moduleName = activity.moduleName
            track50Data.moduleOrder = activity.moduleOrder
            track50Data.searchKeywords = activity.searchKeywords
            track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            track50Data.ecpm = ""
            track50Data.popEnabled = false
            // Missing cached statistics fall back to 1, giving popStyle 2; a stored count of 3
            // gives 4.
            track50Data.popStyle = (totalAddTicketTimes ?: 1) + 1
            // Stored on the activity so doubleRunnable can build the matching track-51 click
            // report from it.
            activity.lastUnlockDramaDialog2ShowTrack50Data = track50Data
            DramaTrackReporter.reportTrack50(track50Data)
            // Both dialogs first get the callback's ecpm pair; the branch below may overwrite them
            // with parsed balance values.
            activity.unlockDramaDialog2.kpEcpm = kpEcpm
            activity.unlockDramaDialog2.jlEcpm = jlEcpm
            activity.unlockDramaDialog3.kpEcpm = kpEcpm
            activity.unlockDramaDialog3.jlEcpm = jlEcpm

            val sourceCode = DataCenter.getInstance().getRedPocketValue()
            if (addBalance != null) {
                if (UserUtil.isSourceCode1102(sourceCode)) {
                    activity.unlockDramaDialog2.addBalance = addBalance
                    activity.unlockDramaDialog2.addBalanceHalf = addBalanceHalf
                    if (addBalanceHalf != null) {
                        activity.unlockDramaDialog2.kpEcpm = addBalanceHalf.toDouble()
                    }
                    activity.unlockDramaDialog2.jlEcpm = addBalance.toDouble()
                } else if (UserUtil.isSourceCode1104(sourceCode)) {
                    activity.unlockDramaDialog3.addBalance = addBalance
                    activity.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                    if (addBalanceHalf != null) {
                        activity.unlockDramaDialog3.kpEcpm = addBalanceHalf.toDouble()
                    }
                    activity.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
                }
            }


            val doubleRunnable = Runnable {
                val lastUnlockDramaDialogShowTrack50Data =
                    activity.lastUnlockDramaDialog2ShowTrack50Data
                // Clearing the field after reporting means a second run without a new show event
                // skips the click report.
                if (lastUnlockDramaDialogShowTrack50Data != null) {
                    val track51Data =
                        DramaTrackReporter.Track51Data(lastUnlockDramaDialogShowTrack50Data)
                    track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTrackReporter.reportTrack51(track51Data)
                    activity.lastUnlockDramaDialog2ShowTrack50Data = null
                }

                // The source code is read again at click time, unlike the value captured earlier
                // for WatchKPUnlockAfterAd, so the unlock path follows the current value.
                val sourceCode = DataCenter.getInstance().getRedPocketValue()
                if (UserUtil.isSourceCode1102(sourceCode) || UserUtil.isSourceCode1104(sourceCode)) {
                    CanNotUserMovieTicket411.watchVideoUnlock1102(
                        activity,
                        unLockEpisode,
                        addBalance
                    )
                } else {
                    CanNotUserMovieTicket411.watchVideoUnlock(activity, unLockEpisode)
                }
            }
            // Dialog 2's double action and dialog 3's open action share this runnable;
            // watchKPUnlockRunnable below uses the reverse pairing.
            activity.unlockDramaDialog2.doubleRunnable = doubleRunnable
            activity.unlockDramaDialog3.openRunnable = doubleRunnable

            // The same flag instance goes to both WatchKPUnlockAfterAd and
            // GuideWatchVideoCallback, so a change made through one is visible to the other.
            val isWatchVideoing = Ref.BooleanRef()
            val watchKPUnlockRunnable = Runnable {
                DataCenter.getInstance().fetchFastAdConfig(
                    WatchKPUnlockAfterAd(
                        isWatchVideoing,
                        activity,
                        sourceCode,
                        addBalance,
                        unLockEpisode,
                        kpEcpm,
                        addBalanceHalf
                    )
                )
            }
            activity.unlockDramaDialog2.openRunnable = watchKPUnlockRunnable
            activity.unlockDramaDialog3.doubleRunnable = watchKPUnlockRunnable

            val closeRunnable = Runnable {
                // A null episodeIndex is not equal to 1 and takes the statistics-request path. For
                // the first episode, missing statistics count as 0 and lead to watchKPUnlock; any
                // other total leaves the screen through onBackPressed.
                if (unLockEpisode.episodeIndex != 1) {
                    DataCenter.getInstance()
                        .requestUserStatisticalData(CloseRewardCallback(activity, unLockEpisode))
                } else {
                    val totalAddTicketTimes =
                        DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
                            ?: 0
                    if (totalAddTicketTimes == 0) {
                        watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                    } else {
                        activity.onBackPressed()
                    }
                }
            }
            activity.unlockDramaDialog2.closeRunnable = closeRunnable
            activity.unlockDramaDialog3.closeRunnable = closeRunnable

            DataCenter.getInstance().fetchFastAdConfig(
                GuideWatchVideoCallback(
                    isWatchVideoing,
                    activity,
                    unLockEpisode
                )
            )
        }
        activity.presenter.calcRedPacketMoney(activity, kpEcpmCallback)
    }

    companion object {
        fun watchKPUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            unLockEpisode: DramaItem.Episode,
            addBalanceHalf: String?
        ) {
            // Without a drama item the method returns before incrementing the counter or showing
            // loading.
            val dramaItem = activity.dramaItem
            if (dramaItem == null) return
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val infix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adUnitId = prefix + kpEcpm + infix + AInfoAdSourceType.SPLASH + ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The counter is incremented before getCount is read on the next line, so the appended
            // count includes this call.
            AppStatsStore.incrementCount()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatsStore.getCount()
            activity.showLoading("")
            val sourceCode = DataCenter.getInstance().getRedPocketValue()

            // Codes 1102 and 1104 use addMovieTicket1102 whatever kpEcpm is. Other codes use
            // addMovieTicket5 only when kpEcpm is positive; 0.0 or below falls back to
            // requestMinEcpm. episodeIndex!! throws NullPointerException when the episode has no
            // index.
            if (UserUtil.isSourceCode1102(sourceCode) || UserUtil.isSourceCode1104(sourceCode)) {
                activity.presenter.addMovieTicket1102(
                    dramaItem,
                    dramaItem.currentEpisode,
                    unLockEpisode.episodeIndex!!,
                    addBalanceHalf,
                    kpEcpm.toString(),
                    AInfoAdSourceType.SPLASH.type,
                    WatchKpUnlockCallback(activity)
                )
            } else {
                if (kpEcpm > 0.0) {
                    activity.presenter.addMovieTicket5(
                        dramaItem,
                        dramaItem.currentEpisode,
                        unLockEpisode.episodeIndex!!,
                        kpEcpm.toString(),
                        AInfoAdSourceType.SPLASH.type,
                        WatchKpUnlockCallback(activity)
                    )
                } else {
                    DataCenter.getInstance().requestMinEcpm(
                        WatchKPUnlockResult(
                            activity,
                            dramaItem,
                            unLockEpisode
                        )
                    )
                }
            }
        }
    }
}
