/*
 * Presenter that requests drama detail through DataCenter and passes the result to its view, while
 * destroy detaches that view.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter

import unnamed.DramaDetailCallback
import unnamed.PlaybackControl

/**封装页面使用的presenter */
class InnerDramaPlayPresenter(var view: DramaDetailCallback?) :
    PlaybackControl {
    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        // Detail results that arrive after this find a null view and are not delivered.
        view = null
    }

    /**请求短剧详情 */
    fun requestDramaDetail(albumId: String) {
        DataCenter.instance.requestDramaDetailZp(albumId) {
            view?.requestDramaDetailResult(it)
        }
    }

}
