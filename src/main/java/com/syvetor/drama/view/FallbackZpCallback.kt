/*
 * Stores the zp drama results in the shared zp list, sets the zp done flag and calls checkDone.
 * Whichever of the zp and csj callbacks finishes second triggers the final merge.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref

import unnamed.Callback2
import unnamed.DramaItem

internal class FallbackZpCallback(
    private val zpDramaItemList: MutableList<DramaItem>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val csjDramaItemList: ArrayList<DramaItem>
) :
    Callback2<List<DramaItem>, Unit> {
    override fun invoke(zpItems: List<DramaItem>) {
        zpDramaItemList.clear()
        zpDramaItemList.addAll(zpItems)
        // The flag must be set before checkDone, or the side that arrives last would never see
        // both flags true.
        zpDramaItemDone.element = true
        checkDone(csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList, csjDramaItemList)
    }
}
