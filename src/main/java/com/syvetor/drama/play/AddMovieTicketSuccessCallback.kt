/*
 * Decides what happens after a movie-ticket reward returns a key: apply the ticket at once, or
 * show a success dialog first. The gate is the key matching DataCenter's keyword or text set, or
 * the shared UserProfile having a nonzero movieTicket. If none holds, nothing happens. Within the
 * gate, the red-pocket value picks the path. A matching source code takes the direct path: post
 * StatusHolder(1) for source type 1, ask the presenter to use the ticket, mark the guide shown,
 * show the balance view, then run TicketLocationHandler. Any other value hands that handler to
 * MovieTicketSuccessDialogCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.UserProfile

/**
 * The bean is mutated here: every direct path sets hasShownGuide to true before the same instance
 * reaches the balance view and the handler.
 */
class AddMovieTicketSuccessCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (String?) -> Unit {
    override fun invoke(callBackKey: String?) {
        val dataCenter = DataCenter
        // For example, a key in neither set with movieTicket 0 skips the whole body.
        if (dataCenter.getInstance().containsKeyword(callBackKey)
            || dataCenter.getInstance().containsText(callBackKey)
            || movieTicketBalanceBean.movieTicket != 0
        ) {
            // Built once so the direct paths and the dialog callback share the same handler
            // instance.
            val successMovieTicketDramaDialogRunnable = TicketLocationHandler(movieTicketBalanceBean, activity, episode)
            // Keyword matches test source codes 6, 8, 10 and 14. Every other way through the gate
            // tests 1103, 1106, 1107 and 1108 instead.
            if (dataCenter.getInstance().containsKeyword(callBackKey)) {
                val redPocketValue = dataCenter.getInstance().getRedPocketValue()
                if (UserUtil.isSourceCode6(redPocketValue) ||
                    UserUtil.isSourceCode8(redPocketValue) ||
                    UserUtil.isSourceCode10(redPocketValue) ||
                    UserUtil.isSourceCode14(redPocketValue)
                ) {
                    // When the guide test says to show the guide, no StatusHolder is posted and
                    // the presenter is not asked to use the ticket. Only the balance view and the
                    // handler run.
                    if (activity.withdrawGuideTest8ShowGuide()){
                        movieTicketBalanceBean.hasShownGuide = true
                        activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
                        successMovieTicketDramaDialogRunnable.invoke(null, null)
                    }else{
                        if (activity.dramaSourceType == 1) {
                            EventBus.getDefault().post(StatusHolder(1))
                        }
                        // The presenter is called before hasShownGuide is set and the balance view
                        // is shown.
                        activity.presenter.useMovieTicket(episode, movieTicketBalanceBean)
                        movieTicketBalanceBean.hasShownGuide = true
                        activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
                        successMovieTicketDramaDialogRunnable.invoke(null, null)
                    }
                } else {
                    // The first parameter keeps its default value
                    activity.successMovieTicketDramaDialog(
                        callback = MovieTicketSuccessDialogCallback(movieTicketBalanceBean, callBackKey ?: "", activity, episode, successMovieTicketDramaDialogRunnable)
                    )
                }
            } else {
                // Reached when the key is not a keyword, that is, on a text match or a nonzero
                // ticket count.
                val redPocketValue = dataCenter.getInstance().getRedPocketValue()
                if (UserUtil.isSourceCode1103(redPocketValue) ||
                    UserUtil.isSourceCode1107(redPocketValue) ||
                    UserUtil.isSourceCode1106(redPocketValue) ||
                    UserUtil.isSourceCode1108(redPocketValue)
                ) {
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(StatusHolder(1))
                    }
                    activity.presenter.useMovieTicket(episode, movieTicketBalanceBean)
                    movieTicketBalanceBean.hasShownGuide = true
                    activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
                    successMovieTicketDramaDialogRunnable.invoke(null, null)
                } else {
                    // The first parameter keeps its default value
                    activity.successMovieTicketDramaDialog(
                        callback = MovieTicketSuccessDialogCallback(movieTicketBalanceBean, callBackKey ?: "", activity, episode, successMovieTicketDramaDialogRunnable)
                    )
                }
            }
        }
    }
}
