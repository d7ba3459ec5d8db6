/*
 * Drives one ad placement by wrapping an AdManager and translating its callbacks into the
 * request's listener. The host-facing lifecycle methods reset the one-shot flags and forward to
 * the delegate; stop and cancel instead queue a guarded load or unload through LazyTaskGate.
 * AdEventListener holds the controller and mutates its showing, ready and closing flags, so a show
 * sequence and its later close share state. getState builds a fresh AdInfo2 snapshot on every
 * call, and the reward-video gate toggling depends on the source type it reports.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * Manages the lifecycle of a single ad placement.
 */
class AdSlotController(request: AdRequest) : LoginPlugin(request) {

    /**
     * Built during construction with a listener that receives this controller, so callbacks can
     * reach the private flags below; it is the only path to the loader and ad data.
     */
    private val adDelegate = AdManager(request.context, TokenHolder(request.adPosition), createAdState(request), AdEventListener(request, this))

    /**
     * Reenables LazyTaskGate only for REWARD_VIDEO slots; any other source type or a missing one
     * leaves the gate untouched.
     */
    private fun markRewardVideoOn() {
        val type = getState().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            LazyTaskGate.getInstance().setEnabled(true)
        }
    }


    /**
     * showing and ready make handleShowStart and handleCloseStart fire at most once per cycle, and
     * closing records that onAdExpired pushed an entry that onAdClosed must remove.
     */
    private var showing = false
    private var ready = false
    private var closing = false

    /**
     * Rearms both one-shot callbacks; closing is left alone so a pending stack removal is not
     * lost.
     */
    private fun resetFlags() {
        ready = false
        showing = false
    }

    /**
     * The gate is disabled before showing, and a new AdState is built from this call's request
     * rather than the constructor's.
     */
    override fun attach(
        activity: Activity?,
        request: AdRequest
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + host.adPosition + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardVideoOff()

        val state = createAdState(request)
        resetFlags()
        adDelegate.showAd(activity, state)
    }

    /**
     * A missing loader counts as unavailable instead of throwing.
     */
    override fun isAvailable(): Boolean {
        return adDelegate.adLoader?.isAvailable()?:false
    }

    /**
     * Follows the same gate-off and flag reset sequence as attach, then asks the delegate to
     * close.
     */
    override fun prepare(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + host.adPosition + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardVideoOff()
        resetFlags()
        adDelegate.closeAd(activity)
    }

    override fun start() {
        adDelegate.resume()
    }

    override fun reset() {
        adDelegate.reset()
    }

    /**
     * Deferred through LazyTaskGate keyed by ad position, so the guarded load check runs only when
     * the gate releases that key.
     */
    override fun stop() {
        LazyTaskGate.getInstance().post(host.adPosition) {
            dispatchLoadAd(this)
        }
    }

    override fun refresh() {
        adDelegate.destroy()
    }

    override fun release() {
        adDelegate.release()
    }

    /**
     * Same prefix as attach and prepare: gate off and flags reset before the delegate starts
     * loading.
     */
    override fun launch(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + host.adPosition + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardVideoOff()
        resetFlags()
        adDelegate.load(activity)
    }

    /**
     * Counterpart of markRewardVideoOn; also called from AdEventListener when an ad starts or
     * closes.
     */
    private fun markRewardVideoOff() {
        val type = getState().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            LazyTaskGate.getInstance().setEnabled(false)
        }
    }

    /**
     * Each call returns a new object, so callers comparing results see a snapshot, not a live
     * view; with no loader and no ad data every field keeps its default.
     */
    override fun getState(): AdInfo2 {
        val info = AdInfo2()
        val loader = adDelegate.adLoader
        if (loader != null) {
            val endpoint = loader.getProvider()
            info.source = endpoint?.providerName
            info.priority = loader.getPriority()
            info.isCached = loader.isCached()

            // The config store is fetched separately for each field, and any of them may be null,
            // leaving that field unset.
            val descriptionSource = loader.getConfigStore()
            info.description = descriptionSource?.description
            val titleSource = loader.getConfigStore()
            info.title = titleSource?.title
            val codeSource = loader.getConfigStore()
            info.adCode = codeSource?.adCode

            info.isLoaded = loader.isLoaded()
            info.sourceId = loader.getSourceId()
            info.price = loader.getPrice()
        }

        val h: AdSourceConfig? = adDelegate.adData
        if (h != null) {
            info.tag = h.tag
            val adSourceType: AdSourceType? = h.sourceType
            if (adSourceType != null) {
                // The when has no else branch, so it covers every AdSourceType value one to one;
                // for example FEED maps to AInfoAdSourceType.FEED.
                val type: AInfoAdSourceType = when (adSourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                info.setSourceType(type)
            }
        }
        return info
    }

    /**
     * Queued under the same position key as stop, but it leads to dispatchShowAd, which may start
     * a load.
     */
    override fun cancel() {
        LazyTaskGate.getInstance().post(host.adPosition) {
            dispatchShowAd(this)
        }
    }

    /**
     * A request without a container or callback yields an AdState without that part; the listener
     * lambda forwards its four arguments to createAdView.
     */
    private fun createAdState(pos: AdRequest): AdState {
        val state = AdState()

        val container = pos.container
        if (container != null) {
            state.setContainer(container)
        }

        val holder = pos.callback
        if (holder != null) {
            state.setListener { i, context, group, x ->
                createAdView(holder, i, context, group, x)
            }
        }

        // Any Throwable from setReady is swallowed, leaving the state's default readiness.
        try {
            state.setReady(pos.loading)
        } catch (ignored: Throwable) {

        }
        return state
    }

    /**
     * Holds the controller so it can change its flags; every listener call is null-safe, so a
     * request without a listener only loses notifications.
     */
    private class AdEventListener(private val request: AdRequest, private val slot: AdSlotController) : Listener2 {
        /**
         * Set in onAdExpired and kept after removal, so a later close without a new expiry does
         * not remove it twice because closing is false then.
         */
        private var adInfo: Endpoint? = null

        override fun onAdShown() {
            request.listener?.onShown()
        }

        /**
         * Disables the gate when playback starts; onAdExpired turns it back on.
         */
        override fun onAdStarted() {
            slot.markRewardVideoOff()
        }

        /**
         * 跳过视频回调
         */
        override fun onSkippedVideo() {
            request.listener?.onCloseStart()
        }

        override fun onFailed(status: StatusInfo?) {

        }

        override fun onLoaded(event: AdEvent?) {
            request.listener?.onLoaded()
        }

        override fun onAdReady() {
            request.listener?.onReady()
        }

        override fun onAdCompleted() {
            request.listener?.onCompleted()
        }

        /**
         * Records the shown entry on AdStackManager and counts the show, then, for rewarded
         * REWARD_VIDEO or FULL_VIDEO ads only, installs a back-key dialog on the top activity.
         */
        override fun onAdExpired() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adPosition + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            adInfo = Endpoint.ofItem(slot.getState())
            adInfo?.text = request.text

            AdStackManager.getInstance().pushAd(adInfo)
            // Tells onAdClosed that this entry is on the stack and must be removed.
            slot.closing = true
            slot.markRewardVideoOn()

            request.listener?.onShowing()
            ShowCountStore.getInstance().recordShow(request.adPosition)
            if (request.rewarded) {
                val type = slot.getState().sourceType
                if (type != null) {
                    val adRequest = request

                    if (type == AInfoAdSourceType.REWARD_VIDEO || type == AInfoAdSourceType.FULL_VIDEO) {
                        val topActivity = ActivityUtils.getTopActivity()
                        if (topActivity != null) {
                            try {
                                val backKeyDialog = BackKeyDialog(topActivity)
                                // On back, the top activity is finished, and close-start and then
                                // show-start fire once each, while request.closing is true only
                                // for the length of those two calls.
                                backKeyDialog.setOnKeyListener { dialog, keyCode, event ->
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        try {
                                            topActivity.finish()
                                        } catch (ignored: Exception) {
                                        }
                                        adRequest.closing = true
                                        handleCloseStart()
                                        handleShowStart()
                                        adRequest.closing = false
                                    }
                                    // Returning false leaves the key event unconsumed, so normal
                                    // back handling still runs after this.
                                    false
                                }
                                backKeyDialog.show()
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            }
        }

        /**
         * 控制 关闭开始 和 正常展现 回调只回调一次
         */
        private fun handleShowStart() {
            if (!slot.showing) {
                request.listener?.onStateChanged()
                slot.showing = true
            }
        }

        /**
         * Uses the ready flag as its guard, so a skipped-video onCloseStart from onSkippedVideo
         * does not suppress it.
         */
        private fun handleCloseStart() {
            if (!slot.ready) {
                request.listener?.onCloseStart()
                slot.ready = true
            }
        }

        override fun onAdClicked() {
            request.listener?.onClicked()
        }


        /**
         * A null status gives a NamedItem with a null name and id 0; the listener is called
         * whatever the status.
         */
        override fun onCancelled(status: StatusInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adPosition + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    if (status == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status

            val item = request.listener
            if (item != null) {
                val namedItem = NamedItem()
                namedItem.name = status?.message
                namedItem.id = status?.code ?: 0
                item.onStateChanged(namedItem)
            }
        }

        /**
         * Releases the gate's position key before reporting success; onAdFailed does the same, so
         * either outcome unblocks tasks queued by stop or cancel.
         */
        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adPosition + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            LazyTaskGate.getInstance().releaseKeyAsync(request.adPosition)
            request.listener?.onSuccess()
        }

        override fun onAdClosed() {
            // Only closes that follow onAdExpired remove the stack entry, and the flag is cleared
            // so a repeated close does nothing.
            if (slot.closing) {
                adInfo?.let { AdStackManager.getInstance().removeAd(it) }
                slot.closing = false
            }
            slot.markRewardVideoOff()

            request.listener?.onStateChanged()
        }

        /**
         * Reports the message as given, null included, after releasing the position key.
         */
        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adPosition + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            LazyTaskGate.getInstance().releaseKeyAsync(request.adPosition)
            request.listener?.onError(msg)
        }
    }

    companion object {

        /**
         * A blocked position or a true canShowAd result reports an error on the main thread. Only
         * an unblocked position with canShowAd false reaches load.
         */
        private fun dispatchShowAd(slot: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.host.adPosition
            if (ComponentManager.getInstance().getAdConfig().isPositionBlocked(slot.host.adPosition)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.host.adPosition
                MainThreadPoster.post {
                    notifyPrimaryFail(slot)
                }
            } else if (AdPlacementCache.getInstance().canShowAd(slot.host.adPosition)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.host.adPosition
                MainThreadPoster.post {
                    notifySecondaryFail(slot)
                }
            } else {
                // Runs on whatever thread LazyTaskGate used to run the posted task.
                slot.adDelegate.load()
            }
        }

        /**
         * Same two guards as dispatchShowAd, with their own error paths, but the final branch
         * calls unload.
         */
        private fun dispatchLoadAd(slot: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.host.adPosition
            if (ComponentManager.getInstance().getAdConfig().isPositionBlocked(slot.host.adPosition)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.host.adPosition
                MainThreadPoster.post {
                    notifyDirectFail(slot)
                }
            } else if (AdPlacementCache.getInstance().canShowAd(slot.host.adPosition)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.host.adPosition
                MainThreadPoster.post {
                    notifyFallbackFail(slot)
                }
            } else {
                slot.adDelegate.unload()
            }
        }
        /**
         * All four notify helpers send an error to the host listener and do nothing when it is
         * null.
         */
        private fun notifySecondaryFail(slot: AdSlotController) {
            val listener = slot.host.listener
            listener?.onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyFallbackFail(slot: AdSlotController) {
            val listener = slot.host.listener
            listener?.onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyDirectFail(slot: AdSlotController) {
            val listener = slot.host.listener
            listener?.onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyPrimaryFail(slot: AdSlotController) {
            val listener = slot.host.listener
            listener?.onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


        /**
         * Only context, group and holder are used; the index and native controller are ignored.
         */
        private fun createAdView(holder: BaseItemHolder, i: Int, context: Context, group: ViewGroup, x: NativeAdController2<*>): AdConfig3 {
            return BannerController(context, group, holder).bannerView
        }
    }
}
