/*
 * Completes a refresh started by RequestIndexNeedConfigCallback. On success it records the
 * elapsed-realtime time in cacheExpireTime. Through runOrPost it then posts the result to each
 * listener, clears the list and releases isLoading.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadPoster

internal class RequestIndexNeedConfigSuccess(private val center: DataCenter) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        if (b) center.cacheExpireTime = SystemClock.elapsedRealtime()
        MainThreadPoster.runOrPost({
            for (ef in center.listeners) {
                ef?.let { fl -> MainThreadPoster.post { fl(b) } }
            }
            center.listeners.clear()
            center.isLoading.set(false)
        }, true)
    }
}
