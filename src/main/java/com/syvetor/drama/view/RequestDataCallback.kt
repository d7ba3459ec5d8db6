/*
 * Loads the drama data behind the new-user tip for a given source type. When sourceType is 1, it
 * requests csj and zp drama details in parallel, and each callback fills its own list and sets its
 * own flag. Once both flags are set, checkDone merges the lists into view.dramas in the order of
 * view.items. Other source types build their items in place through DramaUtil.buildDramaItems and
 * report to view.onDataLoaded straight away.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref

import unnamed.UserInfo3
import unnamed.Callback2
import unnamed.DramaItem

internal class RequestDataCallback(
    private val recommendDramaConfigIds: MutableList<String>,
    private val zpRecommendDramaConfigIds: MutableList<String>,
    private val view: NewUserTipView
) : Callback2<Int, Unit> {
    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            // 1. 并行请求
            var csjDramaItemList = ArrayList<DramaItem>()
            // Each Ref.BooleanRef is a single mutable flag shared by both callbacks, so a flag set
            // by one callback is seen by the other callback's checkDone.
            var csjDramaItemDone = Ref.BooleanRef().apply { element = false }

            val zpDramaItemList = ArrayList<DramaItem>()
            var zpDramaItemDone = Ref.BooleanRef().apply { element = false }

            // 2. 请求穿山甲
            DataCenter.getInstance().requestDramaDetail(
                recommendDramaConfigIds,
                RecommendCsjCallback(
                    recommendDramaConfigIds,
                    csjDramaItemList,
                    csjDramaItemDone,
                    zpDramaItemDone,
                    view,
                    sourceType,
                    zpDramaItemList
                )
            )

            // 3. 请求 zp 短剧
            DataCenter.getInstance().requestDramaDetailZP(
                zpRecommendDramaConfigIds,
                FallbackZpCallback(
                    zpDramaItemList,
                    zpDramaItemDone,
                    csjDramaItemDone,
                    view,
                    sourceType,
                    csjDramaItemList
                )
            )
        } else {
            val dramaItemList =
                DramaUtil.buildDramaItems(sourceType, view.items)
            // An empty build leaves view.dramas as it was, but onDataLoaded is still called.
            if (dramaItemList.isNotEmpty()) {
                view.dramas.clear()
                view.dramas.addAll(dramaItemList)
            }
            view.onDataLoaded(sourceType, view.items)
        }
    }
}

/**
 * Called after each side finishes, it does nothing until both flags are true, so the second
 * callback to arrive performs the merge. Every entry of view.items is cast to RecommendDrama. Ids
 * accepted by DramaUtil.containsKeyword are looked up in the zp list and all others in the csj
 * list. Each hit is removed, so a repeated id takes the next matching item. Example: items [a, b,
 * c], where b is a zp id, with zp results [b] and csj results [c], give dramas [null, b, c].
 */
fun checkDone(
    csjDramaItemDone: Ref.BooleanRef,
    zpDramaItemDone: Ref.BooleanRef,
    view: NewUserTipView,
    sourceType: Int,
    zpDramaItemList: MutableList<DramaItem>,
    csjDramaItemList: ArrayList<DramaItem>
) {
    if (csjDramaItemDone.element && zpDramaItemDone.element) {
        // 都完成了，根据 recommendItems 顺序组装
        view.dramas.clear()
        // Keyed by position in view.items, so positions with no match stay absent and become null
        // entries.
        val resultMap = HashMap<Int, DramaItem>()

        // 建立索引映射
        view.items.forEachIndexed { index, recommendDrama ->
            val id = (recommendDrama as UserInfo3.ConfigInfo.RecommendDrama).id
            if (DramaUtil.containsKeyword(id)) {
                // zp 短剧
                val found = zpDramaItemList.firstOrNull { it != null && it.dramaId == recommendDrama.id }
                if (found != null) {
                    resultMap[index] = found
                    zpDramaItemList.remove(found) // 避免重复添加
                }
            } else {
                // 穿山甲短剧
                val found = csjDramaItemList.firstOrNull { it != null && it.dramaId == recommendDrama.id }
                if (found != null) {
                    resultMap[index] = found
                    csjDramaItemList.remove(found) // 避免重复添加
                }
            }
        }
        view.dramas.clear()
        // 按原始顺序添加
        for (i in view.items.indices) {
            // Padding with one null per item makes the indexed writes below stay in range and
            // keeps view.dramas the same size as view.items.
            view.dramas.add(null)
        }
        for (i in view.dramas.indices) {
            view.dramas[i] = resultMap[i]
        }
        // 回调
        view.onDataLoaded(sourceType, view.items)
    }
}
