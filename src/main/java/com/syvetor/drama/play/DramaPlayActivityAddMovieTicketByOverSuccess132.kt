/*
 * Open action of the success dialog: it plays the balance view in flAni, and one second later it
 * navigates with ARouter to a decoded route with one string extra and finishes the activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter

import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

internal class DramaPlayActivityAddMovieTicketByOverSuccess132(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
) : TwoArgCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(userIntArr: IntArray?, newUserIntArr: IntArray?) {
        activity.dramaBalanceView.show(
            activity.flAni,
            userIntArr,
            newUserIntArr,
            movieTicketBalanceBean
        )
        // The 1000 ms delay lets the balance view shown just above stay on screen before the
        // activity leaves.
        MainThreadPoster.postDelayed({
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
            // Runs inside the delayed block, so the activity closes only after navigation has been
            // started.
            activity.finish()
        }, 1000L)
    }
}
