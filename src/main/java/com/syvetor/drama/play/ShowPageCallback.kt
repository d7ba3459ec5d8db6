/*
 * Wraps a delegate listener for a page. Once the first step succeeds, it starts the page with the
 * status text and routes its events to a ShowPageListener, which reports to the same delegate. On
 * failure it forwards the drama and error code to the delegate, then posts a main-thread task that
 * asks the presenter to preload the unlock page again.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadPoster
import unnamed.UserGroupTexts

class ShowPageCallback(
    private val activity: Activity,
    private val delegate: CPOnSPage.DramaListener,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaListener() {

    override fun onSuccess() {
        super.onSuccess()
        CPOnSPage.startPage(
            activity,
            UserGroupTexts.instance.getStatusText(),
            ShowPageListener(delegate, presenter, activity)
        )
    }

    override fun onFailure(code: String?) {
        super.onFailure(code)
        // drama is copied before onError so the delegate knows which drama failed.
        delegate.drama = drama
        delegate.onError(code)
        //在主线程的后续任务中重新打开播放页
        MainThreadPoster.post(Runnable { ShowPageCallback.launchActivity(presenter, activity) })
    }

    companion object {

        private fun launchActivity(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
