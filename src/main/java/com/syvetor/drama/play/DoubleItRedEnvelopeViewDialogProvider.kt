/*
 * Factory that builds a new DoubleItRedEnvelopeViewDialog for the stored context on each
 * invocation.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItRedEnvelopeViewDialogProvider(val context: Context) : () -> DoubleItRedEnvelopeViewDialog {
    override fun invoke(): DoubleItRedEnvelopeViewDialog {
        return DoubleItRedEnvelopeViewDialog(context)
    }
}
