/*
 * On receiving the splash ad's uuid, asks the presenter to add a movie ticket for the chosen
 * episode, tagged with the SPLASH source type. It hides loading when that call reports back.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.StringDecoder

/**
 * 开屏广告回调（带 uuid），发起解锁
 */
class WatchKPUnlockResult(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) : Lambda<Unit>(1), OneArgCallback<String, Unit> {
    /**
     * The presenter cast throws a ClassCastException if the activity's presenter is not a
     * DramaPlayPresenter.
     */
    override fun invoke(uuid: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val showSource = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + uuid
        (activity.presenter as DramaPlayPresenter).addMovieTicket(
            dramaItem, dramaItem.currentEpisode, unLockEpisode.episodeIndex.toInt(),
            uuid,
            AInfoAdSourceType.SPLASH.type,
            HideLoadingOnUnlock(activity)
        )
    }
}
