/*
 * Builds a watch history of at most eight dramas on the TaskExecutor3 worker by matching local
 * viewing records from DataCenter.dramaList against the fetched dramas. The list is then posted to
 * the main thread in local-record order.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.TaskExecutor3
import unnamed.UserInfo3

class RequestDramaListHistory2(
    private val dataCenter: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    private fun buildHistory(
        center: DataCenter,
        dramas: List<DramaItem>,
        callback: (List<DramaItem>) -> Unit
    ) {
        val history = mutableListOf<DramaItem>()
        val localHistory = center.dramaList

        if (localHistory != null) {
            for (localDrama in localHistory) {
                val local = localDrama as UserInfo3.ViewDramaDetail
                val remote = center.findDramaById(local.id, dramas)

                // The fetched drama object itself receives the local progress, unlock and finish
                // data and view order; records with no fetched match are dropped.
                if (remote != null) {
                    remote.setCurrentEpisode(local.lastViewNo)
                    remote.lastViewNo = local.lastViewNo
                    remote.lastViewTime = local.lastViewTime
                    remote.unlockEpisodes = local.unLockEpisodes
                    remote.finishEpisodes = local.finishEpisodes
                    remote.viewOrder = local.viewOrder
                    history.add(remote)
                }

                // Checked after each record, so the loop stops as soon as eight matches are
                // collected; a null dramaList yields an empty list.
                if (history.size >= 8) {
                    break
                }
            }
        }

        MainThreadPoster.post {
            callback.invoke(history)
        }
    }

    override fun invoke(dramas: List<DramaItem>) {
        val executor = TaskExecutor3.getInstance()
        val center = dataCenter
        val cb = callback
        val remoteDramas = dramas

        executor.execute {
            buildHistory(center, remoteDramas, cb)
        }
    }
}
