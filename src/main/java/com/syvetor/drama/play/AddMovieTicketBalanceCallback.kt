package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.UserInfo3.BalanceInfo
import unnamed.DownloadRecord
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UnitValue
import unnamed.UserProfile

class AddMovieTicketBalanceCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : OneArgCallback<BalanceInfo, UnitValue> {

    override fun invoke(balanceInfo: BalanceInfo): UnitValue {
        // Balance is taken now and handed to the success callback
        val curBalance = balanceInfo.balance
        val record = DownloadRecord()
        val videoIndex = dramaItem.getDramaId().toString()
        record.tag = videoIndex

        val nextEpisodeId = unLockCurrent

        record.status = nextEpisodeId
        record.id = dramaItem.episodes?.size ?: 0

        DataCenter.getInstance().errorCode(
            dramaItem,
            record,
            object : OneArgCallback<UserProfile, UnitValue> {
                override fun invoke(profile: UserProfile): UnitValue {
                    if (OperateModeUtil.getInstance().isSpecialMode6() || OperateModeUtil.getInstance()
                            .isSpecialMode7()
                    ) {
                        DramaPlayPresenter.updateBalanceDisplay(presenter, curBalance)
                        DramaPlayPresenter.syncBalance(presenter, curBalance)
                    } else if (OperateModeUtil.getInstance().isCachedBigCashbackTryOutMode()) {
                        DramaPlayPresenter.updateBalanceDisplay(
                            presenter,
                            curBalance
                        )
                    }

                    profile.config = dramaItem

                    val episode = dramaItem.getEpisode(nextEpisodeId)

                    presenter.host?.addMovieTicketSuccess(
                        profile, current, episode
                    )
                    return UnitValue.INSTANCE
                }
            },
            object : OneArgCallback<String, UnitValue> {
                override fun invoke(errorMsg: String): UnitValue {
                    val episode = dramaItem.getEpisode(nextEpisodeId)
                    presenter.host?.addMovieTicketError(
                        errorMsg, current, episode
                    )
                    return UnitValue.INSTANCE
                }
            })
        return UnitValue.INSTANCE
    }
}
