/*
 * Hosts the KS content page that the content provider builds from DataCenter's data result, and
 * turns its page, video and interaction callbacks into drama records, tracking reports and calls
 * on dramaPlayCallBack. refreshDramaItem is the shared entry point: it fetches a DramaItem the
 * first time and afterwards puts the latest record into it before running the caller's step. Each
 * play start schedules a runnable that submits a finish record once the watch-finish share of the
 * episode has played; pausing subtracts the time already played from the remaining delay, and
 * resuming posts it again. A locked episode parks its reward callback until dramaRewardArrived or
 * dramaRewardArrivedFail settles it.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaItem
import unnamed.DramaPresenter
import unnamed.DramaRecord
import unnamed.DramaTrackReporter
import unnamed.MainExecutor
import unnamed.MarkerInterface
import unnamed.StatusHolder
import unnamed.UserProfile

/**
 * 快手play 剧集Fragment.
 */
@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<DramaPresenter>(), MarkerInterface {
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayListener? = null

    private var dramaItem: DramaItem? = null

    /**
     * Set in showAdIfNeeded for a locked or unknown episode and cleared by dramaRewardArrived, so
     * one reward is handed over only once.
     */
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    /**
     * The pending finish-record submission. It is cancelled before being replaced, on pause and in
     * onDestroyView, so at most one stays queued.
     */
    private var viewDramaFinishRunnable: Runnable? = null

    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null

    var sessionId = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Set by every play start. onVideoPlayResume sends its extra play report only while this is
     * false, so that report can happen at most once.
     */
    private var callContinueEntrance: Boolean = false

    /**
     * elapsedRealtime in milliseconds at the moment the finish timer was last posted; a pause
     * subtracts the time since then.
     */
    private var startPlayTime: Long = 0

    private var endPlayTime: Long = 0

    /**
     * Delay still left before the finish record is sent. It is null until the first ratio arrives
     * and again after the runnable has run, which stops pause and resume from rescheduling it.
     */
    private var currentViewFinishEpisode: Long? = null

    /**
     * 获取布局ID
     */
    override fun layoutResID(): Int = R.layout.gz_drama_play_ks_fragment

    override fun newBasePresenter(): DramaPresenter = DramaPresenter()

    /**
     * Does nothing when DataCenter has no data result. Otherwise it builds the page with three
     * listeners and shows its fragment if the provider returns one.
     */
    override fun lazyFetchData() {
        val data = DataCenter.getInstance().getDataResult()
        data?.let {
            val loadPage = ComponentManager.getInstance().getKsContentProvider()
                .loadContentPage(data, object : GZKsContentPage.PageListener {
                    override fun onPageEnter(record: DramaRecord?) {
                        // Publishing the item and starting notification observation wait for
                        // refreshDramaItem. On first entry that means waiting for the detail
                        // request.
                        refreshDramaItem(record) {
                            DataCenter.getInstance().setCurrentDrama(dramaItem)
                            DramaNotificationManagement.getInstance().observeDramaData()
                        }
                    }

                    override fun onPageLeave(record: DramaRecord?) {
                    }

                    override fun onPageResume(record: DramaRecord?) {
                    }

                    override fun onPagePause(record: DramaRecord?) {
                    }
                }, object : GZKsContentPage.VideoListener {
                    override fun onVideoPlayStart(record: DramaRecord?) {
                        refreshDramaItem(record) {
                            // Tags only items that already carry a localIndex, read before it is
                            // overwritten with this episode's number further down.
                            if (dramaItem?.localIndex != null) {
                                DramaTrackReporter.trackItemTag(dramaItem, moduleName, moduleOrder
                                    , searchKeywords)
                            }

                            DramaNotificationManagement.getInstance().observeUserState()

                            // Stops a timer left over from the previous episode, so it cannot
                            // submit a finish record for that episode after the switch.
                            viewDramaFinishRunnable?.let {
                                MainExecutor.cancel(it)
                            }

                            callContinueEntrance = true
                            dramaItem?.localTitle = continueEntrance

                            dramaItem?.let { item ->
                                item.gzKsDrama?.let { dramaRecord ->
                                    dramaRecord.info?.let { recordInfo ->
                                        dramaPlayCallBack?.onEpisodeChanged(recordInfo.episodeNumber)
                                        // A record with 1 as its fourth argument is sent only when
                                        // the episode differs from localIndex. For example,
                                        // localIndex 3 and episode 4 submits, while replaying
                                        // episode 4 does not. onVideoCompleted fires on success
                                        // and on failure alike.
                                        if(item.localIndex == null || item.localIndex != recordInfo.episodeNumber){
                                            DataCenter.getInstance().submitDramaRecord(
                                                dramaItem!!, recordInfo.tubeId.toString(),
                                                recordInfo.episodeNumber, 1,
                                                recordInfo.tubeName, "", 2,
                                                onSuccess = {
                                                    dramaPlayCallBack?.onVideoCompleted(recordInfo.episodeNumber)
                                                }, onFailed = {
                                                    dramaPlayCallBack?.onVideoCompleted(recordInfo.episodeNumber)
                                                })
                                        }
                                        item.localIndex = recordInfo.episodeNumber
                                        DramaTrackReporter.trackPlay(dramaItem, moduleName
                                            , moduleOrder, searchKeywords)
                                        // The delay is the ratio times the record's timestamp. For
                                        // example, ratio 0.8 and timestamp 120000 give 96000, and
                                        // 96 after the division by 1000, which is reported as view
                                        // time.
                                        DataCenter.getInstance()
                                            .getViewFinishEpisodeRatio { viewFinishRatio ->
                                                currentViewFinishEpisode =
                                                    (viewFinishRatio * dramaRecord.timestamp).toLong()
                                                val viewFinishEpisodeSecond =
                                                    currentViewFinishEpisode!! / 1000
                                                // Cancels any runnable queued by an earlier ratio
                                                // callback before a new one replaces it.
                                                viewDramaFinishRunnable?.let { runnable ->
                                                    MainExecutor.cancel(runnable)
                                                }
                                                currentViewFinishEpisode?.let { finish ->
                                                    viewDramaFinishRunnable = Runnable {
                                                        // Cleared first, so a pause or resume after firing
                                                        // finds no remaining delay and does not post the
                                                        // runnable again.
                                                        currentViewFinishEpisode = null
                                                        DataCenter.getInstance().submitDramaRecord(
                                                            dramaItem!!, recordInfo.tubeId.toString(),
                                                            recordInfo.episodeNumber, 2,
                                                            recordInfo.tubeName, "", 2,
                                                            onSuccess = {
                                                                DramaTrackReporter.trackViewTime(dramaItem, moduleName
                                                                    , moduleOrder, searchKeywords, viewFinishEpisodeSecond)
                                                            }, onFailed = {

                                                            })
                                                    }

                                                    // 记录开始计时的时间，暂停时据此扣减剩余时长
                                                    startPlayTime = SystemClock.elapsedRealtime()
                                                    // Posts the full delay. A later pause shortens it by
                                                    // the time played since startPlayTime.
                                                    MainExecutor.postDelayed(viewDramaFinishRunnable,finish)
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }

                    // Asks the host to unlock once localIndex equals the record's total episode
                    // count, for example after episode 20 of 20.
                    override fun onVideoPlayCompleted(record: DramaRecord?) {
                        dramaItem?.let { item ->
                            if (item.localIndex == record?.info?.totalEpisodeCount) {
                                dramaPlayCallBack?.onDramaItemUnlock(item)
                            }
                        }
                    }

                    override fun onVideoPlayPaused(record: DramaRecord?) {
                        //暂停
                        viewDramaFinishRunnable?.let {
                            MainExecutor.cancel(it)
                        }
                        // Example: a remaining delay of 96000 with a pause 30000 after posting
                        // leaves 66000 for the resume to post.
                        currentViewFinishEpisode?.let {
                            currentViewFinishEpisode =
                                it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                    }

                    override fun onVideoPlayResume(record: DramaRecord?) {
                        //继续播放
                        viewDramaFinishRunnable?.let {
                            currentViewFinishEpisode?.let { finish ->
                                if(finish < 0){
                                    viewDramaFinishRunnable?.run()
                                    return
                                }
                                startPlayTime = SystemClock.elapsedRealtime()
                                MainExecutor.postDelayed(viewDramaFinishRunnable,finish)
                            }
                        }

                        // Sends a play report on resume only when a continue entrance was routed
                        // in and no play start has set the flag yet.
                        if(!TextUtils.isEmpty(continueEntrance)){
                            if(!callContinueEntrance){
                                DramaTrackReporter.trackPlay(dramaItem, moduleName, moduleOrder, searchKeywords)
                                callContinueEntrance = true
                            }
                        }
                    }

                    override fun onVideoPlayError(
                        record: DramaRecord?,
                        progress: Int,
                        duration: Int,
                    ) {

                    }

                }, object : GZKsContentPage.InteractListener {
                    // Blocks when the record is locked, and also when the record or its info is
                    // null.
                    override fun isNeedBlock(record: DramaRecord?): Boolean =
                        record?.info?.locked ?: true

                    override fun showAdIfNeeded(
                        activity: Activity?,
                        record: DramaRecord?,
                        callback: GZKsContentPage.InteractListener.RewardCallback?,
                    ) {
                        // A null record does nothing, so the callback is never invoked.
                        record?.let { dramaRecord ->
                            refreshDramaItem(record) {
                                // info!! throws if the record has no info.
                                val dramaEpisode =
                                    dramaItem?.getEpisode(dramaRecord.info!!.episodeNumber)
                                // An episode missing from the item, or still locked, parks the
                                // callback and asks the host to select it; an unlocked episode is
                                // rewarded at once.
                                if (dramaEpisode == null || dramaEpisode.locked) {
                                    rewardCallback = callback
                                    dramaPlayCallBack?.onEpisodeSelected(
                                        DramaItem.Episode.create(dramaRecord.info!!.episodeNumber,
                                            dramaRecord.info!!.locked))
                                } else {
                                    callback?.onRewardArrived()
                                }
                            }

                        }
                    }
                })
            loadTubeContentPage = loadPage
            // commitAllowingStateLoss lets the replace go through even after the host's state has
            // been saved.
            loadPage?.let { loadTubePage ->
                // 根据返回的page显示，显示fragment即可。
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_container, loadTubePage.fragment)
                    .commitAllowingStateLoss()
            }
        }

    }

    /**
     * With no item yet, the details are requested and onDone runs only after they arrive; a null
     * record skips the request, so onDone never runs. With an item already present, the record
     * replaces gzKsDrama, even when null, and onDone runs immediately.
     */
    private fun refreshDramaItem(record: DramaRecord?, onDone: () -> Unit) {
        when (val item = dramaItem) {
            null -> {
                if (record != null) {
                    DataCenter.getInstance().requestDramaDetailKs(record) {
                        dramaItem = it
                        dramaPlayCallBack?.onDramaItemChange(dramaItem!!)
                        onDone.invoke()
                    }
                }
            }
            else -> {
                item.gzKsDrama = record
                dramaPlayCallBack?.onDramaItemChange(item)
                onDone.invoke()
            }
        }
    }

    /**
     * Returns early once detached. Without a parked rewardCallback, nothing is tracked or
     * submitted.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userProfile: UserProfile?) {
        if(isDetached){
            return
        }
        rewardCallback?.let { callback ->
            if(userProfile != null){
                DramaTrackReporter.trackTicketBalance(userProfile.config, moduleName, moduleOrder, searchKeywords,userProfile)
            }else{
                DramaTrackReporter.trackTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords,null)
            }
            dramaItem?.let { item ->
                item.gzKsDrama?.info?.let { recordInfo ->
                    item.localIndex = recordInfo.episodeNumber
                    // The parked callback's onRewardArrived fires only when the submission
                    // succeeds, but onVideoCompleted fires either way.
                    DataCenter.getInstance().submitDramaRecord(dramaItem!!,
                        recordInfo.tubeId.toString()
                        , recordInfo.episodeNumber
                        , 1
                        , recordInfo.tubeName
                        , ""
                        , 2
                        , onSuccess = {
                            callback.onRewardArrived()
                            dramaPlayCallBack?.onVideoCompleted(recordInfo.episodeNumber)
                        }, onFailed = {
                            dramaPlayCallBack?.onVideoCompleted(recordInfo.episodeNumber)
                        })
                }
            }
            // Cleared before the submission answers, so a second arrival does nothing, while the
            // captured callback can still fire on success.
            rewardCallback = null
        }
    }

    /**
     * Leaves rewardCallback in place, so a later dramaRewardArrived can still settle the same
     * episode.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        rewardCallback?.onRewardFail(2)
    }

    /**
     * Pauses the shared provider and sends a search-event report for the current item.
     */
    private fun pauseVideo() {
        val gzKsContent = ComponentManager.getInstance().getKsContentProvider()
        gzKsContent.pause()

        DramaTrackReporter.trackSearchEvent(
            dramaItem,moduleName, moduleOrder, searchKeywords
        )
    }

    /**
     * Resumes the shared provider and sends a play report for the current item.
     */
    private fun resumeVideo() {
        val gzKsContent = ComponentManager.getInstance().getKsContentProvider()
        gzKsContent.resume()

        DramaTrackReporter.trackPlay(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancelled so the finish record cannot be submitted after the view is gone. The provider
        // is then released.
        viewDramaFinishRunnable?.let {
            MainExecutor.cancel(it)
        }
        val gzKsContent = ComponentManager.getInstance().getKsContentProvider()
        gzKsContent.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so StatusHolder events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(holder: StatusHolder) {
        // Posted through MainExecutor, so it runs after the current main-thread message instead of
        // inline. Status 0 pauses; any other value resumes.
        MainExecutor.post {
            if (holder.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }
}
