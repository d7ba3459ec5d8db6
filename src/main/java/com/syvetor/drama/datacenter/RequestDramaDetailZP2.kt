/*
 * Passes the first drama, or null for an empty list, to the callback directly on the calling
 * thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

class RequestDramaDetailZP2(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(dramas: List<DramaItem>) {
        if (dramas.isEmpty()) {
            successCallback.invoke(null)
            return
        }
        successCallback.invoke(dramas[0])
    }
}
