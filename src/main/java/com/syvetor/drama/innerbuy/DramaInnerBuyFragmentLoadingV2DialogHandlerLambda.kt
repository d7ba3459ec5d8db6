/*
 * Every invoke builds a new Handler on the main looper, so work posted through it runs on the main
 * thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

internal object DramaInnerBuyFragmentLoadingV2DialogHandlerLambda : Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
