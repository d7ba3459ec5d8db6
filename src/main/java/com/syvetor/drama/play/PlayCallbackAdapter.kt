/*
 * Turns ad callbacks into one nullable result: success hands the callback the ad manager, and
 * failure hands it null.
 */
package com.syvetor.drama.play

import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.OneArgCallback

class PlayCallbackAdapter(
    private val callback: OneArgCallback<AdManager2?, Unit>, private val adManager: AdManager2
) :
    AdCallback2() {
    override fun onSuccess() {
        // super runs first, so base handling finishes before the result is passed on.
        super.onSuccess()
        callback.invoke(adManager)
    }

    override fun onFailure(code: String?) {
        super.onFailure(code)
        callback.invoke(null)
    }
}
