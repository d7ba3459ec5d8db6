/*
 * Like PlayCallbackAdapter, it passes the ad manager to the callback on success and null on
 * failure. A failure also posts a main-thread task that asks the presenter to show the next ad.
 */
package com.syvetor.drama.play

import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.MainThreadPoster
import unnamed.OneArgCallback

class UnlockCallbackAdapter(
    private val callback: OneArgCallback<AdManager2?, Unit>,
    private val presenter: DramaPlayPresenter,
    private val adManager: AdManager2
) : AdCallback2() {

    override fun onSuccess() {
        super.onSuccess()
        callback.invoke(adManager)
    }

    override fun onFailure(code: String?) {
        super.onFailure(code)
        // The callback gets null at once, while showNextAd runs later as a posted task.
        callback.invoke(null)
        //在主线程的后续任务中重新加载数据
        MainThreadPoster.post(Runnable { UnlockCallbackAdapter.reloadData(presenter) })
    }

    companion object {
        private fun reloadData(presenter: DramaPlayPresenter) {
            presenter.showNextAd()
        }
    }

}
