/*
 * Second step of the award flow: it takes the balance as it stands before the award, then requests
 * drama data for the item and ecpm. ReceiveAwardSuccessCallback gets that balance, and
 * ReceiveAwardErrorCallback swallows failures.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfo3

internal class ReceiveAwardInfoCallback(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int,
) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo3.BalanceInfo) {
        // The balance is captured here, before the request is sent, so the success callback holds
        // the pre-award value.
        val beforeAwardBalance = balanceInfo.balance

        DataCenter.instance
            .run {
                requestDramaData(
                    item = dramaItem,
                    value = ecpm,
                    onSuccess = ReceiveAwardSuccessCallback(
                        presenter = presenter,
                        beforeAwardBalance = beforeAwardBalance,
                        dramaItem = dramaItem,
                        episodeIndex = episodeIndex
                    ),
                    onFail = ReceiveAwardErrorCallback
                )
            }
    }
}
