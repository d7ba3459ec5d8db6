package com.syvetor.basis.componentprovider.syh.bean

/**
 * 广告池里一条仍有效的缓存广告：[id]、广告位 [spotId]、价格 [ecpm] 与奖励值 [value]。
 * 按 ecpm 从高到低排序（同价按 id）。
 */
data class ValidCache(
    val id: String,
    val spotId: String?,
    val ecpm: Double,
    val value: Int = 0
) : Comparable<ValidCache> {
    override fun compareTo(other: ValidCache): Int {
        val byEcpm = other.ecpm.compareTo(ecpm)
        return if (byEcpm != 0) byEcpm else id.compareTo(other.id)
    }
}
