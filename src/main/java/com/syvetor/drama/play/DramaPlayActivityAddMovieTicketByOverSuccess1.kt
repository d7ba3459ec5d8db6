/*
 * Reacts to a Boolean result in the end-of-drama ticket flow. When it is true, it wires and shows
 * dramaOverDramaDialog. When it is false and the profile still has movie tickets, it flags the
 * profile as coming from the end of the drama. It then asks the activity for the success dialog,
 * which DramaPlayActivityAddMovieTicketByOverSuccess13 sets up.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

import unnamed.OneArgCallback
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile

internal class DramaPlayActivityAddMovieTicketByOverSuccess1(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
) : OneArgCallback<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        if (it) {
            // Both runnables are set before show() so that the dialog's close and open actions are
            // in place when it appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(StatusHolder(1))
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter
                    .getInstance().build(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    .withString(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    .navigation()
                // Finishing after navigation removes the player from the back stack.
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // With a zero ticket balance, no dialog is shown and nothing changes.
            if (movieTicketBalanceBean.movieTicket == 0) return
            movieTicketBalanceBean.isFromOver = true
            activity.successMovieTicketDramaDialog(
                callback = DramaPlayActivityAddMovieTicketByOverSuccess13(
                    movieTicketBalanceBean,
                    activity
                )
            )
        }
    }
}
