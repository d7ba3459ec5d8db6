/*
 * Handles a failed award claim by telling the presenter's dialog view of the failure, unless the
 * claim was made quietly.
 */
package com.syvetor.drama.main

import unnamed.OneArgCallback
import unnamed.StringDecoder

class ReceiveAwardFailCallback constructor(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) :
    OneArgCallback<String, Unit> {
    override fun invoke(it: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // In quiet mode the failure is dropped with no UI feedback. The dialog is skipped when
        // `dialogView` is null.
        if (!quiet) {
            presenter.dialogView?.receiveAward(false, null)
        }
    }
}
