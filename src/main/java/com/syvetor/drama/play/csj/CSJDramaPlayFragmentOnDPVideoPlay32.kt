/*
 * String-result callback that ignores its argument and only reports completion of the current
 * episode to the fragment's callback, if one is set.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.OneArgCallback

class CSJDramaPlayFragmentOnDPVideoPlay32(private val fragment: CSJDramaPlayFragment, private val current: Int) : Lambda<Unit>(1), OneArgCallback<Any?, Unit> {
    override fun invoke(p1: Any?) = invoke(p1 as String)
    fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onVideoCompleted(current)
    }
}
