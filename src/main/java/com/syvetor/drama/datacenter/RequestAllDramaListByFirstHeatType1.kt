/*
 * Receives a fetched drama list, builds at most one ItemGroup from the first drama type config on
 * the TaskExecutor3 worker, then hands the groups to the callback through MainThreadPoster. invoke
 * only copies the constructor values and schedules buildGroups, so no list building happens on the
 * caller's thread.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaItem
import unnamed.ItemGroup
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.TaskExecutor3

class RequestAllDramaListByFirstHeatType1(
    private val startElapsedRealtime: Long,
    private val dataCenter: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<ItemGroup>) -> Unit
) : (List<DramaItem>) -> Unit {

    private fun buildGroups(
        center: DataCenter,
        cacheTime: Long,
        dramas: List<DramaItem>,
        requestStartTime: Long,
        callback: (List<ItemGroup>) -> Unit
    ) {
        val itemGroups = mutableListOf<ItemGroup>()
        val config = center.config

        // When config is null or has no type configs, no group is added and the callback still
        // runs with an empty list.
        if (config != null && config.dramaTypeConfigs != null && config.dramaTypeConfigs.isNotEmpty()) {
            // Only index 0 is used; any further type configs are ignored.
            val typeConfig = config.dramaTypeConfigs[0]
            val group = ItemGroup()
            // count is filled from the config's type value, not from the number of items.
            group.count = typeConfig.type
            group.title = typeConfig.typeName
            // Item selection, exclusions and special positions are left to
            // DataCenter.buildDramaList, which gets the config fields and the whole fetched list.
            group.items = center.buildDramaList(
                cacheTime,
                typeConfig.excludeIds,
                typeConfig.type,
                typeConfig.typeName,
                typeConfig.specialIdxConfigs,
                dramas
            )
            itemGroups.add(group)
        }

        MainThreadPoster.post {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // elapsed-time text is built but not used further
            val diffText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (SystemClock.elapsedRealtime() - requestStartTime)
            callback.invoke(itemGroups)
        }
    }

    override fun invoke(dramas: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // elapsed-time text is built but not used further
        val costText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (SystemClock.elapsedRealtime() - startElapsedRealtime)

        val executor = TaskExecutor3.getInstance()
        val center = dataCenter
        val cache = cacheTime
        val startTime = startElapsedRealtime
        val cb = callback

        executor.execute {
            buildGroups(center, cache, dramas, startTime, cb)
        }
    }
}
