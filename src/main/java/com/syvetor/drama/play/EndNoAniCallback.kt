/*
 * Adapts a no-argument function to the one-argument callback, ignoring the argument and calling
 * endNoAni.
 */
package com.syvetor.drama.play

import unnamed.Function0
import unnamed.OneArgCallback

class EndNoAniCallback(
    private val endNoAni: Function0<Unit>
) : OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) {
        endNoAni.invoke()
    }
}
