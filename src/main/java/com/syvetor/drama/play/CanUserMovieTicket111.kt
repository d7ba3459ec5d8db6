/*
 * Receives an Int and sets the ticket-use label on the activity. It first writes the label around
 * the given episode's index. When the profile lists more than one unlocked episode, it replaces
 * that text with either a start-end range or the listed numbers appended in order. p1 is compared
 * against the span of that list.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserProfile

internal class CanUserMovieTicket111 internal constructor(
    val activity: DramaPlayActivity,
    val episode: DramaItem.Episode,
    val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile?
) : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        invoke((p1 as Int))
    }

    /**
     * With a null profile, a null list, or a list of zero or one entries, the first label set here
     * stays.
     */
    fun invoke(p1: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
            .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        if (addMovieTicketSuccessMovieTicketBalanceBean != null) {
            val unlockedEpisodes: MutableList<Int?>? =
                addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes
            if (unlockedEpisodes != null) {
                if (unlockedEpisodes.size > 1) {
                    val start = unlockedEpisodes[0]
                    val end = unlockedEpisodes[unlockedEpisodes.size - 1]

                    // 如果是连续的集
                    if (end!! - start!! == p1 - 1) {
                        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
                            .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + start + "-" + end + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        var unLockEpisodesTips = ""
                        // Every entry is appended through string concatenation, so a null entry
                        // appears as the text null.
                        for (unLockEpisode in unlockedEpisodes) {
                            if (unLockEpisodesTips != "") {
                                unLockEpisodesTips = unLockEpisodesTips + ""
                            }
                            unLockEpisodesTips = unLockEpisodesTips + unLockEpisode
                        }
                        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
                            .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unLockEpisodesTips + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    }
}
