/*
 * Ignores both position arrays and hands a PopClickCallback for the first drama to the
 * withdraw-guide test-group check.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class StrongNetEarnCallback(private val firstDrama: DramaItem): (IntArray?, IntArray?) -> Unit {
    override fun invoke(btnPosition: IntArray?, ivRedPocketPosition: IntArray?) {
        // Whether the pop click is reported depends on UserUtil invoking this callback and the
        // flag it passes.
        UserUtil.isWithdrawGuideTestGroup(PopClickCallback(firstDrama))
    }
}
