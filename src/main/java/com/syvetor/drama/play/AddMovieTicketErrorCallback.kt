package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.UnitValue

class AddMovieTicketErrorCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: OneArgCallback<Boolean, UnitValue>,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : OneArgCallback<String, UnitValue> {

    override fun invoke(errorMsg: String): UnitValue {
        val episode = dramaItem.getEpisode(unLockCurrent)

        addMovieTicketCallBack.invoke(false)

        presenter.host
            ?.addMovieTicketError(errorMsg, current, episode)
        return UnitValue.INSTANCE
    }
}
