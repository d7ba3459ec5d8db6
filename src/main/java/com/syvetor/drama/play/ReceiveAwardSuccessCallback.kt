/*
 * Completes a received award. It records the red-packet price for event reporting and handles the
 * pre-award balance according to the operate mode. It then attaches the drama item to the bean and
 * passes it, with the episode index, to the presenter's host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.ReceiveAwardBean

internal class ReceiveAwardSuccessCallback(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int,
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(bean: ReceiveAwardBean) {
        DramaEventReporter.setRedpacketPrice(bean.redpacketPrice)

        // Modes 6 and 7 both mark the earlier balance and sync against it; big-cashback try-out
        // mode only marks it; every other mode skips both.
        if (OperateModeUtil.instance.isSpecialMode6() || OperateModeUtil.instance.isSpecialMode7()) {
            presenter.markBeforeBalance(beforeAwardBalance)
            presenter.syncBalanceAfterAward(beforeAwardBalance)
        } else if (OperateModeUtil.instance.isCachedBigCashbackTryOutMode()) {
            presenter.markBeforeBalance(beforeAwardBalance)
        }

        // The bean is changed before it is handed on so the host receives the item it belongs to.
        bean.dramaItem = dramaItem
        presenter.host?.run {
            receiveAward1Success(episodeIndex, bean)
        }
    }
}
