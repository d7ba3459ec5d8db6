package unnamed

import android.view.ViewGroup

/**
 * The balance bar of the player page. Its implementations differ in how they show a reward flying from the
 * ticket and red-pocket images into the balance; [show] hands the reward to the one they implement.
 */
interface IDramaBalanceView {
    fun refresh()

    /** True when the view handled the back press itself. */
    fun onBackPressed(): Boolean

    fun show(container: ViewGroup?, safeArea: IntArray?, minValidWatchNum: IntArray?, episodeInfo: UserProfile) {
        showSuccessMovieTicketAni(container, safeArea, minValidWatchNum, episodeInfo)
    }

    fun showSuccessMovieTicketAni(
        flAni: ViewGroup?,
        ticketLocation: IntArray?,
        redPacketLocation: IntArray?,
        userProfile: UserProfile
    ) {
        updateRewards(flAni, ticketLocation, redPacketLocation, userProfile)
    }

    fun updateRewards(
        activityMainLayout: ViewGroup?,
        ticketLocation: IntArray?,
        pocketLocation: IntArray?,
        bean: UserProfile
    ) {
    }

    fun hide() {}

    fun onVisibilityChanged(isVisible: Boolean) {}

    fun showWithdrawHint() {}

    fun showGuide() {}

    fun setClickEnabled(enabled: Boolean) {}

    fun setEditable(editable: Boolean) {}

    fun reset() {}
}
