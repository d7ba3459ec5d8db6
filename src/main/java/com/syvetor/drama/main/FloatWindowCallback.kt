/*
 * Invoked with an eligibility flag and an integer code, it asks the presenter's dialog view to
 * show the float window unless the flag is true and the code equals 2.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * 控制关闭新用户红包后，显示漂浮icon
 */
class FloatWindowCallback(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {

    override fun invoke(isEligible: Boolean, sourceCode: Int) {
        if (isEligible && sourceCode.toInt() == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // The ?. call shows nothing when dialogView is null.
            presenter.dialogView?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
