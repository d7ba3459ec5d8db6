/*
 * Shows a modal unlock prompt for a drama episode, with a layout and fixed texts that depend on a
 * numeric style, and reports how it was closed through callbacks the caller supplies. Each exit
 * path (open button, close button, back key, countdown expiry) stores its callback in one shared
 * pending field and then dismisses. callDismiss stops the countdown and runs that stored callback.
 * Callers set flags and callbacks, then call show(dramaItem, episode, style), which may start an
 * auto-open countdown fed by the ad config from DataCenter. pauseOpenTimber and resumeOpenTimber
 * only toggle a flag that the countdown checks on each tick.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.UserInfo3
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up once, on first access, and then cached, so the first access must come
     * after the dialog content exists. A view missing from the chosen layout stays null, and the
     * safe calls skip it.
     */
    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvSubTitle by lazy {
        findViewById<TextView>(R.id.tv_sub_title)
    }
    private val tvUnlockitle by lazy {
        findViewById<TextView>(R.id.tv_unlock_title)
    }
    private val tvTitleContent by lazy {
        findViewById<TextView>(R.id.tv_title_content)
    }
    private val ivLottieAnimationView by lazy {
        findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view)
    }
    private val timberTv by lazy {
        findViewById<TextView>(R.id.timber_tv)
    }
    private val canGetMoneyTv by lazy {
        findViewById<TextView>(R.id.tv_can_get_money)
    }
    private val tvUnlockTitle1 by lazy {
        findViewById<TextView>(R.id.tv_unlock_title1)
    }
    private val tvUnlockTitle2 by lazy {
        findViewById<TextView>(R.id.tv_unlock_title2)
    }
    private val ivOpen by lazy {
        findViewById<ImageView>(R.id.iv_open)
    }
    /**
     * Set by show() and read in onStart to build the title line.
     */
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Holds the countdown subscription so that both the final tick and callDismiss can stop it.
     */
    private var openTimberDisposable: Disposable? = null
    // 弹窗关闭后执行的回调
    private var runnable: Runnable? = null
    /**
     * Callbacks for the open button, close button, back key and countdown expiry run after
     * dismissal; gotoMemberRunnable runs at once without dismissing.
     */
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    /**
     * Read only in init, so it must be set before init runs if the back key is to close the
     * dialog.
     */
    var enableBackPressedCancel = false
    /**
     * countDownSecond counts completed unpaused ticks; countDownTotalSecond is the configured
     * auto-open length.
     */
    private var countDownSecond = 0.0
    private var countDownTotalSecond = 0.0
    private var pauseOpenCountDown = false
    private var isEnableStartOpenTimber = false
    /**
     * Defaults to 1, which falls through to the default layout and the default texts.
     */
    private var style = 1
    var addBalance: String? = null
    /**
     * Styles 2, 3, 4 and 7 have their own layouts; every other value, including 8, uses the
     * default layout.
     */
    override fun getLayoutResource(): Int {
        if (style == 2) {
            return R.layout.gz_drama_un_lock_drama_dialog2
        } else if (style == 3) {
            return R.layout.gz_drama_un_lock_drama_dialog3
        } else if (style == 4) {
            return R.layout.gz_drama_un_lock_drama_dialog4
        } else if (style == 7) {
            return R.layout.gz_drama_un_lock_drama_dialog7
        }
        return R.layout.gz_drama_un_lock_drama_dialog
    }

    override fun init() {
        super.init()
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        // The text branches differ from the layout branches: style 8 gets its own texts and open
        // image on the default layout, while style 7 takes the else texts.
        if (style == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else if (style == 8) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)

        } else if (style == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Open and close store their callback before dismissing, so callDismiss runs it after
        // teardown.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Clearing the pending callback means a later dismissal reached through the member flow
        // runs nothing.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The callback fills the unlock count label whenever DataCenter delivers the ticket count.
        DataCenter.getInstance().getGlobalAdAwardTicket { unLockCount: Int ->
            tvUnlockitle?.text = unLockCount.toString()
        }
    }

    /**
     * Fields are assigned before show() because Dialog.show() triggers onStart, which reads
     * dramaItem and episode; the countdown starts only after the dialog is shown.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        checkStartOpenTimber()
    }

    fun checkStartOpenTimber() {
        // Nothing is fetched unless the countdown was enabled through enableStartOpenTimber
        // beforehand.
        if (isEnableStartOpenTimber) {
            DataCenter.getInstance().fetchFastAdConfig { data: UserInfo3.AdConfig? ->
                if (data != null) {
                    countDownTotalSecond = data.redPacketAutoOpenSec
                }
                if (countDownTotalSecond > 0) {
                    timberTv?.also {
                        it.visibility = View.VISIBLE
                        it.text = "${countDownTotalSecond.toInt()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        startOpenTimber()
                    }
                } else {
                    timberTv?.visibility = View.GONE
                }
            }
        } else {
            timberTv?.visibility = View.GONE
        }
    }

    /**
     * With a total of 5, the label first shows 5, and the ticks then show 4, 3, 2 and 1. The fifth
     * tick computes 0, stops the interval and dismisses with the timeout callback, about five
     * seconds after start. A total of 5.5 also shows 5 first, and its first tick shows 4, because
     * toInt truncates 4.5.
     */
    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        countDownSecond = 0.0
        // 每秒倒计时一次，倒计时结束后自动关闭并执行超时回调
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks keep arriving while paused but are skipped, so the count freezes rather
                // than catching up.
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                    val showTime = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.text = "${showTime}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    if (showTime <= 0) {
                        openTimberDisposable?.dispose()
                        // The timeout callback replaces any stored one because it is assigned just
                        // before dismiss.
                        runnable = openTimeOutRunnable
                        dismiss()
                        return@subscribe
                    }
                    countDownSecond += 1
                }
            }
    }

    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // The interval is not stopped; only the flag checked by each tick changes.
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * 开启剧集倒计时自动打开功能
     */
    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaName = dramaItem?.dramaName
        if (dramaName != null) {
            // Names over 8 characters are cut to their first 7 plus a suffix; an 8-character name
            // is kept whole.
            if (dramaName.length > 8) {
                dramaName = dramaName.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Null leaves the money label untouched. An empty string shows one fixed text, and any
        // other value is wrapped between two texts and rendered as HTML.
        if (addBalance != null) {
            val begin =
                if ("" == addBalance) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            canGetMoneyTv?.run {
                text = Html.fromHtml(begin)
            }
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        // A null name or episode title is interpolated as the text null.
        tvTitleContent?.text = "${dramaName} ${episode?.episodeTitle}"
    }

    override fun onBackPressed() {
        // Dialog.onBackPressed cancels only when the dialog is cancelable. With
        // enableBackPressedCancel false, this callback is stored but the dialog stays open until
        // another exit path overwrites it.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    override fun callDismiss() {
        super.callDismiss()
        // The countdown is disposed before the callback runs, so no tick can fire after closing.
        // The stored callback runs once per dismissal, and nothing runs if no exit path set it.
        openTimberDisposable?.dispose()
        runnable?.run()
    }
}
