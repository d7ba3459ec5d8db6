package com.syvetor.drama.play

import unnamed.te0
import unnamed.ToastHelper

/**
 * Cancels any toast shown through ToastHelper when invoked.
 */
object CancelToastRunnable : te0<Unit> {

    override fun invoke() {
        ToastHelper.cancelToast()
    }
}
