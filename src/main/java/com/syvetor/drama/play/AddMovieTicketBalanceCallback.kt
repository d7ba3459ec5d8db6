/*
 * Reacts to a fetched balance by reporting a download record for dramaItem through DataCenter and
 * relaying the outcome to the presenter's host. On success, some operate modes first record the
 * pre-award balance in the presenter. Both outcomes pass current and the episode at unLockCurrent
 * to the host. Unlike the other ticket callbacks, no Boolean callback is notified here.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.UserInfo3.BalanceInfo
import unnamed.DownloadRecord
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UserProfile

class AddMovieTicketBalanceCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : OneArgCallback<BalanceInfo, Unit> {

    override fun invoke(balanceInfo: BalanceInfo): Unit {
        // Balance is taken now and handed to the success callback
        val curBalance = balanceInfo.balance
        val record = DownloadRecord()
        val videoIndex = dramaItem.getDramaId().toString()
        // The tag holds the drama id as text, and the status holds the episode index being
        // unlocked.
        record.tag = videoIndex

        val nextEpisodeId = unLockCurrent

        record.status = nextEpisodeId
        // Null episodes give 0. For example, a list of five episodes gives an id of 5.
        record.id = dramaItem.episodes?.size ?: 0

        DataCenter.getInstance().reportDownload(
            dramaItem,
            record,
            object : OneArgCallback<UserProfile, Unit> {
                override fun invoke(profile: UserProfile): Unit {
                    // Modes 6 and 7 both mark and sync the captured balance. The cached cashback
                    // try-out mode only marks it, and any other mode touches neither.
                    if (OperateModeUtil.getInstance().isSpecialMode6() || OperateModeUtil.getInstance()
                            .isSpecialMode7()
                    ) {
                        presenter.markBeforeBalance(curBalance)
                        presenter.syncBalanceAfterAward(curBalance)
                    } else if (OperateModeUtil.getInstance().isCachedBigCashbackTryOutMode()) {
                        presenter.markBeforeBalance(curBalance)
                    }

                    profile.config = dramaItem

                    val episode = dramaItem.getEpisode(nextEpisodeId)

                    presenter.host?.addMovieTicketSuccess(
                        profile, current, episode
                    )
                    return Unit
                }
            },
            object : OneArgCallback<String, Unit> {
                override fun invoke(errorMsg: String): Unit {
                    val episode = dramaItem.getEpisode(nextEpisodeId)
                    presenter.host?.addMovieTicketError(
                        errorMsg, current, episode
                    )
                    return Unit
                }
            })
        return Unit
    }
}
