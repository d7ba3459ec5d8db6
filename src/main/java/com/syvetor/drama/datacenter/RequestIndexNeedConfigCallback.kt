/*
 * Decides, after a successful user-info response, whether the caller can be answered from cache or
 * must wait for a refresh. A cache still valid for the given timestamp answers true on the main
 * thread. Otherwise the first caller starts a refresh through reportFlag. Later callers join the
 * waiting listeners. Failure is ignored here.
 */
package com.syvetor.drama.datacenter

import unnamed.DataCallback
import unnamed.MainThreadPoster
import unnamed.UserInfo2

internal class RequestIndexNeedConfigCallback(
    private val timestamp: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : DataCallback {

    override fun onSuccess(info: UserInfo2?) {
        if (center.isCacheValid(timestamp)) {
            MainThreadPoster.post { callback(true) }
            return
        }

        val list = center.listeners
        // Only one refresh runs at a time; other callers wait in the listener list.
        if (center.isLoading.compareAndSet(false, true)) {
            // Registered before reportFlag so the completion handler, which drains listeners,
            // includes this caller.
            list.add(callback)
            center.reportFlag(true, RequestIndexNeedConfigSuccess(center))
        } else {
            MainThreadPoster.runOrPost({
                val b = center.isLoading.get()
                // Rechecked inside runOrPost: if the refresh already finished and cleared the
                // list, waiting would never be answered.
                if (!b) {
                    MainThreadPoster.post { callback(center.isCacheValid(Long.MAX_VALUE)) }
                } else {
                    list.add(callback)
                }
            }, true)
        }
    }

    override fun onFailure(msg: String?) {
    }
}
