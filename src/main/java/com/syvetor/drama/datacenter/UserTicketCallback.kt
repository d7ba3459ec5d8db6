package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster

/**
 * Ignores the Boolean it receives and posts the center's current balanceId and lastIndex to the
 * callback on the main thread.
 */
internal class UserTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        MainThreadPoster.post { callback(center.balanceId, center.lastIndex) }
    }
}
