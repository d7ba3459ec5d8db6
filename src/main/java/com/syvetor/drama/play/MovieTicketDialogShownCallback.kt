/*
 * Reacts to the movie-ticket dialog's callback by first recording a popup click. It then either
 * shows the balance view for the withdraw guide or spends the ticket on the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile

class MovieTicketDialogShownCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    /**
     * The click is tracked before either branch, so it is recorded whichever path follows.
     */
    override fun invoke(p: Boolean) {
        val dramaItem: DramaItem? = activity.dramaItem
        val decode: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val decode2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        DramaTrackReporter.trackPopupClick(
            dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            decode,
            decode2
        )
        // When withdrawGuideTest8ShowGuide holds, the bean is marked, bound to the episode and
        // stored as lastLockMovieTicketBalanceBean, and no ticket is spent; otherwise a
        // StatusHolder(1) post for dramaSourceType 1 may come first, then useMovieTicket.
        if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.hasRated = true
            movieTicketBalanceBean.rewardConfig = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView
                .show(null, null, null, movieTicketBalanceBean)
        } else {
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(StatusHolder(1))
            }
            (activity.presenter as DramaPlayPresenter).useMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        }
    }
}
