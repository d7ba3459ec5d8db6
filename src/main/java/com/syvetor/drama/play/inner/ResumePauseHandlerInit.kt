/*
 * Supplier that creates a new Handler bound to the main thread's looper on each call.
 */
package com.syvetor.drama.play.inner

import android.os.Handler
import android.os.Looper

object ResumePauseHandlerInit : Function0<Handler> {
    override fun invoke() =  Handler(Looper.getMainLooper())
}
