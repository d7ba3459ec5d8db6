/*
 * Shows the embedded CPOnSPage on the unlock path for codes that the presenter's isVipLevel
 * accepts, using unlockStatusText as the ad position; it follows the pause state-four callback but
 * uses the unlock text in place of the status text.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.StringDecoder
import unnamed.UserGroupTexts

internal class UnLockShowKpaPresenterCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(c: Int) {
        // A rejected code leaves the activity unchanged.
        if (presenter.isVipLevel(c)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                .plus(UserGroupTexts.instance.unlockStatusText)
                .let {
                    CPOnSPage.showEmbedded(
                        activity,
                        adPosition = UserGroupTexts.instance.unlockStatusText
                    )
                }
        }
    }
}
