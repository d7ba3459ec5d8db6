/*
 * Takes a boolean for one episode. True passes the episode straight to the activity's reward
 * handler. False shows loading with empty text and has the presenter use a movie ticket for the
 * episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 为 true 时直接发放剧集奖励，否则显示加载并请求广告
 */
class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (Boolean) ->  Unit {
    override fun invoke(show: Boolean) {
        if(show) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.showLoading("")
            (activity.presenter as DramaPlayPresenter)
                .useMovieTicket(episode, null)
        }
    }

}
