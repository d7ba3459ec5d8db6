/*
 * Each call returns a new FanliSuccessRedEnvelopeViewDialog built from the context given at
 * construction.
 */
package com.syvetor.drama.play

import android.content.Context

import unnamed.Function0

class FanliSuccessDialogFactory(private val context: Context) : Function0<FanliSuccessRedEnvelopeViewDialog> {
    override fun invoke(): FanliSuccessRedEnvelopeViewDialog {
        return FanliSuccessRedEnvelopeViewDialog(context)
    }
}
