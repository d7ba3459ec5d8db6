/*
 * Returns a new Handler bound to the main thread's looper on every call.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

/**
 * 创建主线程 Handler
 */
object VideoStatusMainHandler : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
