/*
 * Interface whose implementer supplies the hosting Activity and receives red packet beans, a
 * pause-screen ad position, movie ticket outcomes per episode, and award successes.
 */
package unnamed

import android.app.Activity

/**
 * Callbacks for movie ticket, red packet and award events.
 */
interface RewardActionListener {
    fun applyProgressRedpackBean(bean: ActivityInfo2)

    fun applyRadarRedpackBean(taskId: ActivityInfo3)

    fun getActivity(): Activity

    fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String)

    /**
     * Here data may be null, unlike the success callbacks, where UserProfile is required.
     */
    fun canUserMovieTicket(episode: DramaItem.Episode, data: UserProfile?)

    fun canNotUserMovieTicket(res: DramaItem.Episode)

    fun addMovieTicketSuccess(data: UserProfile, taskId: Int, episode: DramaItem.Episode)

    fun addMovieTicketError(msg: String, code: Int, res: DramaItem.Episode)

    /**
     * Ticket success variant that carries no episode.
     */
    fun addMovieTicketByOverSuccess(data: UserProfile, taskId: Int)

    fun receiveAwardNewUserSuccess(data: ReceiveAwardBean)

    fun receiveAward1Success(i: Int, data: ReceiveAwardBean)
}
