/*
 * On the unlock path, six UserUtil source-code tests decide whether the embedded page is shown; if
 * one matches, it opens in the held activity with unlockStatusText as its ad position.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.UserGroupTexts

internal class UnLockShowKpaMultiSourceCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(c: Int) {
        // The list matches the pause state-one list without 1005, so a 1005 code opens the page on
        // pause but not on unlock.
        if (UserUtil.isSourceCode1102(c)
            || UserUtil.isSourceCode1103(c)
            || UserUtil.isSourceCode1107(c)
            || UserUtil.isSourceCode1106(c)
            || UserUtil.isSourceCode1108(c)
            || UserUtil.isSourceCode1104(c)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                .plus(UserGroupTexts.instance.unlockStatusText)
                .let {
                    // The ad position is read from unlockStatusText when the callback runs, not
                    // when it is built.
                    CPOnSPage.showEmbedded(
                        context = activity,
                        adPosition = UserGroupTexts.instance.unlockStatusText
                    )
                }
        }
    }
}
