/*
 * Adapts a no-argument function to the one-argument callback, ignoring the argument and calling
 * endAni.
 */
package com.syvetor.drama.play

import unnamed.Function0
import unnamed.OneArgCallback

class EndAniCallback(
    private val endAni: Function0<Unit>
) : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        endAni.invoke()
    }
}
