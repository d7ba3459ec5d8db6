/*
 * Picks how adManager presents a loaded ad from the incoming code and DataCenter's red-pocket
 * value. It always passes the host activity, which may be null, and a tip text from StringDecoder.
 * Code 5 chooses between showWithTip and showDialogTip by UserUtil.isSourceCode2001; every other
 * code ends in showWithTip.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdManager2
import unnamed.OneArgCallback
import unnamed.StringDecoder

/**
 * 广告加载完成后的回调，按来源决定展示方式
 */
class WatchUnlockMovieSkitAdLoadedCallback(
    private val presenter: DramaPlayPresenter, private val adManager: AdManager2,
) : OneArgCallback<Int, Unit> {


    override fun invoke(sourceCode: Int) {
        // Code 5 is the only path that can reach showDialogTip, when the red-pocket value fails
        // isSourceCode2001.
        if (sourceCode == 5) {
            val source = DataCenter.getInstance().getRedPocketValue()
            if (UserUtil.isSourceCode2001(source)) {
                adManager.showWithTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                adManager.showDialogTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else if (sourceCode == 4) {
            // The red-pocket value is read from DataCenter on each call, so a change between loads
            // is picked up.
            val redPocketValue = DataCenter.getInstance().getRedPocketValue()
            if (presenter.isVipLevel(redPocketValue)) {
                adManager.showWithTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                adManager.showWithTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else {
            // Any code other than 4 or 5, including negatives, shows the ad with a tip.
            adManager.showWithTip(
                presenter.host?.getActivity(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
