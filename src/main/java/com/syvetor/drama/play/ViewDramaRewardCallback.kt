/*
 * Given the user's viewing statistics, refreshes the balance view once enough episodes are
 * watched. This happens only when the episode index is above 1 and the total viewed episodes reach
 * the cached first-unlock-award episode number.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 看剧奖励：
 * 集数大于1且已观看集数达到门槛时，刷新电影票状态
 */
class ViewDramaRewardCallback(private val episodeIndex: Int, private val activity: DramaPlayActivity) :
    (UserInfo3.UserStatistics) -> Unit {
    override fun invoke(statistics: UserInfo3.UserStatistics) {
        // Index 0 or 1 never refreshes, whatever the statistics say.
        if (episodeIndex > 1) {
            // This is null when DataCenter has no cached drama index, and then nothing is
            // refreshed.
            val ticketEpisode = DataCenter.getInstance().dramaIndexByCache?.firstUnlockAwardEpisodeNo
            val totalEpisode = statistics.totalViewEpisode
            // Example: a threshold of 3 with 3 viewed episodes refreshes, while 2 viewed episodes
            // does not.
            if (ticketEpisode != null && totalEpisode >= ticketEpisode) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                //刷新电影票状态
                activity.dramaBalanceView.refresh()
            }
        }
    }
}
