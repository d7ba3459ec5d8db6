/*
 * Acts on a yes/no answer for one episode. Yes grants the episode reward directly. No pauses the
 * red-packet scan and offers the movie ticket instead.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 回调处理是否使用电影票
 */
class CheckUseMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (Boolean) ->  Unit {
    override fun invoke(use: Boolean) {
        if(use) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.pauseScanRedPacked()
            // 展示用户使用电影票
            activity.checkUseMovieTicket(episode)
        }
    }

}
