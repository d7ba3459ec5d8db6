/*
 * Handles a failed ticket claim by reporting false to the claim callback, then passes the message,
 * current index and episode to the presenter's host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback

class AddMovieTicketErrorCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: OneArgCallback<Boolean, Unit>,//是否领取成功的回调
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : OneArgCallback<String, Unit> {

    override fun invoke(msg: String) {
        // Looks up the episode at unLockCurrent; from here on this local shadows the dramaItem
        // field.
        val dramaItem = dramaItem.getEpisode(unLockCurrent)
        // The failure result reaches the claim callback even when presenter.host is null.
        addMovieTicketCallBack.invoke(false)
        //回调出去
        presenter.host?.addMovieTicketError(msg, current, dramaItem)
    }
}
