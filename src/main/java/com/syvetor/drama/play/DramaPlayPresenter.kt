/*
 * Runs the ad and reward flow for a drama playback screen. At construction it builds five reward
 * ad managers, and currentAd() or unlockAd() later pick one of them from a stored session count
 * and the user level that DataCenter reports. Shows and preloads report back to the host
 * RewardActionListener or to caller lambdas. Ticket, balance, award and config work goes through
 * DataCenter, with callback objects carrying the presenter and the episode data. Preloads are
 * skipped when the same ad position was the last one preloaded, and the unlock-success decision is
 * fetched once and then cached. After destroy() clears host, the steps that depend on the host are
 * skipped by safe calls.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.AppStatsStore
import unnamed.DownloadRecord
import unnamed.DramaItem
import unnamed.NamedItem
import unnamed.OneArgCallback
import unnamed.PlaybackControl
import unnamed.RewardActionListener
import unnamed.StringDecoder
import unnamed.UserGroupTexts
import unnamed.UserProfile

/**
 * host is a nullable var so that destroy() can drop it, and every use goes through a safe call;
 * the activity it returns can therefore be null.
 */
class DramaPlayPresenter(var host: RewardActionListener?) : PlaybackControl {

    /**
     * These five stage managers are built in init and reused for the presenter's lifetime.
     * currentAd() chooses among stage21Ad, stage2Ad and stage1Ad, and unlockAd() chooses between
     * stage211Ad and stage212Ad.
     */
    private var stage1Ad: AdManager2?
    private var stage2Ad: AdManager2?
    private var stage21Ad: AdManager2?
    private var stage211Ad: AdManager2?
    private var stage212Ad: AdManager2?
    private var loadRequest: ACompareLoadCenter.LoadRequest
    /**
     * Ad position last preloaded by showNextAd(), which returns early when the current stage's
     * position equals it, so repeated calls for one stage load only once until another position is
     * preloaded.
     */
    private var lastPreloadedKey = ""
    val cancelToastRunnable: () -> Unit = CancelToastRunnable
    /**
     * Same guard as lastPreloadedKey, kept separately for the unlock-stage preloads in
     * showAdInfo().
     */
    private var lastUnlockKey = ""
    /**
     * Stays null until the first getWithdrawGuideTest reply, after which needShowUnLockSuccessAd
     * answers synchronously for the rest of the presenter's life.
     */
    private var unlockSuccessCache: Boolean? = null


