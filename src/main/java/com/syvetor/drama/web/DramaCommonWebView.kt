package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.FloatWindowController

internal class DramaCommonWebView {
    companion object {
        private val floatWindowLazy = lazy { FloatWindow2() }
        private val floatWindow: FloatWindowController
            get() = floatWindowLazy.value

        fun getSharedFloatWindow(): FloatWindowController {
            return floatWindow
        }
    }
}
