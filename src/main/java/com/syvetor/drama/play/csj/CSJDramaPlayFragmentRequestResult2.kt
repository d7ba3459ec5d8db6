/*
 * No-argument callback that notifies the fragment's callback of a reward and then reports a notice
 * event for the drama.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.Function0

class CSJDramaPlayFragmentRequestResult2(private val fragment: CSJDramaPlayFragment, private val dramaItem: DramaItem) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.dramaPlayCallBack?.onReward()
        DramaTrackReporter.trackNotice(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
