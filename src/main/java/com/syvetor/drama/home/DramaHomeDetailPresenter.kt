/*
 * Forwards the all-drama list request to DataCenter and passes the result to whichever view is
 * attached.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter

import unnamed.DramaHomeDetailView
import unnamed.PlaybackControl

class DramaHomeDetailPresenter : PlaybackControl {
    var view: DramaHomeDetailView? = null

    override fun destroy() {
        // Once view is cleared, a result that arrives later is dropped.
        view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * 请求全部剧集列表
     */
    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.DRAMA_LIST_CACHE_TIME) {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

}
