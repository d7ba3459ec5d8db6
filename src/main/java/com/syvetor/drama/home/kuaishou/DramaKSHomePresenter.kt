/*
 * Fetches the balance from DataCenter and passes it to the registered view; destroy clears that
 * view so later results are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BalanceInfoCallback
import unnamed.PlaybackControl

class DramaKSHomePresenter : PlaybackControl {

    var view: BalanceInfoCallback? = null

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo { balanceInfoBean ->
                view?.balanceInfoCallback(balanceInfoBean)
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        this.view = null
    }
}
