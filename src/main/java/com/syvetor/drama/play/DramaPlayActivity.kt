/*
 * Hosts the short-drama playback screen: it reads its route extras, picks one of three player
 * fragments by source type, and forwards unlock results to whichever fragment is active. initDrama
 * builds the fragment, gives it a shared listener and a fresh session id, and starts the presenter
 * requests. The view callbacks below react to movie-ticket outcomes with loading hints, unlock or
 * success dialogs and an animated ticket banner. EventBus events and onResume run deferred work
 * through flags and pending episode fields. Two Handlers drive the delayed loading dialog, and
 * onDestroy clears them.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import java.util.HashMap
import java.util.LinkedHashSet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugUtil
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.AdCallback2
import unnamed.DramaChannel
import unnamed.DramaTrackReporter
import unnamed.FullScreenUtil
import unnamed.UserProfile
import unnamed.StatusHolder
import unnamed.ActivityInfo2
import unnamed.ActivityInfo3
import unnamed.ReceiveAwardBean
import unnamed.RequestUserMovieTicketEvent
import unnamed.SessionIdGenerator
import unnamed.ShowLoadingEvent
import unnamed.BaseDialog
import unnamed.ThreadUtil
import unnamed.TitleBarOptions
import unnamed.WithdrawGuideEvent
import unnamed.StringDecoder

/**
 * 短剧播放页面
 */
