/*
 * Returns a new Handler tied to the main Looper, so its messages run on the UI thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper
import unnamed.Function0

internal object LoadingV2DialogNoADHandler : Function0<Handler> {
    override fun invoke() = Handler(Looper.getMainLooper())
}
