/*
 * When invoked with true, hands work to the main service's runOnMainThread, and that work requests
 * the drama list from DataCenter. On a non-empty list it opens DramaPlayActivity for the first
 * item. After 300 ms it then routes through PageRouter with a decoded prefix followed by that
 * item's name. An empty list or a false flag opens nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.PageRouter
import unnamed.StringDecoder

class PreLoadDramaASecond(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ComponentManager.getInstance()
                .getMainService()
                .runOnMainThread({
                    // Decoded values are not used
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // Only list[0] is used, so the order of the list decides which drama is opened
                    // and routed to.
                    DataCenter.getInstance().requestDramaList { list: List<DramaItem> ->
                        if (list.isNotEmpty()) {
                            val item = list[0]
                            val dramaId = item.dramaId
                            // The arguments after the id are a decoded string, the literal 1, an
                            // empty string and the held Activity. Their meaning is set by
                            // DramaPlayActivity.open.
                            DramaPlayActivity.open(
                                dramaId,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                1,
                                "",
                                activity
                            )

                            // A local class capturing activity and item, so the route uses the
                            // same first item that was just opened.
                            class RouteRunnable : Runnable {
                                override fun run() {
                                    PageRouter.open(
                                        activity,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.dramaName,
                                        true
                                    )
                                }
                            }

                            // The 300 ms delay places the PageRouter call after the open call
                            // above. The captured item and Activity are read when the runnable
                            // fires.
                            MainThreadPoster.runDelayed(
                                RouteRunnable(),
                                300L
                            )
                        }
                    }
                })
        }
    }
}
