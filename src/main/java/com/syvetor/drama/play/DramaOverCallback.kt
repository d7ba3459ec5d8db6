package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback

/**
 * The last episode of a drama has played and the user mode is known: the drama-over dialog opens.
 */
internal class DramaOverCallback(
    private val item: DramaItem,
    private val activity: DramaPlayActivity
) : OneArgCallback<String?, Unit> {
    override fun invoke(userMode: String?) {
        if (activity.isFinishing || activity.dramaItem != item) return
        DramaPlayCallBack.openDramaOverDialog(activity)
    }
}
