/*
 * Starts the unlock chain with the ticket and red-pocket icon locations, either of which may be
 * null. It requests the operate mode, which TicketLevelCheckHandler handles using the same bean,
 * activity, episode and locations.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.TwoArgCallback
import unnamed.UserProfile

class TicketLocationHandler(
    val movieTicketBalanceBean: UserProfile,
    val activity: DramaPlayActivity,
    val episode: DramaItem.Episode
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            TicketLevelCheckHandler(
                movieTicketBalanceBean,
                activity,
                episode,
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        )
    }

}
