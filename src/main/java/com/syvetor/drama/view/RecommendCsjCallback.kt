/*
 * Handles the csj detail response for the recommended config ids. A non-null, non-empty response
 * with at least as many items as ids is stored, and the csj side is marked done. Otherwise
 * DramaUtil.fetchUpDpDramaByIndex fills the gap, and its result arrives through
 * FallbackCsjCallback. Both paths end in checkDone, which also needs the zp flag.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref

import unnamed.Callback2
import unnamed.DramaItem

internal class RecommendCsjCallback(
    private val recommendDramaConfigIds: MutableList<String>,
    private val csjDramaItemList: ArrayList<DramaItem>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem>
) :
    Callback2<List<DramaItem>?, Unit> {
    override fun invoke(csjItems: List<DramaItem>?) {
        // For example, 3 config ids with 2 returned items fail the size check and take the
        // fallback, as do null or empty responses.
        if (csjItems != null
            && csjItems.isNotEmpty()
            && recommendDramaConfigIds.size <= csjItems.size
        ) {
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
        } else {
            DramaUtil.fetchUpDpDramaByIndex(
                recommendDramaConfigIds,
                csjItems ?: emptyList(),
                FallbackCsjCallback(
                    csjDramaItemList,
                    csjDramaItemDone,
                    zpDramaItemDone,
                    view,
                    sourceType,
                    zpDramaItemList
                )
            )
        }
    }
}
