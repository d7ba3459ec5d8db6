/*
 * Hosts an inner drama player view, fills its title and episode labels from a loaded drama item,
 * and passes player events on to a host listener. lazyFetchData adjusts the layout, installs a
 * ControlCallback on the player and then asks the presenter for the drama detail.
 * requestDramaDetailResult stores the item, registers it with DataCenter and hands the player one
 * CacheEntry per episode. startPlayTime, currentViewFinishEpisode and viewDramaFinishRunnable
 * carry a pending delayed task across play and pause callbacks. passivePause, passiveResume and
 * needPauseVideo mark pauses that this fragment starts itself, so that lifecycle resumes don't
 * override them and the next player event is reported once.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CacheEntry
import unnamed.DimenUtils2
import unnamed.DramaDetailCallback
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.FeatureFlags
import unnamed.MainExecutor
import unnamed.PlayProgressManager
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.TextEllipsizer
import unnamed.UserProfile

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailCallback {

    /**
     * Sent to presenter.requestDramaDetail at the end of lazyFetchData.
     */
    @JvmField @Autowired(name = "DRAMA_ID") var dramaId = ""

    /**
     * moduleName, moduleOrder and searchKeywords go together into every DramaTrackReporter call in
     * this class.
     */
    @JvmField @Autowired(name = "MODULE_ORDER") var moduleOrder = 0

    @JvmField @Autowired(name = "MODULE_NAME") var moduleName = ""

    @JvmField @Autowired(name = "SEARCH_KEYWORDS") var searchKeywords = ""

    /**
     * Copied into dramaItem.localTitle on each onPlaying call; a non-empty value lets onPlayStart
     * report one trackPlay while callContinueEntrance is still false.
     */
    @JvmField @Autowired(name = "CONTINUE_ENTRANCE") var continueEntrance = ""

    /**
     * Written into the loaded item's localTag, unless DataCenter already holds a current drama
     * whose tag replaces it.
     */
    var sessionId = ""

    /**
     * Each view getter runs findViewById on every access and yields null when there is no view, so
     * every use goes through a safe call.
     */
    internal val innerDramaPlayView get() = view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view)

    private val dramaTitle get() = view?.findViewById<TextView>(R.id.drama_title)

    private val dramaEpisode get() = view?.findViewById<TextView>(R.id.drama_episode)

    private val dramaEpisodeDesc get() = view?.findViewById<TextView>(R.id.drama_episode_desc)

    private val dramaStatus get() = view?.findViewById<TextView>(R.id.drama_status)

    private val flBottom get() = view?.findViewById<ViewGroup>(R.id.fl_bottom)

    private val selectEpisode get() = view?.findViewById<TextView>(R.id.select_episode)

    private val flBottom2 get() = view?.findViewById<ViewGroup>(R.id.fl_bottom2)

    private val dramaEpisodeTitle get() = view?.findViewById<TextView>(R.id.drama_episode_title)

    private val dramaEpisodeTotal get() = view?.findViewById<TextView>(R.id.drama_episode_total)

    private val selectEpisode2 get() = view?.findViewById<TextView>(R.id.select_episode2)

    private val dramaEpisodeMoreMoney get() = view?.findViewById<TextView>(R.id.drama_episode_more_money)

    internal val ivArrow get() = view?.findViewById<ImageView>(R.id.iv_arrow)

    internal val topDramaEpisode get() = view?.findViewById<TextView>(R.id.top_drama_episode)

    internal val dp16 = DimenUtils2.dimenPx(R.dimen.gz_dp_16)

    /**
     * Top margin applied to the close arrow and the top episode label in operate mode 5.
     */
    internal val dp62 = DimenUtils2.dimenPx(R.dimen.gz_dp_62)

    /**
     * Reset on onPlaying and onPlayStart; onPaused subtracts the time elapsed since then from the
     * remaining delay.
     */
    private var startPlayTime = 0L

    private var startPlayTimeByRecord = 0L

    /**
     * Set by resumeVideo so that the next onPlayStart sends one trackPlay and then clears it.
     */
    private var passiveResume = false

    /**
     * Keeps the continue-entrance trackPlay in onPlayStart to one report; onPlaying sets it, so
     * the report fires only if a start comes before any onPlaying.
     */
    internal var callContinueEntrance = false

    /**
     * Remaining delay for viewDramaFinishRunnable, in SystemClock.elapsedRealtime milliseconds.
     * Null means nothing is pending, and a negative value runs the task at once on the next start.
     * For example, 10000 with 4000 played before a pause leaves 6000.
     */
    internal var currentViewFinishEpisode: Long? = null

    internal var viewDramaFinishRunnable: Runnable? = null

    internal var dramaItem: DramaItem? = null

    /**
     * True after pauseVideo; it stops onResume from restarting the player until resumeVideo clears
     * it.
     */
    private var needPauseVideo = false

    /**
     * Stored by preload and consumed once by dramaRewardArrived, which then runs it instead of
     * jumping to the episode.
     */
    private var showAdIfNeededCallback: Runnable? = null

    /**
     * hasNext returns false for any episode index listed here, before it checks the item's lock
     * state.
     */
    internal val hasUnLockList = mutableListOf<DramaItem.Episode>()

    var dramaPlayCallBack: DramaPlayActivity.DramaPlayListener? = null

    /**
     * Set by pauseVideo so that the next onPaused sends one trackSearchEvent and then clears it.
     */
    private var passivePause = false

    private var endPlayTime = 0L

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    /**
     * Wires the UI first and requests the drama detail last, so the player callback and touch
     * listener are in place before any episode list is set.
     */
    override fun lazyFetchData() {
        UserUtil.needShowNewUserRedPocket { _, sourceCode ->
            var target: ViewGroup? = null
            // The same three source codes pick selectEpisode2 in requestDramaDetailResult, so the
            // visible bottom bar and its click target always come from the same group.
            if (UserUtil.isSourceCode1(sourceCode) || UserUtil.isSourceCode2(sourceCode) || UserUtil.isSourceCode3(sourceCode)) {
                target = flBottom2
            } else {
                target = flBottom
            }

            target?.apply {
                this.visibility = View.VISIBLE
                // Posting waits for layout, so height is measured. When the navigation bar shows,
                // the bar shrinks by gz_dp_16. For example, a 200 px bar with gz_dp_16 at 48 px
                // becomes 152 px.
                this.post {
                    // 虚拟底部栏兼容
                    val activity = this@InnerDramaPlayFragment.activity

                    if (activity != null && BarUtils.isNavBarVisible(activity.window)) {
                        this.layoutParams.height = this.height - DimenUtils2.dimenPx(R.dimen.gz_dp_16)
                        this.requestLayout()
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }

        // Mode 5 moves the arrow and the top episode label down by dp62. The cast needs a
        // FrameLayout parent. Any other mode leaves the margin decision to ArrowMarginListener.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 5) {
                // 运营模式5，抬高ui
                val t = dp62

                ivArrow?.run {
                    post {
                        (this.layoutParams as FrameLayout.LayoutParams).topMargin = t

                        requestLayout()
                    }
                }

                topDramaEpisode?.run {
                    post {
                        (this.layoutParams as FrameLayout.LayoutParams).topMargin = t

                        requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(ArrowMarginListener(this@InnerDramaPlayFragment))
            }
        }

        selectEpisode?.run {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        selectEpisode2?.run {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        innerDramaPlayView?.run {
            setControlCallback(object : InnerDramaPlayView.ControlCallback {
                // Runs on each episode switch. It cancels the pending finish task and clears its
                // delay before restarting both timers, so a delay left from the previous episode
                // can't fire for this one.
                override fun onPlaying(episodeNo: Int) {
                    dramaItem?.run item@{
                        PlayProgressManager.getInstance().updateProgress(-1)

                        dramaEpisode?.run {
                            text = ("" + episodeNo + "").toString()
                        }
                        topDramaEpisode?.run {
                            text = ("" + episodeNo + "").toString()
                        }

                        DramaNotificationManagement.getInstance().observeUserState()

                        this.gzZpDrama?.run {
                            this.current = episodeNo
                        }

                        dramaPlayCallBack?.onEpisodeChanged(episodeNo)

                        callContinueEntrance = true

                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        currentViewFinishEpisode = null

                        viewDramaFinishRunnable?.run {
                            MainExecutor.cancel(this)
                        }

                        startPlayTime = SystemClock.elapsedRealtime()
                        localIndex = episodeNo
                        localTitle = continueEntrance

                        // Reports the new current episode, with listeners that handle unlocking
                        // and the play report.
                        gzZpDrama?.run {
                            DataCenter.getInstance().submitDramaRecord(this@item,
                                this@run.dramaId,
                                this@run.current,
                                1,
                                this@run.dramaName,
                                this@run.typeName,
                                3,
                                UnlockEpisodeListener(this@InnerDramaPlayFragment, this@item, this@run),
                                VideoPlayReportListener(this@InnerDramaPlayFragment, this@run))
                        }

                        // Asks DataCenter for the view-finish ratio; ViewTimeListener gets the
                        // player and the item.
                        innerDramaPlayView?.run {
                            DataCenter.getInstance().getViewFinishEpisodeRatio(ViewTimeListener(this@InnerDramaPlayFragment, this@run, this@item))
                        }
                    }
                }

                // Re-arms the finish task with the delay left over from onPaused, or runs it at
                // once if the delay has gone negative; with no stored delay nothing is scheduled.
                override fun onPlayStart(episodeNo: Int) {
                    dramaItem?.run {
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        startPlayTime = SystemClock.elapsedRealtime()

                        viewDramaFinishRunnable?.let { runnable ->
                            currentViewFinishEpisode?.let { delay ->
                                if (delay < 0) {
                                    runnable.run()
                                } else {
                                    MainExecutor.postWithDelay(runnable, delay)
                                }
                            }
                        }

                        if (this@InnerDramaPlayFragment.passiveResume) {
                            DramaTrackReporter.trackPlay(this, moduleName, moduleOrder, searchKeywords)

                            this@InnerDramaPlayFragment.passiveResume = false
                        }

                        if (!localTitle.isNullOrEmpty() && !callContinueEntrance) {
                            DramaTrackReporter.trackPlay(this, moduleName, moduleOrder, searchKeywords)

                            callContinueEntrance = true
                        }

                        this@InnerDramaPlayFragment.passivePause = false

                        dramaPlayCallBack?.onProgress(this.gzZpDrama.current)
                    }
                }

                // Cancels the finish task and keeps only the unplayed part of its delay, so
                // onPlayStart can resume the countdown.
                override fun onPaused(episodeNo: Int) {
                    dramaItem?.run {
                        viewDramaFinishRunnable?.run {
                            MainExecutor.cancel(this)
                        }

                        currentViewFinishEpisode?.run {
                            currentViewFinishEpisode = this - (SystemClock.elapsedRealtime() - startPlayTime)
                        }

                        if (passivePause) {
                            DramaTrackReporter.trackSearchEvent(this, moduleName, moduleOrder, searchKeywords)

                            passivePause = false
                        }

                        dramaPlayCallBack?.onVideoStatusChanged(gzZpDrama.current)
                    }
                }

                // Ends the drama only when the last played index equals maxEpisodeNo, for example
                // 80 of 80; a null localIndex never matches.
                override fun onCompleted(episodeNo: Int) {
                    dramaItem?.run {
                        val currentEpisodeNo = localIndex
                        val totalEpisodeNo = gzZpDrama.maxEpisodeNo

                        if (currentEpisodeNo != null && currentEpisodeNo == totalEpisodeNo) {
                            // 播放结束
                            dramaPlayCallBack?.onPlayEnd()
                        }
                    }
                }

                override fun onError(episodeNo: Int) {
                    dramaPlayCallBack?.onPageSelected(episodeNo)
                }

                // Keeps the callback for dramaRewardArrived and hands the episode to the host; an
                // unknown episode number stores nothing.
                override fun preload(episodeNo: Int, callback: Runnable?) {
                    dramaItem?.run {
                        val episode = this.getEpisode(episodeNo)
                        episode?.apply {
                            showAdIfNeededCallback = callback

                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    callback + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    episodeNo

                            dramaPlayCallBack?.onEpisodeSelected(this@apply)
                        }
                    }
                }

                // Cancels the finish task before the host hears of the size change. The tag event
                // is tracked only once localIndex is set.
                @SuppressLint("")
                override fun onVideoSelected(episodeNo: Int) {
                    viewDramaFinishRunnable?.run {
                        MainExecutor.cancel(this)
                    }

                    dramaItem?.run {
                        localIndex?.run {
                            DramaTrackReporter.trackItemTag(this@InnerDramaPlayFragment.dramaItem, moduleName, moduleOrder, searchKeywords)
                        }
                    }

                    dramaPlayCallBack?.onVideoSizeChanged(episodeNo)
                }

                // Returns false with no item or when the episode is in hasUnLockList. Otherwise it
                // returns the item's lock state, so an episode that is locked but listed as
                // unlocked gives false.
                override fun hasNext(episodeNo: Int): Boolean {
                    val item = dramaItem ?: return false
                    for (episode in hasUnLockList) {
                        if (episode?.episodeIndex != null && episode.episodeIndex == episodeNo) {
                            return false
                        }
                    }

                    return item.isEpisodeLocked(episodeNo)
                }
            })

            // Any touch on the video goes to the host's onReward.
            setVideoTouchListener {
                dramaPlayCallBack?.onReward()
            }

            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * A pause that this fragment asked for through pauseVideo outlasts lifecycle resumes until
     * resumeVideo runs.
     */
    override fun onResume() {
        super.onResume()

        if (!needPauseVideo) {
            innerDramaPlayView?.resume()
        }
    }

    override fun onPause() {
        super.onPause()

        innerDramaPlayView?.pause()
    }

    /**
     * Both registrations are undone in onDestroyView, which keeps them paired with the view's
     * lifetime.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        // Saves the current item and player position when the app goes to the background; it does
        // nothing when the view or the item is gone.
        override fun onBackground(activity: Activity?) {
            val currentPlayer = innerDramaPlayView ?: return

            dramaItem?.run {
                PlayProgressManager.getInstance().setCurrentDramaItem(dramaItem)
                PlayProgressManager.getInstance().updateProgress(currentPlayer.playbackPosition)
            }
        }
    }

    /**
     * Progress is read from the player before release, because the position is needed before the
     * player is freed. Delayed handler work and the finish task are dropped so nothing runs
     * against the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)

        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        resumePauseHandler.removeCallbacksAndMessages(null)

        innerDramaPlayView?.run {
            PlayProgressManager.getInstance().setCurrentDramaItem(dramaItem)
            PlayProgressManager.getInstance().updateProgress(playbackPosition)
        }

        innerDramaPlayView?.release()

        viewDramaFinishRunnable?.run {
            MainExecutor.cancel(this)
        }
    }

    private fun pauseVideo() {
        passivePause = true

        innerDramaPlayView?.pause()

        needPauseVideo = true
    }

    /**
     * Resumes at once only while the fragment is resumed. Otherwise clearing needPauseVideo lets
     * the next onResume restart playback.
     */
    internal fun resumeVideo() {
        passiveResume = true

        if (isResumed) {
            innerDramaPlayView?.resume()
        }

        needPauseVideo = false
    }

    /**
     * Status 0 pauses the player and any other value resumes it. The work is posted again through
     * MainExecutor, so it runs after the current main-thread task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: StatusHolder) {
        MainExecutor.post {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        if (dramaItem == null) {
            if (FeatureFlags.isDebugMode()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            activity?.onBackPressed()
            return
        }

        dramaItem.let { illl ->
            PlayProgressManager.getInstance().setCurrentDramaItem(illl)

            dramaPlayCallBack?.onDramaItemChange(illl)

            this.dramaItem = illl

            UserUtil.needShowNewUserRedPocket { _, sourceCode ->
                var target: TextView? = null
                if (UserUtil.isSourceCode1(sourceCode) || UserUtil.isSourceCode2(sourceCode) || UserUtil.isSourceCode3(sourceCode)) {
                    target = selectEpisode2
                } else {
                    target = selectEpisode
                }

                // The click tracks the event and pauses through pauseVideo, so playback stays
                // stopped while the episode dialog is open, even across onResume.
                target?.setOnClickListener {
                    DramaTrackReporter.trackCollect(illl, moduleName, moduleOrder, searchKeywords)

                    pauseVideo()

                    activity?.apply {
                        SelectEpisodeDialog.create(
                            this,
                            illl,
                            DramaDetailResultListener(this@InnerDramaPlayFragment, illl),
                            DramaDetailResultRewardAction(this@InnerDramaPlayFragment, illl),
                            DramaDetailResultDownloadAction(illl, this@InnerDramaPlayFragment))
                    }
                }
            }

            // The title is cut to at most 15 characters by TextEllipsizer and reused for three
            // labels.
            val titleEllipsize = TextEllipsizer.truncate(illl.gzZpDrama.dramaName, 15)

            dramaTitle?.run {
                text = titleEllipsize
            }

            dramaStatus?.run {
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            dramaEpisode?.run {
                text = ("" + illl.gzZpDrama.current + "").toString()
            }

            topDramaEpisode?.run {
                text = ("" + illl.gzZpDrama.current + "").toString()
            }
            dramaEpisodeDesc?.run {
                text = titleEllipsize + "" + illl.gzZpDrama.maxEpisodeNo + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            dramaEpisodeTitle?.run {
                text = titleEllipsize
            }

            dramaEpisodeTotal?.run {
                text = (illl.gzZpDrama.maxEpisodeNo.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
            }

            // The award is maxEpisodeNo times the per-episode value, with the fraction dropped.
            // For example, 80 episodes at 0.35 gives 28.
            DataCenter.getInstance().getEpisodeBalanceAward { t ->
                dramaEpisodeMoreMoney?.run {
                    text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (illl.gzZpDrama.maxEpisodeNo * t).toInt())
                }
            }

            illl.localTag = sessionId

            // If DataCenter already has a current drama, its tag replaces sessionId and the
            // request parameter is cleared. Either way this item becomes the current drama.
            DataCenter.getInstance().apply {
                if (getCurrentDrama() != null) {
                    this@InnerDramaPlayFragment.dramaItem?.run {
                        localTag = getCurrentDrama()?.localTag
                    }

                    setRequestParam(null)
                } else {
                    this@InnerDramaPlayFragment.dramaItem?.run {
                        localTag = illl.localTag
                    }
                }

                setCurrentDrama(this@InnerDramaPlayFragment.dramaItem)
            }

            DramaNotificationManagement.getInstance().observeDramaData()

            // Builds one entry per episode from 1 to maxEpisodeNo. Each entry gets the cover, the
            // play URL with its placeholder replaced by the episode number, and the episode data.
            // A maxEpisodeNo below 1 gives an empty list. Playback starts at gzZpDrama.current.
            innerDramaPlayView?.run {
                val dataList = mutableListOf<CacheEntry>()
                val size = illl.gzZpDrama.maxEpisodeNo
                1.rangeTo(size).forEach { i ->
                    val entry = CacheEntry()

                    entry.key = illl.gzZpDrama?.coverUrl
                    entry.value = illl.gzZpDrama?.playUrl?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i.toString())
                    entry.size = i
                    entry.meta = illl.getEpisode(i)

                    dataList.add(entry)
                }

                setVideoList(dataList, illl.gzZpDrama.current)
            }
        }
    }

    /**
     * Main-looper handler whose pending work is cleared before any jump to an episode and in
     * onDestroyView.
     */
    internal val resumePauseHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Replays the last recorded episode, localIndex. It does nothing when the fragment is
     * detached, when there is no item or when no index has been recorded.
     */
    fun setLastLockDramaIndex() {
        if (this.isDetached) {
            return
        }

        dramaItem?.run {
            gzZpDrama?.run {
                localIndex?.let { index ->
                    resumePauseHandler.removeCallbacksAndMessages(null)

                    innerDramaPlayView?.run {
                        playEpisode(index)
                    }
                }
            }
        }
    }

    /**
     * Marks the episode unlocked. Without a stored preload callback it jumps straight to that
     * episode. With one it reports the ticket balance, runs the callback once and clears it.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userProfile: UserProfile?) {
        if (this.isDetached) {
            return
        }

        val unlockMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode
        val callbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showAdIfNeededCallback == null)

        episode.locked = false

        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)

            innerDramaPlayView?.run {
                // episodeIndex must be non-null here, because the non-null assertion throws
                // otherwise.
                playEpisode(episode.episodeIndex!!)
            }
        }

        val callback = showAdIfNeededCallback
        if (callback != null) {
            if (userProfile != null) {
                DramaTrackReporter.trackTicketBalance(userProfile.config,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userProfile)
            } else {
                DramaTrackReporter.trackTicketBalance(this@InnerDramaPlayFragment.dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }

            callback.run()

            showAdIfNeededCallback = null
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                InnerDramaPlayView::class.java.simpleName
    }
}
