/*
 * Turns a fetched drama list into detailed entries for the requested ids on the TaskExecutor3
 * worker, then posts the results to the main thread. For each id that is found and has a
 * gzdpDrama, buildDetails rebuilds the episode list, marks finished episodes, writes the drama
 * back through DataCenter.updateDrama and collects it. Ids that are not found, or that have no
 * gzdpDrama, are skipped, so the result may be shorter than the id list.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.TaskExecutor3

class RequestDramaDetail3(
    private val dramaId: List<String>,
    private val dataCenter: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    private fun buildDetails(
        dramaIds: List<String>,
        center: DataCenter,
        dramas: List<DramaItem>,
        callback: (List<DramaItem>) -> Unit
    ) {
        val results = mutableListOf<DramaItem>()

        for (id in dramaIds) {
            val drama = center.findDramaById(id.toString(), dramas)
            if (drama != null) {
                val gzdpDrama = drama.gzdpDrama
                if (gzdpDrama != null) {
                    // The sorted set keeps episodes ordered and free of duplicates; every episode
                    // from 1 to totalEpisodes starts with flag true.
                    val episodes = sortedSetOf<DramaItem.Episode>()
                    for (i in 0 until gzdpDrama.totalEpisodes) {
                        episodes.add(DramaItem.Episode.create(i + 1, true))
                    }

                    val unlockEpisodes = sortedSetOf<DramaItem.Episode>()
                    drama.unlockEpisodes?.forEach { range ->
                        val parts = range.split(*arrayOf<String>())
                        // Two or more parts form an inclusive start..end range and one part is a
                        // single episode; a number that fails to parse drops that entry silently.
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (j in start..end) {
                                        unlockEpisodes.add(DramaItem.Episode.create(j, false))
                                    }
                                } else {
                                    unlockEpisodes.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }

                    // Episodes 1 through unlockIndex are also added with flag false; an
                    // unlockIndex of 0 or less adds nothing.
                    for (j in 1..drama.unlockIndex) {
                        unlockEpisodes.add(DramaItem.Episode.create(j, false))
                    }

                    // TreeSet.add keeps an existing equal element, so the matching true entries
                    // are removed first. Example: totalEpisodes 3 and unlockIndex 2 give episodes
                    // 1 and 2 with false and 3 with true.
                    episodes.removeAll(unlockEpisodes)
                    episodes.addAll(unlockEpisodes)
                    drama.episodes = episodes.toMutableList()

                    drama.finishEpisodes?.forEach { range ->
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (k in start..end) {
                                        // Episode number k maps to list index k-1. An out-of-range
                                        // number throws and is caught, and episodes of the same
                                        // range marked before it stay marked.
                                        drama.episodes[k - 1].finished = true
                                    }
                                } else {
                                    drama.episodes[parts[0].toInt() - 1].finished = true
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }

                    center.updateDrama(drama)
                    results.add(drama)
                }
            }
        }

        MainThreadPoster.post {
            callback.invoke(results)
        }
    }

    override fun invoke(dramas: List<DramaItem>) {
        val executor = TaskExecutor3.getInstance()
        val ids = dramaId
        val center = dataCenter
        val callback = successCallback

        executor.execute {
            buildDetails(ids, center, dramas, callback)
        }
    }
}
