/*
 * Reports a pop click for the first drama only when the isKs flag is true; a false flag does
 * nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.StringDecoder

class PopClickNestedCallback(private val firstDrama: DramaItem): (Boolean) -> Unit {
    override fun invoke(isKs: Boolean) {
        if (isKs) {
            DramaEventReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
        }
    }
}
