/*
 * Picks the unlock path for an episode from a guide type and the source code returned by
 * DataCenter.getRedPocketValue. Types 1 and 4 map groups of source codes to guide test 5 or 6 in
 * CanNotUserMovieTicket411. Type 5 picks test 5 for isSourceCode2001; otherwise it loads a cached
 * unlock ad whose result goes to AdLoadCallback. Any other type, and any unmatched code under
 * types 1 and 4, shows the standard unlock dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

internal class GuideTypeCallback(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (p1 == 5) {
            val sourceCode = DataCenter.getInstance().getRedPocketValue()
            if (UserUtil.isSourceCode2001(sourceCode)) {
                CanNotUserMovieTicket411.unLockDramaGuideTest5(activity, unlockEpisode)
            } else {
                // Loading with animation starts before the ad request, and AdLoadCallback hides it
                // when the result arrives.
                activity.showLoadingWithAni()
                val presenter = activity.presenter
                presenter.watchUnlockAdCached(AdLoadCallback(activity, unlockEpisode))
            }
        } else {
            if (p1 != 1) {
                if (p1 != 4) {
                    // Any type other than 1, 4 and 5, such as 0 or 2, lands here.
                    activity.unlockDramaDialogShow(unlockEpisode)
                } else {
                    val sourceCode = DataCenter.getInstance().getRedPocketValue()
                    val util = UserUtil
                    // The test-5 group is checked first, so a code that matched both lists would
                    // get test 5.
                    if (
                        util.isSourceCode5(sourceCode) ||
                        util.isSourceCode7(sourceCode) ||
                        util.isSourceCode9(sourceCode) ||
                        util.isSourceCode11(sourceCode) ||
                        util.isSourceCode12(sourceCode) ||
                        util.isSourceCode13(sourceCode)
                    ) {
                        // Test 5 covers isSourceCode5, 7, 9, 11, 12 and 13; the next branch sends
                        // 6, 8, 10 and 14 to test 6.
                        CanNotUserMovieTicket411.unLockDramaGuideTest5(activity, unlockEpisode)
                    } else if (
                        util.isSourceCode6(sourceCode) ||
                        util.isSourceCode8(sourceCode) ||
                        util.isSourceCode10(sourceCode) ||
                        util.isSourceCode14(sourceCode)
                    ) {
                        CanNotUserMovieTicket411.unLockDramaGuideTest6(activity, unlockEpisode)
                    } else {
                        activity.unlockDramaDialogShow(unlockEpisode)
                    }
                }
            } else {
                val sourceCode = DataCenter.getInstance().getRedPocketValue()
                val util = UserUtil
                // Type 1 uses its own codes: 1102 and 1104 lead to test 5, and 1103, 1106, 1107
                // and 1108 lead to test 6.
                if (util.isSourceCode1102(sourceCode) || util.isSourceCode1104(sourceCode)) {
                    CanNotUserMovieTicket411.unLockDramaGuideTest5(activity, unlockEpisode)
                } else if (
                    util.isSourceCode1103(sourceCode) ||
                    util.isSourceCode1107(sourceCode) ||
                    util.isSourceCode1106(sourceCode) ||
                    util.isSourceCode1108(sourceCode)
                ) {
                    CanNotUserMovieTicket411.unLockDramaGuideTest6(activity, unlockEpisode)
                } else {
                    activity.unlockDramaDialogShow(unlockEpisode)
                }
            }
        }
    }
}
