/*
 * Maps the user-group source code from the withdraw-guide test to the next check and its callback.
 * Each branch starts one check through UserUtil, either isNewUser or needShowNewUserRedPocket.
 * Code 1108 also loads the comparison center right away. Branches are tried in order and the first
 * match wins.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 获取用户分层结果回调
 */
class PreLoadUserGroupCallback(private val activity: Activity) : (Int) -> Unit {

    override fun invoke(sourceCode: Int) {
        when {
            UserUtil.isSourceCode1101(sourceCode) ||
                    UserUtil.isSourceCode1102(sourceCode) ||
                    UserUtil.isSourceCode1103(sourceCode) ||
                    UserUtil.isSourceCode1106(sourceCode) ||
                    UserUtil.isSourceCode1104(sourceCode) -> {

                UserUtil.isNewUser(PreLoadDramaAFirst(activity, sourceCode))
            }


            UserUtil.isSourceCode1002(sourceCode) ||
                    UserUtil.isSourceCode1108(sourceCode) ||
                    UserUtil.isSourceCode1107(sourceCode) -> {

                // Code 1108 loads the comparison center at once and then checks new-user status.
                // Codes 1002 and 1107 go to the red pocket check instead.
                if (UserUtil.isSourceCode1108(sourceCode)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ACompareLoadCenter.instance.loadInActivity(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity
                    )

                    UserUtil.isNewUser(PreLoadDramaASecond(activity))
                } else {
                    UserUtil.needShowNewUserRedPocket(PreLoadDramaAThird(activity))
                }

            }

            // These codes are matched by plain integer comparison rather than UserUtil helpers;
            // 1001 and 1004 share one callback.
            sourceCode.toInt() == 1001 || sourceCode.toInt() == 1004 -> {
                UserUtil.needShowNewUserRedPocket(PreLoadDramaAFourth(activity))
            }

            sourceCode.toInt() == 1003 -> {
                UserUtil.needShowNewUserRedPocket(PreLoadDramaAFifth(activity))
            }

            sourceCode.toInt() == 1005 -> {
                UserUtil.needShowNewUserRedPocket(PreLoadTabSwitchCallback(activity))
            }

            else -> {
                // Any code not matched above falls back to the new-user check with
                // PreLoadCompareCallback.
                UserUtil.isNewUser(PreLoadCompareCallback(activity))
            }
        }
    }
}