@Route(path = "/Drama/DramaPlayActivity")
@SuppressLint("ResourceAsColor")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {
    /**
     * At most one of the three fragment fields is non-null after initDrama, because it nulls all
     * three first and then assigns one per branch. The forwarding methods use safe calls, so only
     * the active player is reached; if the data result is missing, none is assigned.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * When 1, initDrama and the same-drama branch of onNewIntent show the balance view guide.
     */
    @JvmField
    @Autowired(name = "FROM")
    var from = 0

    var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * Holds the dialog last chosen by successMovieTicketDramaDialog().
     */
    var successMovieTicketDramaDialog: BaseDialog? = null

    /**
     * Lazy lookups run on first access, which happens from initView onward, after the layout from
     * layoutResID is in place.
     */
    val flUseMovieTicket: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }
    val flUseMovieTicketCommonUser: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user)
    }
    val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
    private val flUseMovieTicketCommonUser1: TextView by lazy {
        findViewById<TextView>(R.id.fl_use_movie_ticket_common_user1)
    }
    private val flUseMovieTicketCommonUser2: TextView by lazy {
        findViewById<TextView>(R.id.fl_use_movie_ticket_common_user2)
    }
    val flAni: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.fl_ani)
    }

    /**
     * A pending locked episode and balance, used together as a retry of useMovieTicket in
     * onNewIntent and onResume. Only the from != 1 branch of onNewIntent clears them after use.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    /**
     * Set by the unlock dialog's gotoMemberRunnable so that the next canUserMovieTicket opens the
     * withdraw page. It is reset after each canUserMovieTicket and in initDrama.
     */
    var whenCanUserMovieTicketGotoWithdrawPage = false

    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserProfile? = null
    val dramaBalanceView: DramaBalanceView by lazy {
        findViewById<DramaBalanceView>(R.id.drama_balance_view)
    }
    /**
     * Lock icon that dramaRewardArrivedFail shows for users matching the nickname test; tapping it
     * retries the ticket.
     */
    val ivDramaPlayLockEpisode: View by lazy {
        findViewById<View>(R.id.iv_drama_play_lock_episode)
    }

    /**
     * Stays at -1 until a player reports a status, and is reset to -1 on every initDrama.
     */
    var onVideoStatus = -1

    private var dramaPlayCallBack = object : DramaPlayCallBack {
        override fun onDramaItemChanged(item: DramaItem) {
            dramaItem = item
        }

        override fun onAllEpisodesPlayed() {
        }

        override fun closeOnClick() {
            onBackPressed()
        }

        override fun onDramaOver(item: DramaItem) {
            dramaItem = item
            dramaOverDramaDialog.show()
        }

        override fun onVideoStatusChanged(status: Int) {
            onVideoStatus = status
        }

        override fun onEpisodeSelected(index: Int) {
        }

        override fun onShowUpLevelDialog() {
            upLevelDramaDialogRunnable.run()
        }

        override fun onEpisodeLocked(episode: DramaItem.Episode) {
            checkUseMovieTicket(episode)
        }

        override fun onPlayProgress(progress: Int) {
        }

        override fun onEpisodeUnlockClick(episode: DramaItem.Episode) {
            unlockDramaDialogShow(episode)
        }

        override fun onVideoPause() {
            pauseScanRedPacked()
        }

        override fun onVideoStart(index: Int) {
        }

        override fun onVideoResume() {
            resumeScanRedPacked()
        }

        override fun onVideoCompleted(index: Int) {
        }

        override fun onVideoError(code: Int) {
        }
    }
    /**
     * Set by WithdrawGuideEvent and by the payouts view's close and give-up listeners. onResume
     * consumes it exactly once: it shows the guide, posts StatusHolder(1) and retries the pending
     * episode.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * The last episode and balance from addMovieTicketSuccess. RequestUserMovieTicketEvent replays
     * useMovieTicket with them, but only when both are set.
     */
    var lastLockMovieTicketBalanceBean: UserProfile? = null
    var lastLockEpisode: DramaItem.Episode? = null

    /**
     * Two red-envelope views whose animations follow onResume/onPause. They are released in
     * onDestroy and configured by applyProgressRedpackBean and applyRadarRedpackBean.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view_large_payouts_model)
    }

    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view_large_rebate_model)
    }


    /**
     * Views with a running banner animation. canUserMovieTicket adds flUseMovieTicket and removes
     * it on animation end, so onDestroy cancels only what is still running.
     */
    private val animations: LinkedHashSet<View> = LinkedHashSet()
    private val animationsHashMap: HashMap<View, AnimatorSet> = HashMap()


    /**
     * Track data from the last unlockDramaDialogShow, kept after it has been reported.
     */
    var lastUnlockDramaDialogShowTrack50Data: DramaTrackReporter.Track50Data? = null

    var lastUnlockDramaDialog2ShowTrack50Data: DramaTrackReporter.Track50Data? = null


    /**剧集数据*/
    var dramaItem: DramaItem? = null

    /**
     * The current loading title; tickLoadingTitle grows it one dot per tick.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * Handler() binds to the looper of the thread that first reads this property. hideLoading
     * clears every callback here, which stops both a delayed show and the title ticking.
     */
    private val loadingV2DialogHandler: Handler by lazy { Handler() }
    /**
     * A separate Handler for the auto-hide timer, so hideLoading clearing the other handler leaves
     * this timer alone.
     */
    val loadingV2DialogNoADHandler: Handler by lazy { Handler() }

    /**
     * loading
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }


    /**
     * 解锁短剧弹窗
     */
    val unlockDramaDialog: UnlockDramaDialog by lazy {
        UnlockDramaDialog(this)
    }

    /**
     * 解锁短剧弹窗
     */
    val unlockDramaDialog2: UnlockDramaDialog2 by lazy {
        UnlockDramaDialog2(this)
    }

    /**
     * 解锁短剧弹窗
     */
    val unlockDramaDialog3: UnlockDramaDialog3 by lazy {
        UnlockDramaDialog3(this)
    }

    val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1(this)
    }

    val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2(this)
    }

    val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3(this)
    }

    val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5(this)
    }

    val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy {
        SuccessMovieTicketDramaDialog6(this)
    }

    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 by lazy {
        NewUserRedPocketSuccessDialogV3(this)
    }

    /**
     * 升级短剧弹窗
     */
    val upLevelDramaDialog: UpLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }

    /**
     * Wraps upLevelDramaDialog.show() as a Runnable so it can be run or passed on.
     */
    val upLevelDramaDialogRunnable: Runnable by lazy {
        Runnable { upLevelDramaDialog.show() }
    }

    /**
     * 剧看完弹窗
     */
    val dramaOverDramaDialog: DramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this)
    }

    /**
     * Registered in initView and unregistered in onDestroy; it refreshes the balance each time the
     * app returns to the foreground.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            dramaBalanceView.refresh()
        }

        override fun onBackground(activity: Activity?) {
        }

    }


    /**
     * dramaId is the injected target, and currentDramaId is the id initDrama last built for.
     * onNewIntent compares the two to choose a full rebuild or only re-wiring.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    private var currentDramaId: String = ""
    /**推荐模块名称*/
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    /**推荐模块顺序*/
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    /**搜索关键字*/
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    /**
     * Passed on to whichever player fragment initDrama creates.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    /**1：穿山甲，3：自有片源，其他：快手*/
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType = 1
    /**
     * Regenerated only in initDrama, so re-wiring for the same drama in onNewIntent keeps the
     * session id the fragment already has.
     */
    private var sessionId: String = ""

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }


    /**
     * Picks a starting title from the red-pocket source code, shows it, and starts the 300 ms tick
     * loop. Any exception is swallowed, so a failure leaves no dialog and no loop.
     */
    fun showLoadingWithAni(){
        try {
            val redPocketValue = DataCenter.getInstance().getRedPocketValue()
            if (UserUtil.isSourceCode1105(redPocketValue)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        }catch (e:Exception){

        }

    }

    /**
     * The hint is set at once, but the dialog appears only after 300 ms. Clearing callbacks first
     * restarts that delay on repeated calls and also stops a running title tick. Example:
     * showLoading at 0 ms and hideLoading at 200 ms means the dialog is never shown.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler?.apply {
                removeCallbacksAndMessages(null)
                postDelayed({
                    loadingV2Dialog.setHint(hint)
                    loadingV2Dialog.show()
                }, 300)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Hides after 1000 ms on its own handler. Example: the show fires at 300 ms and the hide at
     * 1000 ms, so the dialog is visible for about 700 ms unless hideLoading runs earlier.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }


    /**
     * Clears pending shows and ticks first, so a queued show cannot reopen the dialog after this
     * dismiss. It then empties the hint.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler?.apply {
                removeCallbacksAndMessages(null)
            }
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }

    }

    /**
     * Each call schedules one tick; tickLoadingTitle calls back here, so the loop repeats every
     * 300 ms until hideLoading or onDestroy clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            tickLoadingTitle()
        }, 300)
    }

    /**
     * Appends a dot while the title lacks a fixed text from StringDecoder, and resets it to the
     * starting title once that text appears, so the dots cycle. Each tick sets the hint, shows the
     * dialog again and schedules the next tick.
     */
    private fun tickLoadingTitle() {
        if (!loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            loadingV2DialogTitleNew = loadingV2DialogTitleNew + "."
        } else {
            val redPocketValue = DataCenter.getInstance().getRedPocketValue()
            if (UserUtil.isSourceCode1105(redPocketValue)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        loadingV2Dialog.setHint(loadingV2DialogTitleNew)
        loadingV2Dialog.show()
        loadingV2DialogTitle()
    }


    /**
     * Rebuilds the screen for dramaId: a new session, a fresh player fragment, presenter requests,
     * and reset banner texts and flags. It runs from initView and from onNewIntent when the drama
     * id changes.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionIdGenerator.generate()
        csjDramaPlayFragment = null
        ksDramaPlayFragment = null
        innerDramaPlayFragment = null
        // A dramaId that DramaUtil.containsKeyword accepts forces type 3, overriding the injected
        // source type.
        if(  DramaUtil.containsKeyword(dramaId)){
            dramaSourceType = 3
        }
        // 1 builds CSJDramaPlayFragment, 3 builds InnerDramaPlayFragment, and any other value
        // builds KSDramaPlayFragment. The first two receive all route extras; the KS fragment
        // receives only CONTINUE_ENTRANCE.
        when (dramaSourceType) {
            1 -> {
                csjDramaPlayFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(DRAMA_ID, dramaId)
                        .withString(MODULE_NAME, moduleName)
                        .withInt(MODULE_ORDER, moduleOrder)
                        .withString(SEARCH_KEYWORDS, searchKeywords)
                        .withString(CONTINUE_ENTRANCE, continueEntrance).navigation() as CSJDramaPlayFragment
                // Wiring comes before the commit, so the fragment already holds its listener and
                // session id when its lifecycle starts. commitAllowingStateLoss lets the replace
                // go through even after the activity state has been saved.
                initDramaPlayFragment()
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(
                        csjDramaPlayFragment!!,
                        Lifecycle.State.RESUMED
                    )
                    .commitAllowingStateLoss()

            }
            3 -> {
                innerDramaPlayFragment =
                    (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            DRAMA_ID,
                            dramaId
                        )
                        .withString(
                            MODULE_NAME,
                            moduleName
                        )
                        .withInt(
                            MODULE_ORDER,
                            moduleOrder
                        )
                        .withString(
                            SEARCH_KEYWORDS,
                            searchKeywords
                        )
                        .withString(
                            CONTINUE_ENTRANCE,
                            continueEntrance
                        ).navigation() as InnerDramaPlayFragment)
                initDramaPlayFragment()
                // Same replace as the CSJ branch, written with let instead of !! on the nullable
                // field.
                innerDramaPlayFragment?.let { playFragment ->
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_play_container, playFragment)
                        .setMaxLifecycle(
                            playFragment,
                            Lifecycle.State.RESUMED
                        )
                        .commitAllowingStateLoss()
                }
            }
            else -> {
                // With no data result in DataCenter, the KS branch shows a toast (plus an extra
                // toast in debug builds) and leaves the screen. The early return skips every
                // presenter request below.
                if (DataCenter.getInstance().getDataResult() == null) {
                    if (DebugUtil.isDebug()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()), *arrayOf<Any>())
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()), *arrayOf<Any>())
                    onBackPressed()
                    return
                }
                ksDramaPlayFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            CONTINUE_ENTRANCE,
                            continueEntrance
                        ).navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(
                        ksDramaPlayFragment!!,
                        Lifecycle.State.RESUMED
                    )
                    .commitAllowingStateLoss()
            }
        }
        // Reached for types 1 and 3 and for the KS branch with data. It asks the presenter for
        // balance, drama config, user group and the earn-progress red envelope.
        presenter.requestBalance()
        presenter.requestDramaConfig()
        presenter.requestUserGroup()
        if (from == 1) {
            dramaBalanceView.showGuide()
        }
        presenter.queryEarnProgressRedEnvelope()
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears per-drama state so a deferred withdraw jump or guide from the previous drama does
        // not fire for the new one.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    /**
     * Creates one listener instance and hands it, with the session id, to whichever fragment
     * exists. The safe calls make this a no-op for null fields, so it is also safe to re-run from
     * onNewIntent.
     */
    private fun initDramaPlayFragment() {
        val dramaPlayListener = com.syvetor.drama.play.DramaPlayCallBack(this)
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayListener
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayListener
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayListener
        innerDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * Pause and resume of the shared RadarRedPacketsCenter scan. Pause runs when a dialog or
     * overlay opens, and the resume variant is the delayed one.
     */
    fun pauseScanRedPacked() {
        RadarRedPacketsCenter.instance.pauseScanning()
    }

    fun resumeScanRedPacked() {
        RadarRedPacketsCenter.instance.resumeScanningLater()
    }

    /**
     * Waits for the operate-mode callback, then uses dialog 2 for receive-award flows and dialog 1
     * otherwise. It records the choice in successMovieTicketDramaDialog and hands it to callback;
     * the mode value itself is not read.
     */
    fun successMovieTicketDramaDialog(
        fromReceiveAward: Boolean = false,
        callback: (BaseDialog) -> Unit
    ) {
        OperateModeUtil.getInstance().getOperateMode {
            val dialog: BaseDialog =
                if (fromReceiveAward) successMovieTicketDramaDialog2 else successMovieTicketDramaDialog1
            successMovieTicketDramaDialog = dialog
            callback(dialog)
        }
    }

    /**
     * Inside the test-group callback, it fills track data with popStyle = testGroup + 1 (group 0
     * gives style 1) and reports it. It then opens the unlock dialog in mode 8 or 1 for non-KS
     * players when the nickname test fails, choosing 8 for source code 1105. Every other case uses
     * mode 2.
     */
    fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = DramaTrackReporter.Track50Data()
        DataCenter.getInstance().getWithdrawGuideTest { testGroup ->
        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.popStyle = testGroup + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTrackReporter.reportTrack50(trackData)
        if (ksDramaPlayFragment == null && !UserGroupTestManager.instance.matchesNickname()) {
            val redPocketValue = DataCenter.getInstance().getRedPocketValue()
            if (UserUtil.isSourceCode1105(redPocketValue)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
        }
    }

    /**
     * True only for source code 8 users whose group is 1. The group starts at 1 and holds another
     * value only if getWithdrawGuideTest has already run its callback when the return line
     * executes.
     */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        var testGroup = 1
        DataCenter.getInstance().getWithdrawGuideTest { testGroup = it }
        val redPocketValue = DataCenter.getInstance().getRedPocketValue()
        return UserUtil.isSourceCode8(redPocketValue) && testGroup == 1
    }

    /**
     * Only raises the flag; the guide and retry run in the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: WithdrawGuideEvent) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * Only events with type -1 are handled; they show an auto-hiding loading dialog with the
     * event's hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: ShowLoadingEvent) {
        if (event.type == -1) {
            val hint = event.hint
            showLoadingAutoHide(hint)
        }
    }

    /**
     * A different drama id triggers a full initDrama. The same id only re-wires the fragment and
     * retries a pending unlock. For from == 1 it also shows the guide and keeps the pending pair;
     * otherwise it retries with a null balance and clears the pair.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showGuide()
                EventBus.getDefault().post(StatusHolder(1))
                isWithdrawGuideTest3CurrentEpisode?.let { episode ->
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let { balanceBean ->
                        presenter.useMovieTicket(episode, balanceBean)
                    }
                }
            } else {
                isWithdrawGuideTest3CurrentEpisode?.let { episode ->
                    EventBus.getDefault().post(StatusHolder(1))
                    presenter.useMovieTicket(episode, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }

    /**
     * Refreshes the balance and resumes both envelope animations on every resume. A pending
     * withdraw-guide flag is handled here, and cleared before the work so it runs once.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.resumeCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resumeRadarAnimation()
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showGuide()
            EventBus.getDefault().post(StatusHolder(1))
            isWithdrawGuideTest3CurrentEpisode?.let { episode ->
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let { balanceBean ->
                    presenter.useMovieTicket(episode, balanceBean)
                }
            }
        }
    }

    /**
     * Pauses the envelope animations that onResume restarts.
     */
    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.pauseCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pauseRadarAnimation()
    }

    /**
     * Posts StatusHolder(1) even when nothing is replayed. The retry needs both the last locked
     * episode and its balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: RequestUserMovieTicketEvent) {
        EventBus.getDefault().post(StatusHolder(1))
        lastLockMovieTicketBalanceBean?.let { balanceBean ->
            lastLockEpisode?.let { presenter.useMovieTicket(it, balanceBean) }
        }
    }

    /**
     * Marks the finish award as received on the current drama (receiveFinishAwardNo = 1) and posts
     * StatusHolder(0). The rest of the flow goes through the member-availability callback object.
     */
    override fun addMovieTicketByOverSuccess(
        balanceBean: UserProfile,
        i: Int
    ) {
        dramaItem?.let {
            it.receiveFinishAwardNo = 1
        }
        EventBus.getDefault().post(StatusHolder(0))
        DataCenter.getInstance().checkMemberAvailable(DramaPlayActivityAddMovieTicketByOverSuccess1(this, balanceBean))
    }

    /**
     * Posts StatusHolder(0) and shows the new-user success dialog with the award data attached
     * before show().
     */
    override fun receiveAwardNewUserSuccess(data: ReceiveAwardBean) {
        EventBus.getDefault().post(StatusHolder(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = data
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * Copies the award into a new UserProfile for the success dialog. awardCoin goes into
     * awardMovieTicket, and hasSignedIn is always true. The receive-award dialog (dialog 2) is
     * initialized with this profile before the callback runs.
     */
    override fun receiveAward1Success(
        i: Int,
        readRedPocketReward: ReceiveAwardBean
    ) {
        val balanceBean = UserProfile()
        balanceBean.accountName = readRedPocketReward.accountName
        balanceBean.token = readRedPocketReward.token
        balanceBean.userLevel = readRedPocketReward.userLevel
        balanceBean.dayStreak = readRedPocketReward.dayStreak
        balanceBean.awardMovieTicket = readRedPocketReward.awardCoin
        balanceBean.awardExp = readRedPocketReward.awardExp
        balanceBean.totalBalance = readRedPocketReward.totalBalance
        balanceBean.balance = readRedPocketReward.balance
        balanceBean.totalMovieTicket = readRedPocketReward.totalMovieTicket
        balanceBean.hasSignedIn = true
        successMovieTicketDramaDialog(true) {
            it.initData(balanceBean)
            ReceiveAward1SuccessCallback(balanceBean, this)(it)
        }
    }

    /**
     * Hides loading, then refreshes the red-pack config. Only after that does it record the last
     * lock pair for RequestUserMovieTicketEvent and pass the user mode to
     * AddMovieTicketSuccessCallback.
     */
    override fun addMovieTicketSuccess(
        balanceBean: UserProfile,
        rewardMovieTicketReport: Int,
        episode: DramaItem.Episode
    ) {
        hideLoading()
        DataCenter.getInstance().requestRedpackConfig({
            lastLockMovieTicketBalanceBean = balanceBean
            lastLockEpisode = episode
            DataCenter.getInstance().getUserMode { mode -> AddMovieTicketSuccessCallback(balanceBean, this, episode)(mode) }
        }, null)
    }

    /**
     * Runs on the main thread because it touches views. All callbacks are set before setConfig, so
     * they are in place for anything the config starts: close and resume restart scanning, a click
     * shows the loading animation, and dismiss posts StatusHolder(1).
     */
    override fun applyRadarRedpackBean(bean: ActivityInfo3) {
        ThreadUtil.runOnMain {
            doubleItRedEnvelopeViewLargeRebateModel.setResumeCallback {
                resumeScanRedPacked()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setClickCallback {
                showLoadingWithAni()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setCloseCallback {
                resumeScanRedPacked()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setDismissCallback {
                EventBus.getDefault().post(StatusHolder(1))
            }
            doubleItRedEnvelopeViewLargeRebateModel.setConfig(bean)
        }
    }

    /**
     * Listeners are attached before start(bean). The ad loader passes requireCircles, or 0 when
     * achieveCondition is null, and hides loading when the ad reports back. Close and give-up
     * defer the withdraw guide to the next onResume.
     */
    override fun applyProgressRedpackBean(bean: ActivityInfo2) {

        ThreadUtil.runOnMain {
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideoListener = {
                showLoadingWithAni()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.videoLoader = { done ->
                presenter.watchRedEnvelopeAd(bean.activityId, bean.achieveCondition?.requireCircles ?: 0, { hideLoading() }, done)
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onShowListener = {
                pauseScanRedPacked()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onCloseListener = {
                needDealWithdrawGuideEvent = true
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onPrepare = {
                hideLoading()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onGiveUpListener = {
                needDealWithdrawGuideEvent = true
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onHideCallback = {
                resumeScanRedPacked()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.start(bean)
        }
    }

    /**
     * Every ticket error takes the same failure path; msg and code are not used here.
     */
    override fun addMovieTicketError(msg: String, code: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    /**
     * Runs before the content view: full screen, hidden status bar, black navigation bar.
     * FLAG_KEEP_SCREEN_ON keeps the display awake while this window is visible.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        FullScreenUtil.setFullScreen(this)
        // 隐藏状态栏
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    @SuppressLint("")
    override fun initView() {
        // Registration comes before initDrama, so events posted while the screen is built already
        // reach the @Subscribe methods. onDestroy balances this with unregister.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener);
        initDrama()
    }

    /**
     * If dramaBalanceView reports that it handled back, the activity stays open.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()){
            return
        }
        super.onBackPressed()
    }
    /**
     * Reports the quit with the last dramaItem, cancels running banner animations, releases both
     * envelope views and unregisters from EventBus. It clears both handlers so no delayed show or
     * hide touches the loading dialog after destruction.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTrackReporter.trackQuit(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        animations.forEach {
            it.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.release()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler?.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Opens the pause-ad page and posts StatusHolder(1) when the ad closes.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.startPage(this, adPositionDramaPauseVideoSplashScreen, object : AdCallback2() {
            override fun onAdClosed() {
                EventBus.getDefault().post(StatusHolder(1))
            }
        })
    }

    /**
     * Posts StatusHolder(0), hides loading and sets the unlock dialog's open, go-to-member and
     * close actions before anything can show it. Scanning is paused here and resumed by the open
     * action. The go-to-member action sets the withdraw-jump flag and retries the ticket, so a
     * later canUserMovieTicket can open the withdraw page.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(StatusHolder(0))
        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestUnlockConfig {
                resumeScanRedPacked()
                DataCenter.getInstance().requestUserStatisticalData(UnlockUserStatisticsCallback(this, episode))
            }
        }
        unlockDramaDialog.gotoMemberRunnable = Runnable {
            whenCanUserMovieTicketGotoWithdrawPage = true
            checkUseMovieTicket(episode)
        }
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestUnlockConfig {
                DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicket3Callback(this, episode))
            }
        }
        pauseScanRedPacked()
        DataCenter.getInstance().fetchBalanceInfo {
            DataCenter.getInstance().checkMemberAvailable(CanNotUserMovieTicket4(this, episode))
        }
    }

    /**
     * Forwards the reward to the active player and jumps to withdraw when the flag is set,
     * resetting the flag in either case. The common-user banner is chosen once the operate mode
     * arrives. The banner then slides to translationY 0 over 300 ms; cancelling first stops a
     * half-run animation from fighting the new one.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, balanceBean: UserProfile?) {
        hideLoading()
        dramaRewardArrived(episode, balanceBean)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToActivityWithDraw(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        OperateModeUtil.getInstance()
            .getOperateMode {
                flUseMovieTicketCommonUser.visibility = View.VISIBLE
                flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.GONE
            }
        animations.add(flUseMovieTicket)

        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animations.remove(flUseMovieTicket)
                }
            }).start()

    }

    /**
     * Only the non-null player receives the result, because the fields are exclusive after
     * initDrama.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, balanceBean: UserProfile?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
    }

    /**
     * The part after ?: runs when the safe call yields null, which includes ksDramaPlayFragment
     * being null. Nickname-test users then see the lock icon, whose click retries the ticket;
     * other users get the last locked index set on the CSJ or inner player.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        ksDramaPlayFragment?.dramaRewardArrivedFail(episode) ?: if (UserGroupTestManager.instance.matchesNickname()) {
            ivDramaPlayLockEpisode.let {
                ivDramaPlayLockEpisode.visibility = View.VISIBLE

                ivDramaPlayLockEpisode.setOnClickListener {
                    checkUseMovieTicket(episode)
                }
                ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            }
        }else{
            csjDramaPlayFragment?.setLastLockDramaIndex(  )
            innerDramaPlayFragment?.setLastLockDramaIndex(  )
        }
    }

    /**
     * Shows loading and asks the presenter to use a ticket with no balance. The loading is cleared
     * by canUserMovieTicket, canNotUserMovieTicket, addMovieTicketSuccess or
     * dramaRewardArrivedFail, each of which calls hideLoading.
     */
    fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.useMovieTicket(episode, null)
    }

    interface DramaPlayListener {
        fun onDramaItemUnlock(item: DramaItem)
        fun onRetry()
        fun closeOnClick()
        fun onDramaItemChange(item: DramaItem)
        fun onVideoStatusChanged(status: Int)
        fun onEpisodeChanged(index: Int)
        fun onPlayStart()
        fun onEpisodeSelected(episode: DramaItem.Episode)
        fun onProgress(progress: Int)
        fun onLockEpisode(episode: DramaItem.Episode)
        fun onPlayEnd()
        fun onPageSelected(page: Int)
        fun onReward()
        fun onVideoSizeChanged(size: Int)
        fun onVideoCompleted(count: Int)
    }

    /**
     * Player-event contract; the activity's dramaPlayCallBack object implements every method.
     */
    interface DramaPlayCallBack {
        fun onDramaItemChanged(item: DramaItem)

        fun onAllEpisodesPlayed()

        fun closeOnClick()

        fun onDramaOver(item: DramaItem)

        fun onVideoStatusChanged(status: Int)

        fun onEpisodeSelected(index: Int)

        fun onShowUpLevelDialog()

        fun onEpisodeLocked(episode: DramaItem.Episode)

        fun onPlayProgress(progress: Int)

        fun onEpisodeUnlockClick(episode: DramaItem.Episode)

        fun onVideoPause()

        fun onVideoStart(index: Int)

        fun onVideoResume()

        fun onVideoCompleted(index: Int)

        fun onVideoError(code: Int)
    }

    /**
     * Route keys are computed once, when the class is initialized. initDrama passes them to the
     * player fragments.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Starts this screen through ARouter with the drama id, module name, order, search
         * keywords and a fixed int 1. navigation(context) starts it from the given context.
         */
        fun open(dramaId: String, moduleName: String, moduleOrder: Int, getSearchKeywords: String, context: Context) {

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getSearchKeywords
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    moduleOrder
                ).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getSearchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  1)
                .navigation(context)
        }

        /**
         * Stores the channel config in DataCenter before navigating, then opens the route with a
         * fixed int 2 and no drama id.
         */
        fun openWithChannel(context: Context, dramaSwitchConfig: DramaChannel) {
            DataCenter.getInstance().setDramaSwitchConfig(dramaSwitchConfig)

            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  2)
                .navigation(context)
        }

        /**
         * Same as open, plus index as an extra int, also with a fixed int 1.
         */
        fun openWithPosition(dramaId: String, moduleName: String, moduleOrder: Int, getSearchKeywords: String, index: Int, context: Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getSearchKeywords
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    moduleOrder
                )
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  index)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getSearchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  1)
                .navigation(context)
        }
    }
}
