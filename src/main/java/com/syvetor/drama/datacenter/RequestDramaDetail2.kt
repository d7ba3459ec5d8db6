/*
 * Hands the first drama of a fetched list, or null for a null or empty list, to the callback,
 * always posted to the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster

class RequestDramaDetail2(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>?) -> Unit {

    private fun callFirst(
        dramas: List<DramaItem>?,
        callback: (DramaItem?) -> Unit
    ) {
        if (dramas == null || dramas.isEmpty()) {
            callback.invoke(null)
            return
        }
        callback.invoke(dramas[0])
    }

    override fun invoke(dramas: List<DramaItem>?) {
        MainThreadPoster.post {
            callFirst(dramas, successCallback)
        }
    }
}
