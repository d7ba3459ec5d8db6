/*
 * Sets up the dialog that successMovieTicketDramaDialog hands over. It attaches the balance
 * profile, Success131 as the close action and Success132 as the open action, and then shows the
 * dialog.
 */
package com.syvetor.drama.play

import unnamed.BaseDialog
import unnamed.OneArgCallback
import unnamed.UserProfile

internal class DramaPlayActivityAddMovieTicketByOverSuccess13(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity
) : OneArgCallback<BaseDialog, Unit> {

    override fun invoke(it: BaseDialog) {
        it.setBalanceBean(movieTicketBalanceBean)
        it.setCloseCallback(
            DramaPlayActivityAddMovieTicketByOverSuccess131(
                activity,
                movieTicketBalanceBean
            )
        )
        it.setOpenCallback(
            DramaPlayActivityAddMovieTicketByOverSuccess132(
                activity,
                movieTicketBalanceBean
            )
        )
        // Shown last so that the profile and both callbacks are attached before any user action.
        it.show()
    }
}
