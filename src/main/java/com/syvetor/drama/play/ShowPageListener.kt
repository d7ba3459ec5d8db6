/*
 * Relays page events to a delegate listener and copies the current drama onto it before each call.
 * Success maps to onSuccess, pause to onShown, failure to onError and finish to onFinish. Failure
 * and finish also post a main-thread task that calls presenter.preloadUnLockShowKPA with the
 * activity, so the preload starts only after the current event handling returns.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadPoster

class ShowPageListener(
    private val delegate: CPOnSPage.DramaListener,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : CPOnSPage.DramaListener() {

    override fun onSuccess() {
        super.onSuccess()
        delegate.drama = drama
        delegate.onSuccess()
    }

    /**
     * A pause reaches the delegate as onShown, not as a pause.
     */
    override fun onPause() {
        super.onPause()
        delegate.drama = drama
        delegate.onShown()
    }

    override fun onFailure(code: String?) {
        super.onFailure(code)
        delegate.drama = drama
        delegate.onError(code)
        //在主线程的后续任务中重新打开播放页
        MainThreadPoster.post(Runnable { ShowPageListener.onSuccessLaunch(presenter, activity) })
    }

    override fun onFinish() {
        super.onFinish()
        delegate.drama = drama
        delegate.onFinish()
        //在主线程的后续任务中重新打开播放页
        MainThreadPoster.post(Runnable { ShowPageListener.onFinishLaunch(presenter, activity) })
    }

    companion object {
        /**
         * Both helpers make the same presenter call: this one serves failure and the next one
         * serves finish.
         */
        private fun onSuccessLaunch(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnLockShowKPA(activity)
        }

        private fun onFinishLaunch(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
