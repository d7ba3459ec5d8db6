/*
 * Shared single instance used as the String-result callback of submitDramaRecord. It accepts the
 * value and does nothing.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.OneArgCallback

object CSJDramaPlayFragmentOnDPVideoPlay4Noop : Lambda<Unit>(1), OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) = invoke(p1 as String)
    fun invoke(p1: String) {}
}
