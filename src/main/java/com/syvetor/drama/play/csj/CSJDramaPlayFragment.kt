/*
 * Hosts a drama episode player inside a fragment. lazyFetchData asks the presenter for the drama
 * detail, and the presenter answers through requestDramaDetailResult, which binds the labels and
 * the episode picker, and through requestDramaDetailResultDpWidget, which adds the widget's
 * fragment to fl_container. Player events reach the DramaEventAdapter built here, which keeps the
 * watch-time fields and forwards lock, episode and progress changes to dramaPlayCallBack. Pause
 * and resume come from the fragment lifecycle, from StatusHolder events and from reward arrival;
 * needPauseVideo, passivePause and passiveResume carry state between those paths. Watch time is
 * saved through AppStatsStore on background and on view destruction, and is read back once to seek
 * near it.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaBasic
import unnamed.DramaEventAdapter
import unnamed.DramaIndexWidget
import unnamed.DramaTrackReporter
import unnamed.DimenUtils2
import unnamed.AppStatsStore
import unnamed.FileLogger
import unnamed.FeatureFlags
import unnamed.StringDecoder
import unnamed.StatusHolder
import unnamed.DramaDetailCallback2
import unnamed.DramaItem
import unnamed.MainExecutor
import unnamed.TextEllipsizer
import unnamed.UserProfile
import com.syvetor.drama.R

@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class  CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailCallback2 {

    /**
     * Set to elapsedRealtime on each play start and reward info; onEpisodeChanged subtracts the
     * time since this mark from currentViewFinishEpisode.
     */
    private var startPlayTime = 0L

    /**
     * Remaining delay in ms before viewDramaFinishRunnable should run. Null stops onPlayStart from
     * scheduling it, and a negative value makes it run at once.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Posted on MainExecutor by onPlayStart, and cancelled on seek, episode change, reward info
     * and onDestroyView.
     */
    var viewDramaFinishRunnable: java.lang.Runnable? = null
    /**
     * Mark from which watch time is measured. Each save adds the time since this mark to
     * cumulativeViewsMiss, so every path that resets the total also resets this mark.
     */
    private var startPlayTimeByRecord = 0L
    private var endPlayTime = 0L
    /**
     * Watch-time total saved per drama through AppStatsStore. It is overwritten by progress
     * updates and play starts, reset to 0 on reward info, and set to the seek target on the
     * automatic jump.
     */
    var cumulativeViewsMiss = 0L
    /**
     * While true, onResume leaves the widget paused and the next onRewardInfo pauses again;
     * resumeVideo clears it.
     */
    private var needPauseVideo = false
    /**
     * Set when pauseVideo pauses the widget. The next episode change reports trackEnter once and
     * clears it.
     */
    private var passivePause = false
    /**
     * Set by resumeVideo so that the next onPlayStart reports trackPlay exactly once.
     */
    private var passiveResume = false

    /**
     * Null until requestDramaDetailResultDpWidget runs, which is why every use below is null-safe.
     */
    var gzDPWidget: DramaIndexWidget? = null
    /**
     * Null until requestDramaDetailResult receives a non-null item.
     */
    private var dramaItem: DramaItem? = null
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayListener? = null

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * When non-empty, the first play start reports trackPlay once, and onRewardInfo copies it into
     * localTitle.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Guards the continue-entrance trackPlay. onRewardInfo also sets it, so if reward info arrives
     * before the first play start, that report is skipped.
     */
    private var callContinueEntrance = false
    /**
     * Makes the jump to the saved position happen at most once, on the first onRewardInfo.
     */
    private var needAutoJumpCumulativeViewsMiss = true

    var sessionId: String = ""

    /**
     * Each lazy lookup resolves once. The first access fixes the result, so a read made while view
     * is null keeps returning null.
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }

    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }

    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * Only one of flBottom and flBottom2 is shown, chosen by the source check in onViewCreated.
     */
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }

    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }

    val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }

    val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    val dp16 = DimenUtils2.getDimenPx(R.dimen.gz_dp_16)

    /**
     * Used as the top margin for the arrow and the top episode label when the operate mode is 5.
     */
    val dp62 = DimenUtils2.getDimenPx(R.dimen.gz_dp_62)

    /**
     * The presenter gets this fragment as its callback, so its results come back through the
     * requestDramaDetail* overrides.
     */
    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Logs, then requests the detail for dramaId; the answer arrives in requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * The adapter captures the dramaItem parameter, not the field, so its callbacks keep working
     * on the item they were built for.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(dramaItem: DramaItem): DramaEventAdapter {
        return object : DramaEventAdapter() {

            /**
             * Looks up the episode named in extra. If one is found, it stores the reward callback
             * for dramaRewardArrived and lets the host handle the locked episode. A missing key or
             * non-Int value is swallowed and nothing happens.
             */
            override fun onActionClicked(
                drama: DramaBasic?, callback: DramaEventAdapter.DramaRewardListener?, extra: Map<String, Any>?
            ) {
                try {
                    extra?.let { ext ->
                        val localIndex = dramaItem.getEpisode(ext[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int)
                        localIndex?.let {
                            showAdIfNeededCallback = callback
                            dramaPlayCallBack?.onLockEpisode(it)
                        }
                    }
                } catch (ignored: Exception) {

                }
            }

            override fun shouldIntercept(drama: DramaBasic?, index: Int, map: Map<String, Any>?): Boolean {
                // Episodes already unlocked by a reward are never intercepted
                hasUnLockList.forEach {
                    if (it.episodeIndex != null && it.episodeIndex == index) {
                        return false
                    }
                }
                // Otherwise the item's own lock state decides whether the widget intercepts.
                return dramaItem.isEpisodeLocked(index)
            }

            /**
             * Replaces the total with the reported value and restarts the mark, so the next save
             * adds only the time after this update.
             */
            override fun onProgressUpdate(value: Int, totalSeconds: Long) {
                super.onProgressUpdate(value, totalSeconds)
                cumulativeViewsMiss = totalSeconds
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            /**
             * Cancels any pending finish runnable, because a seek changes how much of the episode
             * is left.
             */
            override fun onSeekTo(seekToMs: Int, extra: Map<String, Any>?) {
                super.onSeekTo(seekToMs, extra)
                if (viewDramaFinishRunnable != null) {
                    MainExecutor.cancel(viewDramaFinishRunnable)
                }

                val localIndex = dramaItem.localIndex
                localIndex?.let {
                    DramaTrackReporter.trackItemTag(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )

                }
                extra?.let {
                    try {
                        // If the cast fails, the notification is skipped, but the labels below are
                        // still set because they sit outside the try.
                        dramaItem.gzdpDrama.lastEpisode = extra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        dramaItem.localIndex?.let {
                            DramaNotificationManagement.getInstance().showNotification()
                        }
                    } catch (ignored: Exception) {

                    }

                    dramaEpisode?.text = "" + extra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + extra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            /**
             * Unlock is signalled when localIndex equals the number of finished episodes; for
             * example, index 5 with 5 finished calls onDramaItemUnlock.
             */
            override fun onVideoEnd(extra: Map<String, Any>?) {
                super.onVideoEnd(extra)
                val index = dramaItem.localIndex
                val total = dramaItem.countFinishedEpisodes()
                if (index != null && index == total) {
                    dramaPlayCallBack?.onDramaItemUnlock(dramaItem)
                }
            }

            override fun onEpisodeChanged(extra: Map<String, Any>?) {
                super.onEpisodeChanged(extra)
                if (viewDramaFinishRunnable != null) {
                    MainExecutor.cancel(viewDramaFinishRunnable)
                }

                // Charges the time played since startPlayTime against the remaining delay. For
                // example, 30000 with 12000 ms elapsed leaves 18000.
                currentViewFinishEpisode?.run {
                    currentViewFinishEpisode = this.minus(SystemClock.elapsedRealtime() - startPlayTime)
                }

                if (passivePause) {
                    DramaTrackReporter.trackEnter(dramaItem, moduleName, moduleOrder)
                    passivePause = false
                }
                dramaPlayCallBack?.onVideoStatusChanged(dramaItem.getCurrentEpisode())
            }

            /**
             * Runs when a new episode's reward info arrives. It resets the watch total and timers,
             * does the one-time jump, records the episode and applies any deferred pause.
             */
            override fun onRewardInfo(extra: Map<String, Any>?) {
                super.onRewardInfo(extra)
                try {
                    extra?.let {
                        dramaItem.gzdpDrama.lastEpisode = extra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    }
                } catch (ignored: Exception) {

                }

                dramaPlayCallBack?.onEpisodeChanged(dramaItem.getCurrentEpisode())
                callContinueEntrance = true
                cumulativeViewsMiss = 0L

                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                // Jumps 3000 before the saved value: a stored 10000 seeks to 7000, which becomes
                // the new total. A value of 0 or a matching region skips the jump, and the
                // widget's current index is passed minus one.
                if (needAutoJumpCumulativeViewsMiss) {
                    val value = AppStatsStore.getPendingStartTime(dramaItem)
                    if (value > 0L && !UserGroupTestManager.instance.matchesRegion()) {
                        gzDPWidget?.let {
                            val to = value - 3000
                            it.seekTo(it.currentDramaIndex - 1, to)
                            cumulativeViewsMiss = to
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }

                    }

                    // Cleared even when no jump happened, so later reward infos never jump.
                    needAutoJumpCumulativeViewsMiss = false
                }

                // With the delay cleared, onPlayStart schedules nothing until
                // currentViewFinishEpisode is set again.
                currentViewFinishEpisode = null
                if (viewDramaFinishRunnable != null) {
                    MainExecutor.cancel(viewDramaFinishRunnable)
                }
                startPlayTime = SystemClock.elapsedRealtime()

                val currentEpisode = dramaItem.getCurrentEpisode()

                // The current episode and the continue entrance are written onto the item.
                dramaItem.localIndex = currentEpisode
                dramaItem.localTitle = continueEntrance

                val gzdpDrama = dramaItem.gzdpDrama
                // Submits a play record for the current episode; both result callbacks are empty.
                if (gzdpDrama != null) {
                    DataCenter.getInstance().submitDramaRecord(dramaItem, gzdpDrama.dramaId.toString(), currentEpisode, 1, gzdpDrama.dramaName, gzdpDrama.typeName, 1, {
                    }, {
                    })
                }

                extra?.let {
                    try {
                        val index = extra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance().fetchEpisodeConfig {
                        }
                    } catch (ignored: Exception) {

                    }
                }

                // A pause requested earlier is applied here, once the new episode is set up.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            override fun onPlayStart(extra: Map<String, Any>?) {
                super.onPlayStart(extra)
                // The total is overwritten with the time since the last mark, and both marks
                // restart here.
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()

                // The runnable runs now if its remaining delay is negative, and is otherwise
                // posted with that delay; a null delay schedules nothing.
                viewDramaFinishRunnable?.run {
                    val value = currentViewFinishEpisode
                    if (value != null) {
                        if (value < 0) {
                            this.run()
                        } else {
                            MainExecutor.postDelayed(this, value)
                        }
                    }
                }

                if (passiveResume) {
                    DramaTrackReporter.trackPlay(
                        dramaItem, moduleName, moduleOrder, searchKeywords
                    )
                    passiveResume = false
                }

                // The continue-entrance report fires only once, guarded by callContinueEntrance.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.trackPlay(
                        dramaItem, moduleName, moduleOrder, searchKeywords
                    )
                    callContinueEntrance = true
                }
                passivePause = false
                dramaPlayCallBack?.onProgress(dramaItem.getCurrentEpisode())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picks flBottom2 for the three source codes, otherwise flBottom, and makes it visible.
        UserUtil.needShowNewUserRedPocket { isNeed, from ->
            (if (UserUtil
                    .isSourceCode1(from) || UserUtil
                    .isSourceCode2(from) || UserUtil
                    .isSourceCode3(from)
            ) {
                flBottom2
            } else {
                flBottom
            })?.run {
                visibility = View.VISIBLE
                // Posted so the height is measured. When the navigation bar is visible, the height
                // shrinks by 16dp.
                post {
                    activity?.run {
                        if (BarUtils.isNavBarVisible(this.window)) {
                            layoutParams.height = height - DimenUtils2.getDimenPx(R.dimen.gz_dp_16)
                            requestLayout()
                        }
                    }
                }
            }
        }

        // Both registrations are undone in onDestroyView.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                5 -> {
                    val topMargin = dp62
                    ivArrow?.run {
                        // Posted so that layoutParams is set; the cast requires a FrameLayout
                        // parent.
                        post {
                            (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                            requestLayout()
                        }
                    }

                    topDramaEpisode?.run {
                        post {
                            (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                            requestLayout()
                        }
                    }
                }

                else -> {
                    // For any other mode, the lottery check is handed a helper bound to this
                    // fragment.
                    DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(CSJDramaPlayFragmentOnViewCreated23(this@CSJDramaPlayFragment))
                }
            }
        }

        ivArrow?.run {
            setOnClickListener {
                closeOnClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        selectEpisode?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        selectEpisode2?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Releases listeners and the widget, then saves watch time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)

        // Example: a total of 20000 with the mark 5000 ms ago saves 25000.
        cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
        AppStatsStore.savePendingStartTime(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.run {
            MainExecutor.cancel(this)
        }

    }

    /**
     * Pauses the widget's fragment if there is one. needPauseVideo ends true either way, so
     * onResume keeps the video paused until resumeVideo.
     */
    private fun pauseVideo() {
        gzDPWidget?.run {
            passivePause = true
            needPauseVideo = false
            this.fragment?.onPause()
            this.fragment?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * onBackground saves watch time the same way onDestroyView does; onForeground does nothing.
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {

        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
            AppStatsStore.savePendingStartTime(dramaItem, cumulativeViewsMiss)
        }

    }

    /**
     * Keeps the widget's fragment paused and hidden while this fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.run {
            this.fragment?.onPause()
            this.fragment?.setUserVisibleHint(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while a pause requested through pauseVideo is pending.
        if (!needPauseVideo) {
            gzDPWidget?.run {
                this.fragment?.onResume()
                this.fragment?.setUserVisibleHint(true)
            }
        }
    }

    /**
     * Only used so that resumeVideo can clear its queue.
     */
    private val videoStatusChangeHandler by lazy { Handler() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: StatusHolder) {
        // Status 0 pauses and any other value resumes. Re-posting defers the work until after the
        // current main-thread task.
        MainExecutor.post {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Resumes the widget only while this fragment is resumed. needPauseVideo is cleared
     * regardless, so a later onResume resumes playback.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.run {
                passiveResume = true
                this.fragment?.onResume()
                this.fragment?.setUserVisibleHint(true)
            }
        }

        needPauseVideo = false
    }

    /**
     * Stored by onActionClicked and consumed once by dramaRewardArrived.
     */
    private var showAdIfNeededCallback: DramaEventAdapter.DramaRewardListener? = null

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Moves the widget to the rewarded episode and reports the ticket balance. It then notifies
     * and clears the stored callback and resumes the widget. With no stored callback, only the
     * move and resume happen.
     */
    fun dramaRewardArrived(
        gzdpDramaItem: DramaItem.Episode, userProfile: UserProfile?
    ) {
        // A detached fragment ignores the reward.
        if (isDetached) return

        gzDPWidget?.setCurrentDramaIndex(gzdpDramaItem.episodeIndex)

        showAdIfNeededCallback?.run {
            if (userProfile != null) {
                DramaTrackReporter.trackTicketBalance(
                    userProfile.config, moduleName, moduleOrder, searchKeywords, userProfile
                )
            } else {
                DramaTrackReporter.trackTicketBalance(
                    dramaItem, moduleName, moduleOrder, searchKeywords, null
                )
            }
            this.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }

        gzDPWidget?.run {
            this.fragment?.onResume()
            this.fragment?.setUserVisibleHint(true)
        }
    }

    /**
     * Needs both gzdpDrama and localIndex to be non-null. It moves the widget to localIndex and
     * resumes playback.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.gzdpDrama?.run {
            dramaItem?.localIndex?.run {
                val lastLockEpisodeNo = this
                gzDPWidget?.setCurrentDramaIndex(lastLockEpisodeNo)
                resumeVideo()
            }
        }
    }

    /**
     * A null item shows a toast, plus a second one when the reminder flag is on, then goes back.
     * The host is notified of a non-null item before the field is set.
     */
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        if (dramaItem == null) {
            if (FeatureFlags.getReminderEnabled()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            (activity as ComponentActivity?)?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaItemChange(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.localTitle = dramaItem.localTitle
        FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))
        // The picker is the label matching the bottom bar chosen in onViewCreated. A click reports
        // trackCollect, posts StatusHolder(0), which pauses through videoStatusChange, and opens
        // the dialog.
        UserUtil.needShowNewUserRedPocket { isNeed, from ->
            (if (UserUtil
                    .isSourceCode1(from) || UserUtil
                    .isSourceCode2(from) || UserUtil
                    .isSourceCode3(from)
            ) {
                selectEpisode2
            } else {
                selectEpisode
            })?.run {
                this.setOnClickListener {
                    DramaTrackReporter.trackCollect(dramaItem, moduleName, moduleOrder, searchKeywords)
                    EventBus.getDefault().post(StatusHolder(0))
                    activity?.run {
                        SelectEpisodeDialog.create(this, dramaItem, CSJDramaPlayFragmentRequestResult1(this@CSJDramaPlayFragment, dramaItem), CSJDramaPlayFragmentRequestResult2(this@CSJDramaPlayFragment, dramaItem), { })
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        // The name is passed through TextEllipsizer with a limit of 15 and reused by the title
        // labels below.
        val dramaName = TextEllipsizer.truncate(dramaItem.dramaName, 15)
        dramaTitle?.run {
            this.text = dramaName
        }

        dramaStatus?.run {
            // The text depends on whether status is 0.
            this.text = if (dramaItem.gzdpDrama.status == 0) {
                (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        dramaEpisode?.run {
            this.text = "" + dramaItem.getCurrentEpisode() + ""
        }

        topDramaEpisode?.run {
            this.text = "" + dramaItem.getCurrentEpisode() + ""
        }

        dramaEpisodeDesc?.run {
            this.text = if (dramaItem.gzdpDrama.status == 0) (dramaName + ""
                    + dramaItem.gzdpDrama.totalEpisodes + (StringDecoder.decode(byteArrayOf(), byteArrayOf()))) else (dramaName + (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    + dramaItem.gzdpDrama.totalEpisodes + "")
        }

        dramaEpisodeTitle?.run {
            this.text = dramaName
        }

        dramaEpisodeTotal?.run {
            this.text = if (dramaItem.gzdpDrama.status == 0) "" + dramaItem.gzdpDrama.totalEpisodes + (StringDecoder.decode(byteArrayOf(), byteArrayOf())) else (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.totalEpisodes + "")
        }

        // The ratio times the total episodes is truncated to an Int; for example, 80 episodes at
        // 0.25 shows 20.
        DataCenter.getInstance().getViewFinishEpisodeRatio {
            dramaEpisodeMoreMoney?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.gzdpDrama.totalEpisodes * it)
                .toInt() + "")
        }

        // Skipped when there is no context, in which case no widget is created.
        context?.run {
            presenter.createDramaDetail(this, dramaItem)
        }
        // The tag defaults to sessionId. If DataCenter already holds a current drama, its tag is
        // used instead and the request param is cleared.
        dramaItem.localTag = sessionId
        DataCenter.getInstance().let {
            if (it.getCurrentDrama() != null) {
                this.dramaItem?.localTag = it.getCurrentDrama()?.localTag
                it.setRequestParam(null)
            } else {
                this.dramaItem?.localTag = dramaItem.localTag
            }
        }

        // Set only after the tag above, so the stored drama carries it.
        DataCenter.getInstance().setCurrentDrama(this@CSJDramaPlayFragment.dramaItem)

        DramaNotificationManagement.getInstance().let {
            it.observeDramaData()
        }
    }

    /**
     * Keeps the widget and adds its fragment to fl_container. commitAllowingStateLoss lets the
     * commit go through even after state has been saved.
     */
    override fun requestDramaDetailResultDpWidget(widget: DramaIndexWidget) {
        gzDPWidget = widget
        val fragment = widget.fragment
        if (fragment != null) {
            childFragmentManager.beginTransaction().add(R.id.fl_container, fragment, "")
                .commitAllowingStateLoss()
        }

        view?.findViewById<CsjPlayView>(R.id.fl_container)?.let {
            // A tap on the container ends playback through the host's onPlayEnd.
            it.tapAction = Runnable { requestDramaDetailResultDpWidgetEnd() }
        }
    }

    private fun requestDramaDetailResultDpWidgetEnd() {
        dramaPlayCallBack?.onPlayEnd()
    }

    /**
     * Episodes unlocked by a reward; shouldIntercept lets any episode whose episodeIndex matches
     * pass.
     */
    val hasUnLockList = mutableListOf<DramaItem.Episode>()
}
