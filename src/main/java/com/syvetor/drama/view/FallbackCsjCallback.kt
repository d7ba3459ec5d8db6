/*
 * Receives the fallback csj drama list and replaces the shared csj list with it. It then sets the
 * shared csj done flag and calls checkDone, which merges the results only once the zp flag is also
 * set.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref

import unnamed.Callback2
import unnamed.DramaItem

internal class FallbackCsjCallback(
    private val csjDramaItemList: ArrayList<DramaItem>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem>
) :
    Callback2<List<DramaItem>, Unit> {
    override fun invoke(csjItems: List<DramaItem>) {
        // Clearing first keeps items from an earlier delivery out of the list that checkDone reads
        // and mutates.
        csjDramaItemList.clear()
        csjDramaItemList.addAll(csjItems)
        csjDramaItemDone.element = true
        checkDone(
            csjDramaItemDone,
            zpDramaItemDone,
            view,
            sourceType,
            zpDramaItemList,
            csjDramaItemList
        )
    }
}
