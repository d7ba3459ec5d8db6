/*
 * Ignores both arguments it is called with. It asks UserUtil whether the new-user red pocket is
 * needed and hands the answer to a ViewDramaSourceCallback for the same activity and episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

class ViewDramaFinishCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : (Boolean, Int) ->  Unit {
    override fun invoke(needShowNewUserRedPocket: Boolean, status: Int) {
        UserUtil.needShowNewUserRedPocket(
            ViewDramaSourceCallback(activity, episodeIndex)
        )
    }

}
