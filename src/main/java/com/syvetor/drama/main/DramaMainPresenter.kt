/*
 * Drives a main-screen presenter's ad and new-user reward flows. It preloads a compare ad through
 * ACompareLoadCenter, loads an inner-screen ad through AdManager2 against a configurable timer,
 * and sends the operate mode from OperateModeUtil to different new-user prompts. Listener
 * callbacks and caller methods share AtomicBoolean flags under two locks: lock guards the
 * compare-ad flags and adLock guards the race between inner-ad results and the timer. Every view
 * call goes through the nullable dialogView, so nothing is shown before attachView or after
 * destroy, and requestUserGroup does nothing until initWithActivity has stored an activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.AppStatsStore
import unnamed.MainThreadPoster
import unnamed.NamedItem
import unnamed.NewUserRedPocketView
import unnamed.PlaybackControl
import unnamed.StringDecoder

class DramaMainPresenter : PlaybackControl {

    /**
     * Holds the running inner-ad timer subscription; startInnerAdTimer disposes the old one before
     * starting another, and cancelTimer disposes it when a load result arrives first.
     */
    private var disposable: Disposable? = null

    var dialogView: NewUserRedPocketView? = null

    /**
     * Once true, because the timer fired or setAdLoading was called, the inner-ad load and fail
     * callbacks skip their handling; only startInnerAdTimer sets it back to false.
     */
    private val adLoading = AtomicBoolean(false)
    /**
     * Set by either inner-ad result so that a timer firing later does not call timeoutCallback;
     * only init clears it.
     */
    private val innerScreenLoaded = AtomicBoolean(false)

    /**
     * Start of the inner-ad wait that onAdFailed measures against timeoutMillis; it stays 0 unless
     * a caller assigns it.
     */
    var startTime: Long = 0L
    var timeoutMillis: Long = 3000L
    private var activity: Activity? = null
    /**
     * Built once by loadCompareAd and reused by later loads; checkAndShowRedPocket does nothing
     * while it is null.
     */
    private var compareCallback: ACompareLoadCenter.LoadRequest? = null
    /**
     * newUserFlag and innerAdReady are set by the compare-ad listener, and both are true only
     * after a successful load; floatShown records that the float has been reached, so whichever
     * side comes second opens the ad.
     */
    private val newUserFlag = AtomicBoolean()
    private val innerAdReady = AtomicBoolean()
    private val floatShown = AtomicBoolean()
    private var lock: Any = Any()
    private val adLock: Any = Any()


    /**
     * Caller half of a handshake with the compare-ad onAdLoaded: if the ad has already loaded and
     * the red pocket dialog is still open, it opens the compare ad now. It always sets floatShown,
     * so a load that finishes later opens the ad instead.
     */
    fun checkAndShowRedPocket() {
        val request = this.compareCallback ?: return

        // Holding lock makes the flag check and set here atomic with the one in onAdLoaded, so the
        // open is neither lost nor doubled between the two sides.
        synchronized(this.lock) {
            if (this.newUserFlag.get() && this.innerAdReady.get()) {
                val view = this.dialogView
                if (view != null && !view.newUserRedPocketDialogIsDismiss()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.metrics?.toString()
                    ACompareLoadCenter.instance.openCompare(request)
                }
            }
            floatShown.set(true)
        }
    }

    /**
     * Builds the compare request only on the first call, with one metric keyed by adPosition.
     * Later calls reuse that request with its first activity and position, and only markFloatShown
     * from the new arguments takes effect.
     */
    fun loadCompareAd(activity: Activity, adPosition: String, markFloatShown: Boolean = false) {
        var request = compareCallback
        if (request == null) {
            request = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity

                metrics = linkedMapOf(adPosition to ACompareLoadCenter.LoadRequest.Metric().apply {
                    ratio = 1.0
                    type = 1
                })

                listener = object : AdCallback2() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        synchronized(lock) {
                            if (floatShown.get()) {
                                val view = dialogView
                                // Opens the ad only when checkAndShowRedPocket has already run and
                                // the dialog has not been dismissed.
                                if (view != null && !view.newUserRedPocketDialogIsDismiss()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareCallback?.metrics?.toString()
                                    ACompareLoadCenter.instance.openCompare(compareCallback!!)
                                }
                            }
                            newUserFlag.set(true)
                            innerAdReady.set(true)
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Restarts the dialog timer that onAdPaused stopped.
                        dialogView?.resumeNewUserRedPocketDialogOpenTimber()
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                        synchronized(lock) {
                            newUserFlag.set(true)
                            // Marks the new-user step as done, but with no ad ready, so
                            // checkAndShowRedPocket will not open anything.
                            innerAdReady.set(false)
                        }
                    }

                    override fun onAdPaused() {
                        super.onAdPaused()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val view = dialogView
                        // Pauses the dialog timer only while the dialog is still showing.
                        if (view != null && !view.newUserRedPocketDialogIsDismiss()) {
                            dialogView?.pauseNewUserRedPocketDialogOpenTimber()
                        }
                    }

                    override fun onAdClicked(ad: NamedItem?) {
                        super.onAdClicked(ad)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad?.name

                    }
                }
            }
            .also {
                compareCallback = it
            }
        }
        // Applied even when the request is reused, so a load finishing afterwards opens the ad
        // right away if the dialog is open.
        if (markFloatShown) {
            floatShown.set(true)
        }
        ACompareLoadCenter.instance.startLoad(request, 8000)
    }

    init {
        adLoading.set(false)
        innerScreenLoaded.set(false)
        startTime = 0L
        newUserFlag.set(false)
        innerAdReady.set(false)
        floatShown.set(false)
    }


    /**
     * Makes a new AdManager2 for each call and attaches a listener that races the
     * startInnerAdTimer timer under adLock. The load is then handed to DataCenter.fastAdConfig
     * through NewUserInnerAdRewardCallback wrapping the manager.
     */
    fun loadAndShowNewUserInnerScreenAd(activity: Activity, adPosition: String, newUserTipCallback: ((Boolean) -> Unit)?, timeoutCallback : (() -> Unit)?) {
        val manager = AdManager2(AdRequest().apply {
            context = activity
            this.adPosition = adPosition
        })

        manager.setAdListener(object : AdCallback2() {

            fun failCallback(cb: ((Boolean) -> Unit)?) {
                //失败回调
                cb?.invoke(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // If the timer has not fired, stops it and continues the show through
                // NewUserInnerAdLoadedCallback; otherwise the loaded ad is not used here.
                synchronized(adLock) {
                    if (!adLoading.get()) {
                        cancelTimer()
                        DataCenter.getInstance().fastAdConfig(NewUserInnerAdLoadedCallback(manager, this@DramaMainPresenter, newUserTipCallback, activity))
                    }
                    innerScreenLoaded.set(true)
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // The caller gets the same callback after the ad closes as after a timeout.
                timeoutCallback?.invoke()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(adLock) {
                    if (!adLoading.get()) {
                        cancelTimer()
                        val currTime = System.currentTimeMillis()
                        // Wait still owed before failure is reported, e.g. timeoutMillis 3000 and
                        // a failure 1200 ms after startTime gives 1800; with startTime left at 0
                        // the result is negative.
                        var remainTime = timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(startTime) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(currTime) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainTime +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Delays the false result so it reaches newUserTipCallback no sooner than
                        // timeoutMillis after startTime.
                        if (remainTime > 0) {
                            MainThreadPoster.postDelayed({ failCallback(newUserTipCallback) }, remainTime)
                        } else {
                            newUserTipCallback?.invoke(false)
                        }
                    }
                    innerScreenLoaded.set(true)
                }
            }

            override fun onAdClicked(ad: NamedItem?) {
                super.onAdClicked(ad)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad?.name
                // A click also reports false to the tip callback.
                newUserTipCallback?.invoke(false)
            }
        })

        DataCenter.getInstance().fastAdConfig(NewUserInnerAdRewardCallback(manager))
    }

    /**
     * Reads firstAdTimeoutSec from the fast ad config. When it is null or not positive, no timer
     * starts. A fractional value is truncated to whole seconds, e.g. 2.7 gives 2 s and 0.5 gives a
     * zero-second timer.
     */
    fun startInnerAdTimer(timeoutCallback: (() -> Unit)?) {
        adLoading.set(false)
        disposable?.dispose()

        DataCenter.getInstance().fastAdConfig { userInfo3 ->
            val time = userInfo3?.firstAdTimeoutSec ?: 0.0
            if (time > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + time + ""

                Observable.timer(time.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        synchronized(adLock) {
                            // Calls timeoutCallback only if no inner-ad result has arrived, then
                            // sets adLoading so any later result skips its show or fail path.
                            if (!innerScreenLoaded.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }
                            adLoading.set(true)
                        }
                    }.also {
                        disposable = it
                    }
            }
        }
    }

    private fun checkNewUserTip(callback : (Boolean) -> Unit) {
        // Gets the yes/no answer through DataCenter's lottery and level withdraw version check,
        // wrapped in NewUserTipHandler.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(NewUserTipHandler(callback))
    }

    fun receiveAward(isNeedToast: Boolean = false) {
        // isNeedToast is handed to ReceiveAwardSuccessCallback together with this presenter.
        DataCenter.getInstance().requestReceiveAward(ReceiveAwardSuccessCallback(isNeedToast, this))
    }

    fun cancelTimer() {
        disposable?.dispose()
    }

    override fun pause() {

    }

    override fun resume() {

    }

    fun requestTab() {
        // Gets the drama source tab index first, then the operate mode, and passes both to
        // TabListCallback.
        DataCenter.getInstance().dramaSourceType { tabIndex ->
            OperateModeUtil.getInstance().getOperateMode(TabListCallback(this, tabIndex))
        }
    }

    fun checkNewUserTipNow() {
        checkNewUserTip { needShow ->
            dialogView?.showNewUserTip(needShow)
        }
    }

    override fun destroy() {
        // Only the view reference is cleared, so callbacks arriving later skip every dialog call.
        dialogView = null
    }

    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode(FloatWindowCheckCallback(callback))
    }

    fun showNewUserRedPocketDialog(needShow: Boolean) {
        dialogView?.showNewUserRedPocketDialog(needShow)
    }

    /**
     * Mode 1 checks the withdraw guide test and then whether the red pocket is needed. Mode 2
     * checks member status unless today is already marked, and otherwise shows the tip. Mode 3
     * shows the tip directly, and mode 4 sends the guide test result to MainFlowUserGroupCallback.
     * Mode 5 and any other value do nothing.
     */
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().getWithdrawGuideTest { test -> UserUtil.needShowNewUserRedPocket(WithdrawGuideCallback(test, activity, this@DramaMainPresenter)) }
                }
                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!AppStatsStore.isTodayMarked()) {
                        DataCenter.getInstance().checkMemberAvailable(MemberAvailableCallback(this@DramaMainPresenter))
                    } else {
                        checkNewUserTipNow()
                    }
                }
                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTipNow()
                }
                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().getWithdrawGuideTest { MainFlowUserGroupCallback(this@DramaMainPresenter, activity).invoke(it) }
                }
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    fun attachView(view: NewUserRedPocketView) {
        dialogView = view
    }

    fun initWithActivity(activity: Activity) {
        this.activity = activity
    }

    fun requestUserGroup() {
        activity?.let { startMainFlow(it) }
    }

    fun preloadAd(activity: Activity) {
        checkPreLoadDramaA(activity)
    }

    fun setAdLoading() {
        // Lets a caller mark the inner ad as handled, so later load or fail results skip their
        // paths until startInnerAdTimer runs again.
        adLoading.set(true)
    }

    fun finishNewUserGuide(finished: Boolean) {
        // Writes the flag straight into the shared UserUtil state instead of keeping it in the
        // presenter.
        UserUtil.guideShown = finished
    }

    fun requestNewUserAward() {
        receiveAward()
    }

    fun updateNewUserState() {
        ShowNewUserDialogAction(this).invoke()
    }

    fun onInnerBuyFailed() {
        // Looks up new-user status and sends the result to MainFlowNewUserTipCallback.
        UserUtil.isNewUser { MainFlowNewUserTipCallback(this).invoke(it) }
    }

    fun checkShowFloatWindow() {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 4) {
                UserUtil.needShowNewUserGuide(FloatWindowCallback(this@DramaMainPresenter))
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode(PreLoadDataCallback(activity))
    }
}
