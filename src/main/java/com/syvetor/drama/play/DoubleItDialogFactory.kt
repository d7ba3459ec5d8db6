/*
 * Each call returns a new DoubleItRedEnvelopeView2Dialog built from the context given at
 * construction.
 */
package com.syvetor.drama.play

import android.content.Context

import unnamed.Function0

class DoubleItDialogFactory(private val context: Context) : Function0<DoubleItRedEnvelopeView2Dialog> {
    override fun invoke(): DoubleItRedEnvelopeView2Dialog {
        return DoubleItRedEnvelopeView2Dialog(context)
    }
}
