/*
 * Picks the follow-up UI after an award claim by sorting the source code into three groups plus a
 * fallback. In each of the three groups, a successful claim shows that group's success dialog or
 * view, and a failed claim shows the new-user tip instead. The fallback always calls
 * pageChangeForFloatWindow and shows the strong-net dialog, with false, only on success. Branches
 * are checked top to bottom, so the first group that accepts the code wins.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class ReceiveAwardCallback(private val success: Boolean, private val fragment: DramaMainFragment, private val receiveAwardBean: ReceiveAwardBean): (Int) -> Unit {
    override fun invoke(sourceCode: Int) {
        when {
            // Double-reward group: with success true the bean goes to the double-it dialog; with
            // false only the tip shows.
            UserUtil.isSourceCode1001(sourceCode) || UserUtil.isSourceCode1002(sourceCode) || UserUtil.isSourceCode1107(sourceCode) || UserUtil.isSourceCode1105(sourceCode) || UserUtil.isSourceCode1003(sourceCode) || UserUtil.isSourceCode1005(sourceCode) -> {
                // 新用户翻倍
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            // These codes open the same strong-net dialog as the fallback but pass true as its
            // second argument.
            UserUtil.isSourceCode5(sourceCode) || UserUtil.isSourceCode6(sourceCode) || UserUtil.isSourceCode8(sourceCode) -> {
                // 新用户红包
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }

            }

            // On success the weak-net group shows a view rather than a dialog.
            UserUtil.isSourceCode1101(sourceCode) || UserUtil.isSourceCode1102(sourceCode) || UserUtil.isSourceCode1103(sourceCode) || UserUtil.isSourceCode1104(sourceCode) -> {
                // 弱网
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Runs for any code that none of the checks above accept, even when success is
                // false; a failed claim here shows no tip.
                fragment.pageChangeForFloatWindow()
                if (success) fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
