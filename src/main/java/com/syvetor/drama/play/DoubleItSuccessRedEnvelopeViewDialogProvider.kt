/*
 * Factory that produces a new DoubleItSuccessRedEnvelopeViewDialog bound to the stored context
 * each time it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItSuccessRedEnvelopeViewDialogProvider(val context: Context) :
    () -> DoubleItSuccessRedEnvelopeViewDialog {
    override fun invoke(): DoubleItSuccessRedEnvelopeViewDialog {
        return DoubleItSuccessRedEnvelopeViewDialog(context)
    }
}
