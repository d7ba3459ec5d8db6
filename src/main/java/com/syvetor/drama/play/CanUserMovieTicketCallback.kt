/*
 * Receives an integer mode code and switches the play screen between two movie-ticket layouts.
 * Three mode checks decide the branch. When any of them passes, the lottery-and-level-withdraw
 * layout is shown and DataCenter is asked for the global ad award ticket, with a
 * CanUserMovieTicket111 built from the same activity, episode and profile. Every other code shows
 * the common-user layout.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfile

/**
 * 回调处理用户是否可以使用电影票奖励的结果
 */
class CanUserMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ticketBalance: UserProfile
) : (Int) ->  Unit {
    override fun invoke(canUse: Int) {
        // The weak-net-earn mode counts only if DataCenter's red-pocket value also passes one of
        // the six source-code checks; the first two modes count on their own.
        val useTicket = OperateModeUtil.getInstance().isLotteryAndLevelWithdrawMode(canUse)
                || OperateModeUtil.getInstance().isBigCashbackTryOutMode(canUse)
                || (OperateModeUtil.getInstance().isWeakNetEarnMode(canUse) && with(DataCenter.Companion.getInstance()){
            // This block runs only when the weak-net-earn check is true, because `||` and `&&`
            // short-circuit.
            val redPocketValue = getRedPocketValue()
            UserUtil.isSourceCode1102(redPocketValue) || UserUtil.isSourceCode1103(redPocketValue)
                    || UserUtil.isSourceCode1107(redPocketValue) || UserUtil.isSourceCode1106(redPocketValue)
                    || UserUtil.isSourceCode1108(redPocketValue) || UserUtil.isSourceCode1104(redPocketValue)
        })

        if(useTicket){
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden layout's space, so the two layouts swap
            // without shifting the screen.
            activity.flUseMovieTicketCommonUser.visibility = View.INVISIBLE

            // The award-ticket request is made only in this branch, and the profile is passed
            // through unread.
            DataCenter.Companion.getInstance()
                .getGlobalAdAwardTicket(CanUserMovieTicket111(activity, episode, ticketBalance))
        } else {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.INVISIBLE
            activity.flUseMovieTicketCommonUser.visibility = View.VISIBLE
        }
    }

}
