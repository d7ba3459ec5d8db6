/*
 * Handles a button click by source code: only a code accepted by isSourceCode1004 claims the
 * award, passing true.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class BtnClickCallback(private val fragment: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(sourceCode: Int) {
        // Any other source code falls through this when and does nothing.
        when {
            UserUtil.isSourceCode1004(sourceCode) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                (fragment.presenter as DramaMainPresenter).receiveAward(true)
            }
        }
    }
}