    init {
        // Each manager captures host's activity at construction, so a host attached later does not
        // change these requests.
        stage21Ad = AdManager2(AdRequest().apply {
            context = host?.getActivity()
            adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        stage2Ad = AdManager2(AdRequest().apply {
            context = host?.getActivity()
            adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        stage1Ad = AdManager2(AdRequest().apply {
            context = host?.getActivity()
            adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        stage211Ad = AdManager2(AdRequest().apply {
            context = host?.getActivity()
            adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        stage212Ad = AdManager2(AdRequest().apply {
            context = host?.getActivity()
            adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        // The statusText metric (ratio 1.0, type 1) is always present; a second metric is added
        // only when the user level matches none of source codes 9 to 13.
        loadRequest = ACompareLoadCenter.LoadRequest().apply {
            activity = host?.getActivity()
            metrics = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Metric>().apply {
                val metric = ACompareLoadCenter.LoadRequest.Metric().apply {
                    ratio = 1.00
                    type = 1
                }
                put(UserGroupTexts.statusText, metric)
                // The user level is read once here, so a later change in DataCenter does not alter
                // these metrics.
                val userLevel = DataCenter.instance.getRedPocketValue()
                if (!UserUtil.isSourceCode9(userLevel) && !UserUtil.isSourceCode10(userLevel)
                    && !UserUtil.isSourceCode11(userLevel) && !UserUtil.isSourceCode12(userLevel)
                    && !UserUtil.isSourceCode13(userLevel)
                ) {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.Metric().apply {
                        ratio = 1.00
                    })
                }
            }
        }
        loadRequest.listener = object : AdCallback2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdFailed(p0: String?) {
                super.onAdFailed(p0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val failLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadRequest.metrics?.toString()
                // Uses the host's current activity at show time, and skips the preload if the host
                // has been destroyed.
                host?.getActivity()?.apply {
                    preLoadUnLockSuccessAd(this)
                }
            }

            override fun onAdShowFailed(p0: NamedItem?) {
                super.onAdShowFailed(p0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val errorLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0?.name
            }
        }
    }

    fun showPrePlay(activity: Activity) {
        // With the debug switch on, nothing is shown or preloaded.
        if (DramaDebug.isDebugSwitchOn()) return
        val validCaches =
            ComponentManager.getInstance().getAdProvider().queryValidCaches(UserGroupTexts.footerText, 5)
        // If the ad provider reports any valid cached ad for the footer position, the host shows
        // it; otherwise a preload starts so that a later call can find one.
        if (!validCaches.isEmpty()) {
            host?.showAOnPause(UserGroupTexts.footerText)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    // Chooses the ad stage by the stored count
    private fun currentAd(): AdManager2? {
        // Example: for a user level matching source code 1107, a count of 0 gives stage21Ad, 1 or
        // 2 gives stage2Ad and 3 or more gives stage1Ad; any other user gets stage2Ad below 3 and
        // stage1Ad from 3 up. Each branch re-reads the count.
        val userLevel = DataCenter.instance.getRedPocketValue()
        val ad = if (UserUtil.isSourceCode1107(userLevel)) {
            if (AppStatsStore.getSessionCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) < 1) {
                stage21Ad
            } else if (AppStatsStore.getSessionCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) < 3) {
                stage2Ad
            } else {
                stage1Ad
            }
        } else {
            if (AppStatsStore.getSessionCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) < 3) {
                stage2Ad
            } else {
                stage1Ad
            }
        }
        return ad
    }

    private fun unlockAd(): AdManager2? {
        // A count of 0, or any value below 1, selects stage211Ad; every other count selects
        // stage212Ad.
        return if (AppStatsStore.getSessionCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) < 1) {
            stage211Ad
        } else {
            stage212Ad
        }
    }

    fun addMovieTicket1103(
        curItem: DramaItem,
        clipIndex: Int,
        episodeIndex: Int,
        adId: String?,
        eventName: String,
        count: Int,
        addCallBack: OneArgCallback<Boolean, Unit>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val eventLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName + ""
        // The DownloadRecord carries the drama id as path, the episode index as errorCode, the
        // episode total (0 when episodes is null) as id, the event name as tag, the ad id and
        // count as status; DataCenter then calls one of the two 1103 callbacks, which hold
        // addCallBack and clipIndex.
        DataCenter.instance.reportDownload(
            curItem,
            DownloadRecord().apply {
                path = curItem.dramaId.toString()
                errorCode = episodeIndex
                id = curItem.episodes?.size ?: 0
                tag = eventName
                this.adId = adId
                status = count
            },
            AddMovieTicket1103SuccessCallback(curItem, episodeIndex, addCallBack, this, clipIndex),
            AddMovieTicket1103ErrorCallback(curItem, episodeIndex, addCallBack, this, clipIndex)
        )

    }

    fun addMovieTicket1102(
        curItem: DramaItem,
        clipIndex: Int,
        episodeIndex: Int,
        adId: String?,
        eventName: String,
        count: Int,
        addCallBack: OneArgCallback<Boolean, Unit>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val eventLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName + ""
        // Builds the same record as addMovieTicket1103 and differs only in answering through the
        // 1102 success and error callbacks.
        DataCenter.instance.reportDownload(
            curItem,
            DownloadRecord().apply {
                path = curItem.dramaId.toString()
                errorCode = episodeIndex
                id = curItem.episodes?.size ?: 0
                tag = eventName
                this.adId = adId
                status = count
            },
            AddMovieTicket1102SuccessCallback(curItem, episodeIndex, addCallBack, this, clipIndex),
            AddMovieTicket1102ErrorCallback(curItem, episodeIndex, addCallBack, this, clipIndex)
        )

    }

    fun addMovieTicket5(
        curItem: DramaItem,
        clipIndex: Int,
        episodeIndex: Int,
        eventName: String,
        count: Int,
        addCallBack: OneArgCallback<Boolean, Unit>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val eventLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName + ""
        // Same record without an adId; failures go to the shared AddMovieTicketErrorCallback.
        DataCenter.instance.reportDownload(
            curItem,
            DownloadRecord().apply {
                path = curItem.dramaId.toString()
                errorCode = episodeIndex
                id = curItem.episodes?.size ?: 0
                tag = eventName
                status = count
            },
            AddMovieTicket5SuccessCallback(curItem, episodeIndex, addCallBack, this, clipIndex),
            AddMovieTicketErrorCallback(curItem, episodeIndex, addCallBack, this, clipIndex)
        )

    }

    fun addMovieTicket(
        curItem: DramaItem,
        clipIndex: Int,
        episodeIndex: Int
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Ticket granting here starts from a fresh balance fetch, and
        // AddMovieTicketBalanceCallback continues the work with the item, episode and clip index.
        DataCenter.instance.getBalanceInfo(AddMovieTicketBalanceCallback(curItem, episodeIndex, this, clipIndex))
    }

    fun addMovieTicketByOver(
        curItem: DramaItem,
        s: String,
        episodeIndex: Int,
        eventName: String,
        pageName: String,
        index: Int
    ) {
        // The status value 3 is fixed and both result lambdas are empty, so success or failure is
        // not reported to any caller.
        DataCenter.instance.submitDramaRecord(
            curItem, s.toString(), episodeIndex, 3, eventName, pageName, index,
            {
            }, {
            }
        )

    }

    fun preloadAOnPause(activity: Activity) {
        // Only operate modes 1, 4 and 5 load a footer ad; the manager is not stored in any field.
        OperateModeUtil.instance.getOperateMode {
            when (it) {
                1, 4, 5 -> {
                    AdManager2(AdRequest().apply {
                        context = activity
                        adPosition = UserGroupTexts.footerText
                    }).load()
                }
            }
        }

    }

    fun preloadUnLockShowKPA(activity: Activity) {
        // Modes 1, 4 and 5 each fetch the withdraw guide test; other modes do nothing.
        OperateModeUtil.instance.getOperateMode {
            when (it) {
                1 -> {
                    DataCenter.instance.getWithdrawGuideTest {
                    }
                }
                4 -> {
                    DataCenter.instance.getWithdrawGuideTest {
                    }
                }
                5 -> {
                    DataCenter.instance.getWithdrawGuideTest {
                    }
                }
            }
        }

    }

    fun watchUnlockAdCached(listener: (AdManager2) -> Unit) {
        // If currentAd() returns null, the listener is never called. The stage managers are shared
        // fields, so other methods such as unlockMovieSkitAd set their listeners on this same
        // object.
        currentAd()
            ?.also { ad ->
                ad.setAdListener(object : AdCallback2() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The caller receives the manager only once it reports loaded.
                        listener.invoke(ad)
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        host?.getActivity()?.apply {
                            preLoadUnLockSuccessAd(this)
                        }
                    }
                })
                ad.showWithDefaultTimeout()
            }
    }

    fun watchRedEnvelopeAdCached(listener: (AdManager2) -> Unit) {
        // Same pattern as watchUnlockAdCached but on the unlock stage, with no unlock-success
        // preload after showing.
        unlockAd()
            ?.also { ad ->
                ad.setAdListener(object : AdCallback2() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        listener.invoke(ad)
                    }
                })
                ad.showWithDefaultTimeout()
            }
    }

    fun showNextAd() {
        val nextAd = currentAd()
        if (nextAd != null) {
            val skitId = nextAd.adRequest.adPosition
            if (skitId != null) {
                // This return leaves the whole method, so preLoadUnLockSuccessAd is skipped when
                // the position was already preloaded; it still runs when there is no stage ad or
                // no position.
                if (lastPreloadedKey == skitId) return
                AdManager2(AdRequest().apply {
                    context = host?.getActivity()
                    adPosition = skitId
                }).load()
                // The key is recorded right after starting the load, without waiting for it to
                // succeed.
                lastPreloadedKey = skitId
            }
        }

        host?.getActivity()?.apply {
            preLoadUnLockSuccessAd(this)
        }
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) {
        // Only warms unlockSuccessCache; the answer itself is dropped.
        needShowUnLockSuccessAd {
        }
    }

    private fun needShowUnLockSuccessAd(listener: (Boolean) -> Unit) {

        // Calls made before the first reply each start their own request, and the last reply to
        // arrive sets the cache.
        if (unlockSuccessCache != null) {
            val b = unlockSuccessCache!!
            listener.invoke(b)
        } else {
            DataCenter.instance.getWithdrawGuideTest {
                unlockSuccessCache = UserUtil.isShowUnlockSuccessAd(it)
                listener.invoke(unlockSuccessCache!!)
            }
        }

    }

    fun watchRedEnvelopeAd(
        skitId: Int,
        episodeIndex: Int,
        onFocus: () -> Unit,
        failCallback: (String?) -> Unit
    ) {
        // Nothing happens if unlockAd() returns null.
        unlockAd()?.also { ad ->
            ad.setAdListener(object : AdCallback2() {
                override fun onAdFailed(p0: String?) {
                    super.onAdFailed(p0)
                    // Failure is forwarded only while a host is still attached, and always with a
                    // null message.
                    if (host != null) {
                        failCallback.invoke(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onFocus()
                    // Once loaded, the focus hook runs before the tip dialog is shown on the
                    // host's activity.
                    ad.showDialogTip(host?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // After closing, DataCenter is asked for a string for this skit and episode
                    // with a fixed value of 1, and WatchRedEnvelopeAdClosedCallback handles the
                    // reply with failCallback wrapped as a OneArgCallback.
                    DataCenter.instance.requestStringByIndex(
                        skitId,
                        episodeIndex,
                        1,
                        OneArgCallback<String, Unit> {
                            WatchRedEnvelopeAdClosedCallback(this@DramaPlayPresenter, OneArgCallback { failCallback(it) }).invoke(it)
                        }
                    )
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Once shown, the next unlock-stage ad is preloaded through showAdInfo().
                    showAdInfo()
                }
            })
            ad.showWithDefaultTimeout()
        }
    }

    fun watchUnlockMovieSkitAd(
        dramaItem: DramaItem,
        episodeIndex: Int,
        episode: DramaItem.Episode,
        listener: (Boolean) -> Unit
    ) {
        // Passes no adId, which unlockMovieSkitAd turns into an empty string for the callback.
        unlockMovieSkitAd(null,
            dramaItem,
            episodeIndex,
            episode,
            listener
        )

    }

    fun unlockMovieSkitAd(
        adId: String?,
        dramaItem: DramaItem,
        episodeIndex: Int,
        episode: DramaItem.Episode,
        listener: (Boolean) -> Unit
    ) {
        val userLevel = DataCenter.instance.getRedPocketValue()
        // Users with source code 4 skip the ad: the listener gets true at once and a ticket is
        // added through the balance path.
        if (UserUtil.isSourceCode4(userLevel)) {

            listener.invoke(true)
            val clipIndex = episode.episodeIndex
            addMovieTicket(
                dramaItem, episodeIndex, clipIndex
            )
            return
        }

        // Otherwise the current stage ad is shown, and WatchUnlockMovieSkitAdCallback reports to
        // the listener. If no stage ad exists, the listener is never called.
        val unlockedAd = currentAd()
        unlockedAd?.also { ad ->
            ad.setAdListener(WatchUnlockMovieSkitAdCallback(listener, this, episodeIndex, episode, ad, adId ?: "", dramaItem))
            ad.showWithDefaultTimeout()
        }
    }

    fun showDramaAd(activity: Activity, dramaListener: CPOnSPage.DramaListener) {
        // Uses a fixed timeout of 5000, the same unit that showUnLockShowKPA6 produces by
        // multiplying seconds by 1000.
        showDialogAd(activity, dramaListener, 5000)
    }

    fun showRewardAd(activity: Activity, dramaListener: CPOnSPage.DramaListener) {
        // ShowPageCallback wraps the caller's listener together with the activity and this
        // presenter before the dialog ad is shown.
        showDramaAd(activity, ShowPageCallback(activity, dramaListener, this))
    }

    fun checkShowUnLockSuccessAd() {
        // The compare page opens only when the cached or fetched decision is true; the first call
        // waits for the network reply.
        needShowUnLockSuccessAd {
            if (it) {
                ACompareLoadCenter.instance.openCompare(
                    loadRequest
                )
            }
        }
    }

    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.instance.getOperateMode {
            // Skipped in modes 4 and 5 and for user levels matching any of source codes 4, 2001,
            // 1102, 1104, 1105, 1106 or 1107.
            if (it != 4 && it != 5) {
                val center = DataCenter.instance
                val userLevel = center.getRedPocketValue()
                if (!UserUtil.isSourceCode4(userLevel)
                    && !UserUtil.isSourceCode2001(userLevel) && !UserUtil.isSourceCode1105(userLevel)
                    && !UserUtil.isSourceCode1106(userLevel) && !UserUtil.isSourceCode1102(userLevel)
                    &&
                    !UserUtil.isSourceCode1107(userLevel) && !UserUtil.isSourceCode1104(userLevel)
                ) {
                    center.requestRedpackConfig(QueryEarnProgressRedEnvelopeCallback(this), null)
                }
            }
        }

    }

    fun addMovieTicket(
        curItem: DramaItem,
        clipIndex: Int,
        episodeIndex: Int,
        eventName: String,
        count: Int,
        addCallBack: OneArgCallback<Boolean, Unit>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val eventLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName + ""

        // Same record as addMovieTicket5, but success goes through the 1102 callback while failure
        // uses the shared error callback.
        DataCenter.instance.reportDownload(
            curItem,
            DownloadRecord().apply {
                path = curItem.dramaId.toString()
                errorCode = episodeIndex
                id = curItem.episodes?.size ?: 0
                tag = eventName
                status = count
            },
            AddMovieTicket1102SuccessCallback(curItem, episodeIndex, addCallBack, this, clipIndex),
            AddMovieTicketErrorCallback(curItem, episodeIndex, addCallBack, this, clipIndex)
        )

    }

    fun requestBalance() {
        // The callbacks here and in the next two requests are empty, so callers get no result from
        // them.
        DataCenter.instance.getBalanceInfo { }
    }

    fun requestDramaConfig() {
        DataCenter.instance.fetchIndexConfig { }
    }

    fun requestUserGroup() {
        DataCenter.instance.realUserMode { }
    }

    fun useMovieTicket(episode: DramaItem.Episode, balanceBean: UserProfile?) {
        // A null balance is replaced by a new UserProfile; the mode callback does the rest once
        // the operate mode is known.
        OperateModeUtil.instance.getOperateMode(RequestUserMovieTicketCallback(this, episode, balanceBean ?: UserProfile()))
    }

    fun receiveAward(curItem: DramaItem, index: Int, award: Double? = null) {
        // A fresh balance is fetched first; award stays null unless the caller passes one.
        DataCenter.instance.getBalanceInfo(ReceiveAwardInfoCallback(curItem, award, this, index))
    }

    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaListener) {
        DataCenter.instance.fastAdConfig { config ->
            if (config != null) {
                // The config timeout is in seconds and is converted to the show timeout, e.g. 2.5
                // becomes 2500; zero or negative falls back to 5000, and a null config shows
                // nothing.
                if (config.interactionAdTimeoutSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val durationLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.interactionAdTimeoutSec + ""
                    showDialogAd(activity, inAListenerAdapter, (config.interactionAdTimeoutSec * 1000).toLong())
                } else {
                    showDialogAd(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    fun receiveAwardNewUser() {
        // The new-user flag is cleared before the host is told, so it is cleared even when the
        // host is already gone.
        DataCenter.instance.requestReceiveAward { bean ->
            UserUtil.newUserCache = false
            host?.receiveAwardNewUserSuccess(bean)
        }
    }

    fun calcRedPacketMoney(
        activity: Activity,
        callBack: (Double, Double) -> Unit
    ) {
        // Debug mode reports 0.0 for both amounts without querying or preloading.
        if (DramaDebug.isDebugSwitchOn()) {
            callBack.invoke(0.00, 0.00)
            return
        }
        val adValue =
            ComponentManager.getInstance().getAdProvider().queryValidCaches(
                UserGroupTexts.statusText,
                5
            )
        // Takes the ecpm of the first valid cache at the status position; with none, it starts a
        // preload and reports 0.0 for now.
        val topMoney =
            if (!adValue.isEmpty()) {
                adValue[0].ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adRecord = UserGroupTexts.statusText + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadUnLockShowKPA(activity)
                0.00
            }

        val ad = currentAd()
        val info = ad?.adRequest

        // Same lookup for the current stage's position. For example, with no status cache but a
        // cached stage ad at ecpm 12.0, the callback gets (0.0, 12.0). A missing stage ad or
        // position also gives 0.0.
        val topInfoMoney = info?.run {
            val skitId = adPosition
            if (skitId != null) {
                val adInfoMoney = ComponentManager.getInstance().getAdProvider()
                    .queryValidCaches(skitId, 6)
                if (!adInfoMoney.isEmpty()) {
                    adInfoMoney[0].ecpm
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val adInfoRecord = skitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showNextAd()
                    0.00
                }
            } else 0.00
        } ?: 0.00
        // The callback runs synchronously on the caller's thread with both amounts.
        callBack.invoke(topMoney, topInfoMoney)
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // Only drops the host reference; the ad managers and dialogAd stay in their fields.
        host = null
    }

    fun showAOnPause(activity: Activity) {
        OperateModeUtil.instance.getOperateMode {
            // Only mode 1 goes on to showPrePlay after the guide test reply; modes 4 and 5 fetch
            // the test and stop.
            when (it) {
                1 -> {
                    DataCenter.instance.getWithdrawGuideTest {
                        showPrePlay(activity)
                    }
                }
                4 -> {
                    DataCenter.instance.getWithdrawGuideTest {
                    }
                }
                5 -> {
                    DataCenter.instance.getWithdrawGuideTest {
                    }
                }
            }
        }
    }

    fun syncBalanceAfterAward(awardReceiptValues: Double) {

        WithdrawUtil.isReachAllMoneyWithdrawThreshold(awardReceiptValues) { _, _, _ ->
        }
    }

    fun markBeforeBalance(awardValues: Double) {

        WithdrawUtil.isReachWithdrawThreshold(awardValues) { _, _, _ ->
        }
    }

    fun isVipLevel(userLevel: Int): Boolean {
        // True when the level matches any of source codes 5 through 14.
        return UserUtil.isSourceCode5(userLevel) || UserUtil.isSourceCode6(userLevel) ||
                UserUtil.isSourceCode7(userLevel) || UserUtil.isSourceCode8(userLevel) ||
                UserUtil.isSourceCode9(userLevel)
                || UserUtil.isSourceCode13(userLevel) || UserUtil.isSourceCode11(userLevel) ||
                UserUtil.isSourceCode12(userLevel) || UserUtil.isSourceCode10(userLevel)
                || UserUtil.isSourceCode14(userLevel)
    }

    private fun showDialogAd(
        activity: Activity,
        dramaListener: CPOnSPage.DramaListener,
        duration: Long
    ) {
        // The dialog manager is created once, with the activity of the first call, and reused
        // afterwards even when a different activity is passed.
        dialogAd ?: kotlin.run {

            dialogAd = AdManager2(AdRequest().apply {
                context = activity
                adPosition = UserGroupTexts.statusText
                // Full screen width while the user group test is active, otherwise 77 percent of
                // it; e.g. 1080 px gives 831 after truncation. The height is always 77 percent of
                // the screen height.
                val width =
                    if (UserGroupTestManager.instance.isActive()) {
                        ScreenUtils.getScreenWidth()
                    } else {
                        (ScreenUtils.getScreenWidth() * 0.77).toInt()
                    }
                // The container's bounds are set directly on the view instead of through layout
                // params.
                container = FrameLayout(activity).apply {
                    this.left = 0
                    this.right = width
                    this.top = 0
                    this.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                }
            })
        }
        // Exposes the manager to the caller's listener before the new listener is set and the show
        // starts.
        dramaListener.drama = dialogAd
        // A new forwarding listener is set on every call, so load, error, show and close go to the
        // most recent dramaListener.
        dialogAd?.setAdListener(object : AdCallback2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                dramaListener.onSuccess()
            }

            override fun onError(msg: String?) {
                super.onError(msg)
                dramaListener.onError(msg)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                dramaListener.onAdShowed()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                dramaListener.onAdClosed()
            }
        })
        dialogAd?.showWithTimeout(duration)
    }

    /**
     * Null until the first showDialogAd call; it is never reset afterwards.
     */
    private var dialogAd: AdManager2? = null

    fun showAdInfo() {

        // Preloads the current unlock-stage position unless it was the last one preloaded here,
        // and records it right after starting the load.
        val ad = unlockAd()
        if (ad != null) {
            val skitId = ad.adRequest.adPosition
            if (skitId != null) {
                if (lastUnlockKey == skitId) return
                AdManager2(AdRequest().apply {
                    context = host?.getActivity()
                    adPosition = skitId
                }).load()
                lastUnlockKey = skitId
            }
        }
    }

    fun currentPlayingId(): String? {
        val ad = unlockAd()
        // Returns the unlock-stage ad's id only when it is ready, otherwise null.
        if (ad != null && ad.isReady) {
            return ad.adInfo.id
        }
        return null
    }
}
