package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster

/**
 * Appends to dramaItemResult each received item whose name contains dramaName, then posts that
 * list to the callback on the main thread. The list is never cleared here, so repeated invocations
 * accumulate matches.
 */
internal class SearchDramaCallback(private val dramaName: String, private val dramaItemResult: MutableList<DramaItem>, private val callback: (List<DramaItem>) -> Unit) : (List<DramaItem>) -> Unit{
    override fun invoke(list: List<DramaItem>) {
        for (item in list) {
            if (item.dramaName.contains(dramaName)) {
                dramaItemResult.add(item)
            }
        }
        MainThreadPoster.post { callback(dramaItemResult) }
    }
}
