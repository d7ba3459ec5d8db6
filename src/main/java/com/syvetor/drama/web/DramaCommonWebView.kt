/*
 * Keeps one FloatWindow2, created on first access through Kotlin's default synchronized lazy and
 * exposed as a FloatWindowController. The property and both getters return that same instance.
 */
package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.FloatWindowController

internal class DramaCommonWebView {
    companion object {
        private val floatWindowLazy = lazy { FloatWindow2() }
        @get:JvmName("floatWindow")
        val floatWindow: FloatWindowController
            get() = floatWindowLazy.value

        fun getFloatWindow(): FloatWindowController {
            return floatWindow
        }

        fun getSharedFloatWindow(): FloatWindowController {
            return floatWindow
        }
    }
}
