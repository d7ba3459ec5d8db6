/*
 * Writes the received string into the bean's awardResult before posting. This way successCallback,
 * invoked later through MainThreadPoster, sees the updated bean. If successCallback is null, the
 * post still happens but does nothing.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.ReceiveAwardBean

/**
 * 领取奖励
 */
class DataCenterReceiveAward1Callback(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: OneArgCallback<ReceiveAwardBean, Unit>?
) : OneArgCallback<String, Unit> {

    override fun invoke(provideAppKeyResult: String): Unit {
        val bean = receiveAwardBean
        bean.awardResult = provideAppKeyResult
        val callback = successCallback
        MainThreadPoster.post {
            callback?.invoke(bean)
        }
        return Unit
    }
}
