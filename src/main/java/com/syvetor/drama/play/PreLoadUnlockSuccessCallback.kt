/*
 * Runs after a preload unlock reports its outcome, and acts only when it succeeded. It shows the
 * embedded page with the user's group status text. It then checks the red pocket value against
 * several source codes and loads through ACompareLoadCenter in this activity only if none of them
 * match.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserGroupTexts

class PreLoadUnlockSuccessCallback(private val activity: Activity) : OneArgCallback<Boolean, Unit> {

    override fun invoke(s: Boolean) {
        if (s) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupTexts.instance.getStatusText()
            CPOnSPage.showEmbedded(activity, UserGroupTexts.instance.getStatusText())
            val redPocketValue = DataCenter.getInstance().getRedPocketValue()
            // Together the nested checks mean the load happens only if redPocketValue is none of
            // source codes 9 to 14. Any match ends the call after the embedded page has been
            // shown.
            if (!UserUtil.isSourceCode9(redPocketValue)) {
                if (!UserUtil.isSourceCode13(redPocketValue) && !UserUtil.isSourceCode11(
                        redPocketValue
                    )
                ) {
                    if (!UserUtil.isSourceCode12(redPocketValue) && !UserUtil.isSourceCode10(
                            redPocketValue
                        )
                    ) {
                        if (!UserUtil.isSourceCode14(redPocketValue)
                        ) {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            // The lazily created ACompareLoadCenter instance does the load, using
                            // this callback's activity.
                            ACompareLoadCenter.getLazyInstance().loadInActivity(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ), activity
                            )
                        }
                    }
                }
            }
        }
    }
}
