/*
 * Bridges a rewarded-ad lifecycle to unlocking one drama episode. Load and failure results go to
 * the onResult lambda. A reward asks the presenter to add a movie ticket for the episode. When the
 * ad is shown, the presenter is asked for the next ad, and a toast may appear depending on the
 * operate mode and the red pocket value from DataCenter.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.ToastHelper

/**
 * index and episode identify the episode being unlocked. sourceTag selects which ticket call runs
 * on reward.
 */
class WatchUnlockMovieSkitAdCallback(
    private val onResult: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val index: Int,
    private val episode: DramaItem.Episode,
    private val adManager: AdManager2,
    private val sourceTag: String,
    private val drama: DramaItem,
) : AdCallback2() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Reports success before the operate-mode lookup, so the caller is told about the load
        // even if that lookup never calls back.
        onResult(true)
        OperateModeUtil.getInstance().getOperateMode(
            WatchUnlockMovieSkitAdLoadedCallback(presenter, adManager))
    }

    override fun onAdRewarded() {
        super.onAdRewarded()
        // TextUtils.isEmpty only has to test for an empty string here, because sourceTag is a
        // non-null String.
        if (TextUtils.isEmpty(sourceTag)) {
            presenter.addMovieTicket(drama, index, episode.episodeIndex)
        } else {
            // Passes the loaded ad's sourceId as a string, the reward-video source type and
            // WatchUnlockMovieSkitAdClosedCallback along with the episode position.
            presenter.addMovieTicket1102(drama,
                index, episode.episodeIndex,
                sourceTag, adManager.adInfo.sourceId.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type, WatchUnlockMovieSkitAdClosedCallback
            )
        }
    }

    override fun onAdFailed(errorMsg: String?) {
        super.onAdFailed(errorMsg)
        // Reports failure first. The ticket error below reaches the host only when presenter.host
        // is non-null, because the safe call skips it otherwise.
        onResult(false)
        presenter.host?.addMovieTicketError(
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), index, episode)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // Runs before the mode check, so the next ad is requested whatever the operate mode is.
        presenter.showNextAd()
        // Only modes 5, 4 and 1 can show a toast, each gated by its own red pocket test. Any other
        // mode does nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
            if (operateMode == 5) {
                val redPocketValue = DataCenter.getInstance().getRedPocketValue()
                if (UserUtil.isSourceCode2001(redPocketValue) && presenter.host != null) {
                    val unlockCallback = presenter.cancelToastRunnable
                    // Runs the presenter's cancelToastRunnable on the main thread before showing
                    // the toast. The same runnable is posted again 3000 ms later.
                    MainThreadPoster.post { unlockCallback.invoke() }
                    ToastHelper.showToast(presenter.host?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val unlockCallback1 = presenter.cancelToastRunnable
                    MainThreadPoster.postDelayed(
                        { unlockCallback1.invoke() },
                        3000L
                    )
                }
            } else if (operateMode == 4) {
                val redPocketValue = DataCenter.getInstance().getRedPocketValue()
                // Mode 4 gates on the presenter's own VIP-level check instead of a UserUtil
                // source-code test.
                if (presenter.isVipLevel(redPocketValue) && presenter.host != null
                ) {
                    val unlockCallback = presenter.cancelToastRunnable
                    MainThreadPoster.post { unlockCallback.invoke() }
                    ToastHelper.showToast(presenter.host?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val unlockCallback1 = presenter.cancelToastRunnable
                    MainThreadPoster.postDelayed(
                        { unlockCallback1.invoke() },
                        3000L
                    )
                }
            } else if (operateMode == 1) {
                val redPocketValue = DataCenter.getInstance().getRedPocketValue()
                // Any one of these six source-code matches is enough. For example, a value that
                // matches only 1106 still leads to the host check below.
                if (UserUtil.isSourceCode1102(redPocketValue) ||
                    UserUtil.isSourceCode1103(redPocketValue) ||
                    UserUtil.isSourceCode1107(redPocketValue) ||
                    UserUtil.isSourceCode1106(redPocketValue) ||
                    UserUtil.isSourceCode1108(redPocketValue) ||
                    UserUtil.isSourceCode1104(redPocketValue)
                ) {
                    if (presenter.host != null) {
                        val unlockCallback = presenter.cancelToastRunnable
                        MainThreadPoster.post { unlockCallback.invoke() }
                        ToastHelper.showToast(presenter.host?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val unlockCallback1 = presenter.cancelToastRunnable
                        MainThreadPoster.postDelayed(
                            { unlockCallback1.invoke() },
                            3000L
                        )
                    }
                }
            }
        }
    }
}
