/*
 * Adds addExp to the current experience p1, then fetches the range for level p2 to settle the new
 * level.
 */
package com.syvetor.drama.datacenter

class AddUserExpCallback(
    private val addExp: Long,
    private val center: DataCenter
) : (Long, Int) -> Unit {
    override fun invoke(p1: Long, p2: Int) {
        val totalExp = p1 + addExp
        center.getExpRangeForLv(p2, AddUserExpLevelCallback(center, totalExp, p2))
    }
}
