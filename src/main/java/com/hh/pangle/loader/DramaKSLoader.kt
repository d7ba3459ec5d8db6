/*
 * Fetches drama series through the KsAdSDK tube API and opens their playback pages, converting SDK
 * objects into the app's DramaChannel and DramaRecord types. List requests go through one cached
 * KsTubePage and finish in listener objects that convert each KSTubeChannelData with
 * DramaConverter before calling back. The page openers store the caller's page, video and interact
 * listeners in fields. They attach SDK listeners that forward each event, converted by toEpisode,
 * to whatever those fields hold when the event fires. createPlayerPage builds the scene and
 * KSTubeParam that openContentPage later reuses, while openPlayPageFor relies only on the cached
 * tube page.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import unnamed.DeviceInfoHelper2
import unnamed.DramaChannel
import unnamed.DramaRecord
import unnamed.OneArgCallback
import unnamed.StringDecoder

class DramaKSLoader {

    /**
     * scene and tubeParam are filled once by createPlayerPage and then read by every
     * openContentPage call.
     */
    private var scene: KsScene? = null
    private var tubeParam: KSTubeParam? = null
    /**
     * Cached by getTubePage and shared by requestTubes, requestTubesByIds and openPlayPageFor.
     */
    private var tubePage: KsTubePage? = null
    /**
     * These three caller listeners are overwritten by each open call and nulled by clearListeners;
     * the SDK forwarders read them only when an event fires.
     */
    private var pageCallback: GZKsContentPage.PageListener? = null
    private var videoCallback: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null

    /**
     * Builds the tube page lazily, so posId and context matter only on the call that builds it; a
     * later call with another posId still gets the first page. Its params fix free and unlock
     * episode counts at 0, independent of the tubeParam that createPlayerPage builds. If
     * loadTubePage returns null nothing is cached, and the next call tries again.
     */
    private fun getTubePage(context: Context, posId: Long): KsTubePage? {
        if (tubePage == null) {
            val scene = KsScene.Builder(posId).build()
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                scene,
                KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoHelper2.resolveOaid(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * Results arrive through TubeListLoadListener, which gives the callback an empty list both on
     * an SDK error and on an empty page.
     */
    fun requestTubes(
        context: Context,
        posId: Long,
        pageIndex: Int,
        pageSize: Int,
        callback: OneArgCallback<List<DramaChannel>, Unit>?
    ) {
        val tubePage = getTubePage(context, posId)
        // If no tube page could be built, the safe call skips the request and the callback is
        // never invoked.
        tubePage?.requestTube(pageIndex, pageSize, TubeListLoadListener(callback))
    }

    /**
     * Requests one tube by id and passes on the first converted channel, or null when the list
     * comes back empty. Because it goes through requestTubesByIds, an SDK error leaves the
     * callback uncalled.
     */
    fun requestDrama(
        context: Context,
        posId: Long,
        tubeId: Long,
        callback: OneArgCallback<DramaChannel?, Unit>?
    ) {
        val tubeIds = mutableListOf(tubeId)
        requestTubesByIds(context, posId, tubeIds) { channels ->
            if (channels.isNotEmpty()) {
                callback?.invoke(channels[0])
            } else {
                callback?.invoke(null)
            }
        }
    }

    /**
     * Unlike requestTubes, it uses TubeListSuccessListener, which calls back only on success with
     * a non-null list. Entries that convert to null are dropped, so the result can be shorter than
     * tubeIds.
     */
    fun requestTubesByIds(
        context: Context,
        posId: Long,
        tubeIds: List<Long>,
        callback: OneArgCallback<List<DramaChannel>, Unit>?
    ) {
        val tubePage = getTubePage(context, posId)
        tubePage?.requestTube(tubeIds, TubeListSuccessListener(callback))
    }

    fun fetchDramas(
        context: Context,
        posId: Long,
        callback: OneArgCallback<List<DramaChannel>, Unit>?
    ) {
        // Starts the page walk at page 1 with a fresh accumulator that every level of the
        // recursion shares.
        requestAllDramas(context, posId, 1, ArrayList(), callback)
    }

    // Loads page after page (30 each) until an empty page comes back, then hands over all collected channels.
    private fun requestAllDramas(
        context: Context,
        posId: Long,
        page: Int,
        allChannels: MutableList<DramaChannel>,
        callback: OneArgCallback<List<DramaChannel>, Unit>?
    ) {
        // Example: pages 1 and 2 return 30 and 12 channels and page 3 returns none, so the
        // callback gets 42 channels after three requests. A short page does not stop the walk;
        // only an empty list does. An SDK error also ends it, because TubeListLoadListener reports
        // errors as an empty list.
        requestTubes(context, posId, page, 30) { channels ->
            if (channels.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allChannels
                callback?.invoke(allChannels)
            } else {
                // The same list instance is passed down each level, so the callback receives the
                // accumulator itself rather than a copy.
                allChannels.addAll(channels)
                requestAllDramas(context, posId, page + 1, allChannels, callback)
            }
        }
    }

    /**
     * Loads a fresh tube page on every call from the scene and tubeParam stored by
     * createPlayerPage, rather than using the page cached by getTubePage. It then opens the
     * content page for the channel's stored SDK data. If either load yields null, no listeners are
     * attached and the returned handle wraps null.
     */
    fun openContentPage(
        channel: DramaChannel?,
        pageCb: GZKsContentPage.PageListener?,
        videoCb: GZKsContentPage.VideoListener?,
        interactCb: GZKsContentPage.InteractListener?
    ): GZKsContentPage.UpdateInfo {
        // Stored before the listeners are attached. The forwarders of every page opened earlier
        // read these same fields, so those pages now report to the new listeners too.
        pageCallback = pageCb
        videoCallback = videoCb
        interactListener = interactCb

        val ksTubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        var contentPage: KsContentPage? = null

        if (ksTubePage != null) {
            contentPage = ksTubePage.loadTubeContentPage(
                channel?.channelData
            )
        }

        if (contentPage != null) {
            // Each forwarder converts the SDK item with toEpisode, which yields null for a null
            // item or one without tubeData, so the caller's listeners can receive a null episode.
            contentPage.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    pageCallback?.onPageEnter(DramaConverter.toEpisode(item))
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    pageCallback?.onPageLeave(DramaConverter.toEpisode(item))
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    pageCallback?.onPageResume(DramaConverter.toEpisode(item))
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    pageCallback?.onPagePause(DramaConverter.toEpisode(item))
                }
            })

            contentPage.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayStart(DramaConverter.toEpisode(item))
                }

                override fun onVideoPlayError(
                    item: KsContentPage.ContentItem?,
                    errorCode: Int,
                    errorType: Int
                ) {
                    videoCallback?.onVideoPlayError(
                        DramaConverter.toEpisode(item), errorCode, errorType
                    )
                }

                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayCompleted(DramaConverter.toEpisode(item))
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayPaused(DramaConverter.toEpisode(item))
                }

                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayResume(DramaConverter.toEpisode(item))
                }
            })
        }

        return ContentPageHandle(contentPage)
    }

    /**
     * Wires listeners exactly as openContentPage does. The content page comes from the shared tube
     * page of getTubePage, so this method does not depend on createPlayerPage having run. The
     * result is wrapped in TubeContentPageHandle.
     */
    fun openPlayPageFor(
        context: Context,
        posId: Long,
        channel: DramaChannel?,
        pageCb: GZKsContentPage.PageListener?,
        videoCb: GZKsContentPage.VideoListener?,
        interactCb: GZKsContentPage.InteractListener?
    ): GZKsContentPage.UpdateInfo {
        val tubePage = getTubePage(context, posId)

        pageCallback = pageCb
        videoCallback = videoCb
        interactListener = interactCb

        var contentPage: KsContentPage? = null
        // A null tube page leaves contentPage null, so no listeners are attached and the handle
        // wraps null.
        if (tubePage != null) {
            contentPage = tubePage.loadTubeContentPage(
                channel?.channelData
            )
        }

        if (contentPage != null) {
            contentPage.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    pageCallback?.onPageEnter(DramaConverter.toEpisode(item))
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    pageCallback?.onPageLeave(DramaConverter.toEpisode(item))
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    pageCallback?.onPageResume(DramaConverter.toEpisode(item))
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    pageCallback?.onPagePause(DramaConverter.toEpisode(item))
                }
            })

            contentPage.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayStart(DramaConverter.toEpisode(item))
                }

                override fun onVideoPlayError(
                    item: KsContentPage.ContentItem?,
                    errorCode: Int,
                    errorType: Int
                ) {
                    videoCallback?.onVideoPlayError(
                        DramaConverter.toEpisode(item), errorCode, errorType
                    )
                }

                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayCompleted(DramaConverter.toEpisode(item))
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayPaused(DramaConverter.toEpisode(item))
                }

                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayResume(DramaConverter.toEpisode(item))
                }
            })
        }

        return TubeContentPageHandle(contentPage)
    }

    /**
     * scene and tubeParam are created only on the first call. Later calls reuse them and ignore a
     * different posId, freeCount or unlockCount. Each call still loads a new tube page and
     * attaches a DramaKSPageInteractListener built from interactCb and this loader.
     */
    fun createPlayerPage(
        context: Context?,
        posId: Long,
        freeCount: Int,
        unlockCount: Int,
        interactCb: GZKsContentPage.InteractSink
    ): GZKsContentPage.UpdateInfo {
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeCount)
                .setUnlockEpisodeCount(unlockCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper2.resolveOaid(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }

        if (scene == null) {
            scene = KsScene.Builder(posId).build()
        }

        val ksPlayerPage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        if (ksPlayerPage != null) {
            ksPlayerPage.setPageInteractListener(DramaKSPageInteractListener(interactCb, this))
        }

        return PlayerPageHandle(ksPlayerPage)
    }

    /**
     * Drops the forwarding targets, so later events from pages already opened go nowhere. The SDK
     * listeners stay attached to those pages.
     */
    fun clearListeners() {
        pageCallback = null
        videoCallback = null
        interactListener = null
    }

    /**
     * Maps SDK tube objects onto app types, and both mappers return null for null input.
     */
    companion object DramaConverter {

        fun toChannel(it: KSTubeChannelData?): DramaChannel? {
            if (it == null) {
                return null
            }
            val channel = DramaChannel()
            channel.authorId = it.authorId
            channel.authorName = it.authorName
            channel.tubeId = it.tubeId
            channel.tubeName = it.tubeName
            channel.totalEpisodeCount = it.totalEpisodeCount
            channel.playCount = it.playCount
            channel.coverUrl = it.coverUrl
            channel.finished = it.isFinished
            channel.freeEpisodeCount = it.freeEpisodeCount
            channel.unlockEpisodeCount = it.unlockEpisodeCount
            // Keeps the SDK object so that openContentPage and openPlayPageFor can pass it back to
            // loadTubeContentPage.
            channel.channelData = it
            return channel
        }

        /**
         * Returns null both for a null item and for an item without tubeData, so events on items
         * that are not tube episodes reach listeners as null.
         */
        fun toEpisode(item: KsContentPage.ContentItem?): DramaRecord? {
            if (item == null) {
                return null
            }
            val contentItem = item
            val tubeData = contentItem.tubeData
            if (tubeData == null) {
                return null
            }
            val episode = DramaRecord()
            episode.dramaId = contentItem.id
            // status is filled from position and timestamp from videoDuration.
            episode.status = contentItem.position
            episode.timestamp = contentItem.videoDuration
            val info = DramaRecord.DramaInfo()
            info.authorId = tubeData.authorId
            info.authorName = tubeData.authorName
            info.tubeId = tubeData.tubeId
            info.tubeName = tubeData.tubeName
            info.episodeNumber = tubeData.episodeNumber
            info.totalEpisodeCount = tubeData.totalEpisodeCount
            info.playCount = tubeData.playCount
            info.coverUrl = tubeData.coverUrl
            info.finished = tubeData.isFinished
            info.locked = tubeData.isLocked
            info.freeEpisodeCount = tubeData.freeEpisodeCount
            info.unlockEpisodeCount = tubeData.unlockEpisodeCount
            episode.info = info
            episode.dramaData = contentItem
            return episode
        }
    }
}
