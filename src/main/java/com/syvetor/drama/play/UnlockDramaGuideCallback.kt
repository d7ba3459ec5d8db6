/*
 * Unlocks one episode in one of two ways, chosen once the fast-ad config arrives:
 * CanNotUserMovieTicket411 runs its watch-video unlock, or this class shows a reward ad and turns
 * the result into a movie-ticket request through the activity's presenter. Both ways test the red
 * pocket value against the same four source-code checks to choose the 1103-style call or the plain
 * one. The ad listener drives the loading dialog: it is shown before the ad, hidden once the ad
 * shows, and shown again while the ticket request runs. The listener also increments the shared
 * AppStatsStore count on close and on failure.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppStatsStore
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * Bound to one activity and one target episode; addBalance reaches only watchVideoUnlock1102, and
 * addBalanceHalf reaches only addMovieTicket1103.
 */
internal class UnlockDramaGuideCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : TwoArgCallback<String?, String?, Unit> {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        // Nothing runs until fetchFastAdConfig hands the config to this lambda.
        DataCenter.getInstance().fetchFastAdConfig { config ->
            if (CanNotUserMovieTicket411.checkWatchVideo(config)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val redPocketValue = DataCenter.getInstance().getRedPocketValue()
                if (UserUtil.isSourceCode1103(redPocketValue) ||
                    UserUtil.isSourceCode1107(redPocketValue) ||
                    UserUtil.isSourceCode1106(redPocketValue) ||
                    UserUtil.isSourceCode1108(redPocketValue)
                ) {
                    CanNotUserMovieTicket411.watchVideoUnlock1102(activity, unLockEpisode, addBalance)
                } else {
                    CanNotUserMovieTicket411.watchVideoUnlock(activity, unLockEpisode)
                }
            } else {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The target episode is recorded on the activity before the reward ad is
                // requested.
                activity.isWithdrawGuideTest3CurrentEpisode = unLockEpisode

                activity.presenter.showRewardAd(
                    activity,
                    object : CPOnSPage.DramaListener() {
                        // This hides the loading dialog shown just before showRewardAd.
                        override fun onAdShow() {
                            super.onAdShow()
                            activity.hideLoading()
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            // If the activity has no drama item, or the listener has no drama, the
                            // close ends here and no ticket is requested.
                            val dramaItem = activity.dramaItem ?: return
                            val adManager = drama ?: return

                            val price = adManager.adInfo.price
                            val sourceType = adManager.adInfo.sourceType
                            // When the ad reports no source type, code 1 is sent instead.
                            val adSourceCode = sourceType?.type ?: 1

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val pricePrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val sourcePrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val logMessage = pricePrefix + "" + price + sourcePrefix + adSourceCode + ""

                            // The watch-video callbacks reset this count on success, so it counts
                            // closes and failures since the last success.
                            AppStatsStore.incrementCount()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val countMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatsStore.getCount()

                            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                            val pocketValue = DataCenter.getInstance().getRedPocketValue()
                            val episode = dramaItem.currentEpisode
                            // episode is the drama item's current episode, but the index comes
                            // from the unlock target, so the two can refer to different episodes.
                            val episodeIndex = unLockEpisode.episodeIndex

                            if (UserUtil.isSourceCode1103(pocketValue) ||
                                UserUtil.isSourceCode1107(pocketValue) ||
                                UserUtil.isSourceCode1106(pocketValue) ||
                                UserUtil.isSourceCode1108(pocketValue)
                            ) {
                                // The 1103 variant also sends addBalanceHalf and hands completion
                                // to AdClosedHideLoading2, while the plain variant below uses
                                // AdClosedHideLoading1.
                                activity.presenter.addMovieTicket1103(
                                    dramaItem,
                                    episode,
                                    episodeIndex.toInt(),
                                    addBalanceHalf,
                                    price.toString(),
                                    adSourceCode,
                                    AdClosedHideLoading2(activity)
                                )
                            } else {
                                activity.presenter.addMovieTicket(
                                    dramaItem,
                                    episode,
                                    episodeIndex.toInt(),
                                    price.toString(),
                                    adSourceCode,
                                    AdClosedHideLoading1(activity)
                                )
                            }
                        }

                        // Even when the ad fails, a ticket request is still made, with a
                        // one-second delay.
                        override fun onAdFailed(errorMessage: String?) {
                            super.onAdFailed(errorMessage)
                            activity.hideLoading()

                            AppStatsStore.incrementCount()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val countMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatsStore.getCount()

                            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                            // Delay is 1000 ms; reportAdFailure reads activity.dramaItem when it
                            // runs, not when the ad failed.
                            MainThreadPoster.postDelayed({
                                reportAdFailure(activity, unLockEpisode)
                            }, 1000L)
                        }
                    }
                )
            }
        }
    }

    /**
     * Sends the ticket request for a failed ad: the price is empty, the source type is
     * AInfoAdSourceType.ERROR, and AdFailedNoOp takes the result; nothing is sent if the activity
     * has no drama item at that moment.
     */
    private fun reportAdFailure(activity: DramaPlayActivity, unlockEpisode: DramaItem.Episode) {
        val dramaItem = activity.dramaItem ?: return
        val episode = dramaItem.currentEpisode
        val episodeIndex = unlockEpisode.episodeIndex

        activity.presenter.addMovieTicket(
            dramaItem,
            episode,
            episodeIndex.toInt(),
            "",
            AInfoAdSourceType.ERROR.type,
            AdFailedNoOp
        )
    }
}
