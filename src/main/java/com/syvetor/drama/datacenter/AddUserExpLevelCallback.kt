/*
 * Stores the total experience together with a level that rises by at most one per call.
 */
package com.syvetor.drama.datacenter

class AddUserExpLevelCallback(
    private val center: DataCenter,
    private val totalExp: Long,
    private val curLevel: Int
) : (Pair<Long, Long>?) -> Unit {
    override fun invoke(p1: Pair<Long, Long>?) {
        // A null range keeps the level; with range (100, 200) and total 200, the total reaches
        // second, so curLevel + 1 is stored.
        val levelUp = p1 != null && (totalExp >= p1.second)
        center.updateLocalState(
            totalExp,
            (if (levelUp) {
                curLevel + 1
            } else {
                curLevel
            })
        )
    }
}
