/*
 * Shows a new-user tip over the screen: a carousel of recommended dramas and a free-get button
 * that leads either through an ad or straight to playback. Setting listener starts the flow.
 * requestData fetches the recommendations and hands their ids to RequestDataCallback, and
 * onDataLoaded then builds the pager and reports exposure. items and dramas are indexed in
 * parallel by currentIndex, and dramas may be shorter, so every lookup is bounds-checked. The
 * button, a card tap and the countdown all go through requestNeedAd to showDramaA or goToWatch,
 * and both end in listener.onDismiss.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.DimenUtils
import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.MainExecutor
import unnamed.AdCallback2
import unnamed.Callback2
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 新用户引导弹窗
 */
public class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at 0.0 and is replaced only by config.autoPlayDramaSec in updateTimeOutButton. The
     * countdown runs only when the value is above zero.
     */
    private var countdownSeconds = 0.0 //自动点击'免费领取'按钮的倒计时秒数

    /**
     * Set through setLoadingNoTop from the guide-test code in init. When false,
     * updateTimeOutButton hides the countdown text, so no auto click can happen.
     */
    private var timeOutEnabled = false //是否开启展现自动点击‘免费领取’按钮

    /**
     * Disposed by stopCountdown on a manual click, when the countdown reaches zero, and on detach.
     */
    private var countdownDisposable: Disposable? = null //倒计时

    /**
     * Disposed in dismissLoading, so an ad that loads within the 500 ms delay never shows the
     * dialog.
     */
    private var loadingDelayDisposable: Disposable? = null // 延迟显示加载弹窗

    /**
     * Created the first time the delay fires and reused on every later show.
     */
    private var loadingDialog: CoverPageLoadingDialog? = null

    /**
     * The setter has side effects. Assigning while items is empty starts requestData. Assigning
     * after items are loaded dismisses the view at once with isWatch false. Assign it once, before
     * the data arrives.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            if (items.isEmpty()) {
                requestData()
            } else {
                notifyDismiss(false)
            }
        }

    /**
     * Created at most once by showToastThenRun. Its close action is replaced on each call.
     */
    private var closeDialog: DramaCloseDialogView? = null

    /**
     * Replaced each time showDramaA builds a request, even while an earlier load is still guarded
     * by requesting. getCurrentDrama exposes it.
     */
    private var adResult: AdManager2? = null

    // 当前选中的位置
    private var currentIndex = 0

    /**
     * Built in setUpViewPager. Its item count follows items, not dramas.
     */
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null

    /**
     * The internal RecyclerView of the ViewPager2, assigned in setUpViewPager. Until then
     * onPageSelected skips the cover-overlay handling.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * These lazy lookups read mView, which is lateinit. They must not be touched before init
     * assigns it, or access throws.
     */
    private val tipRootCl by lazy { mView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val viewPager by lazy { mView.findViewById<ViewPager2>(R.id.view_pager) }
    private val freeGetBtnCl by lazy { mView.findViewById<View>(R.id.free_get_btn_cl) }
    private val freeGetTv by lazy { mView.findViewById<TextView>(R.id.free_get_tv) }
    /**
     * Exposed internally so code outside the class can change the title text and the video icon.
     */
    internal val titleCl1 by lazy { mView.findViewById<TextView>(R.id.drama_new_user_tip_title_cl1) }
    internal val videoIconIv by lazy { mView.findViewById<ImageView>(R.id.video_icon_iv) }
    private val titleCl by lazy { mView.findViewById<ViewGroup>(R.id.drama_new_user_tip_title_cl) }
    private val timeOutTv by lazy { mView.findViewById<TextView>(R.id.free_get_btn_time_out_tv) }

    // 推荐短剧数据
    internal var items: MutableList<UserInfo3.ConfigInfo.RecommendDrama> = mutableListOf()

    // 短剧数据
    internal var dramas: MutableList<DramaItem?> = mutableListOf()

    // 初始化位置（center=1 的推荐数据所在位置）
    private var initialPosition = 1

    /**
     * compareAndSet in showDramaA lets only one ad load start. Only resetRequesting clears it,
     * after the ad loads or fails or through invokeResetLoading.
     */
    private var requesting = AtomicBoolean(false) //防止重复请求广告

    /**
     * The first onPageSelected is not reported as a popup click, but trackEnterPage still runs for
     * it.
     */
    private var skipSelectReport = true //首次选中页面不打点

    /**
     * Appended after the whole seconds shown in timeOutTv, both at start and on every tick.
     */
    internal var countdownSuffix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Because inflate is called with attachToRoot true, it returns this FrameLayout. findViewById
     * on mView therefore searches this view's own tree.
     */
    private lateinit var mView: View

    /**
     * 页面初始化
     */
    init {
        // The inflate must happen before any lazy view below is first read.
        mView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 拦截点击，防止穿透
        tipRootCl?.setOnClickListener { }
        // The button text depends on the source type. Type 1 asks the guide test for a code and
        // takes its text from UserUtil.getFreeGetText. Other types get a fixed decoded text.
        // Either callback may arrive after init returns.
        DataCenter.instance.dramaSourceType {
            if (it == 1) {
                DataCenter.instance.getWithdrawGuideTest { code ->
                    freeGetTv?.text = UserUtil.getFreeGetText(code)
                }
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // The guide-test code picks the countdown switch and the title background. 1107 enables
        // the countdown with bg2, 1101 to 1104 enable it with bg, and any other code disables it
        // with bg. updateTimeOutButton reads the switch after data loads, so it sees whatever this
        // callback has set by then.
        DataCenter.instance.getWithdrawGuideTest {
            if (UserUtil.isSourceCode1107(it)) {
                setLoadingNoTop(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else if (UserUtil.isSourceCode1101(it) ||
                UserUtil.isSourceCode1102(it) ||
                UserUtil.isSourceCode1103(it) ||
                UserUtil.isSourceCode1104(it)
            ) {
                setLoadingNoTop(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            } else {
                setLoadingNoTop(false)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // The video icon is shown only when the same check that later chooses between showDramaA
        // and goToWatch says a video is needed.
        requestNeedAd { needVideo ->
            videoIconIv?.visibility = if (needVideo) View.VISIBLE else View.GONE
        }
        freeGetBtnCl?.setOnClickListener {
            onFreeGetClick()
        }
        // The navigation bar turns black while the tip is up. goToWatch sets it back to white.
        if (context is Activity) BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
    }

    /**
     * Casts the context directly when it is an Activity. Otherwise it asks ActivityUtils to
     * resolve one, which can still give null. startLoadingDelay asserts non-null on the result.
     */
    private fun getActivity(): Activity? {
        val activity = if (context is Activity) context as Activity else null
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * 点击免费领取
     */
    private fun onFreeGetClick() {
        // Stopping the countdown first keeps autoClickFree from firing after a manual click.
        stopCountdown()
        listener?.onClick()
        var dramaItem: DramaItem? = null
        // dramas can be shorter than items, so an out-of-range index reports a null item instead
        // of throwing.
        if (currentIndex < dramas.size) {
            dramaItem = dramas[currentIndex]
        }
        // The position is reported 1-based, so currentIndex 0 is sent as 1.
        DramaTrackReporter.trackPopupClick(
            dramaItem,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            (currentIndex + 1),
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaEventReporter.reportPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            dramaItem
        )
        // needVideo chooses the ad path (showDramaA) or direct playback (goToWatch).
        requestNeedAd { needVideo ->
            if (needVideo) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // On success, the two id lists and this view go to RequestDataCallback through
        // dramaSourceType.
        DataCenter.instance
            .getNewUserRecommend { infos ->
                if (infos.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    listener?.onDismiss(this, false)
                    return@getNewUserRecommend
                }
                // items is replaced in place, so the adapter built later reads the new list.
                items.clear()
                items += infos
                val type1 = mutableListOf<String>()
                val type2 = mutableListOf<String>()
                // Ids are split by DramaUtil.containsKeyword into two lists. The last entry with
                // center == 1 sets initialPosition. For example, centers at indexes 2 and 4 give
                // 4, and no center keeps the default 1.
                infos.forEachIndexed { i, recommendDrama ->
                    if (DramaUtil.containsKeyword(recommendDrama.id)) {
                        type2.add(recommendDrama.id)
                    } else {
                        type1.add(recommendDrama.id)
                    }
                    if (recommendDrama.center == 1) {
                        // 确定中心位置（center=1 的数据）
                        initialPosition = i
                    }
                }
                DataCenter.instance.dramaSourceType(RequestDataCallback(type1, type2, this))
            }
    }

    /**
     * [sourceType] 短剧来源类型
     * [info] 推荐列表数据
     */
    internal fun onDataLoaded(sourceType: Int, info: List<UserInfo3.ConfigInfo.RecommendDrama>) {
        // The pager is built first. updateTopMargin then reads dramas, the listener is told the
        // view is ready, and exposure is reported on the main thread.
        setUpViewPager()
        updateTopMargin(sourceType, info)
        listener?.onViewReady(this)

        // The item is captured now, before the posted runnable runs, using currentIndex as it
        // stands at this moment.
        var recommendation: DramaItem? = null
        if (currentIndex < dramas.size) {
            recommendation = dramas[currentIndex]
        }
        ComponentManager.instance.mainService.runOnMainThread {
            finishAutoClick(recommendation)
        }
    }

    private fun setUpViewPager() {
        val pager = viewPager ?: return
        // A limit of 1 keeps the neighbouring pages bound, so they can show in the side padding.
        pager.offscreenPageLimit = 1
        // ViewPager2 keeps its RecyclerView as its first child. The cast throws if that child is
        // anything else.
        val pagerRecyclerView = pager.getChildAt(0) as RecyclerView
        val padding = DimenUtils.getDimenPx(R.dimen.gz_dp_70)
        // Horizontal padding with clipToPadding false lets the pages beside the centred one peek
        // in from both sides.
        pagerRecyclerView.setPadding(padding, 0, padding, 0)
        pagerRecyclerView.clipToPadding = false
        recyclerView = pagerRecyclerView
        pager.setPageTransformer(ViewPagerTransformer())
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The old index is kept so its holder's overlay can be hidden before currentIndex
                // moves on.
                val lastIndex = currentIndex
                currentIndex = position
                recyclerView?.let { rv ->
                    val lastHolder = rv.findViewHolderForAdapterPosition(lastIndex)
                    if (lastHolder is NewUserTipHolder) {
                        lastHolder.hideCoverBg()
                    }
                    // The lookup is posted because the newly selected holder may not be laid out
                    // yet at selection time.
                    rv.post {
                        val holder = rv.findViewHolderForAdapterPosition(currentIndex)
                        if (holder is NewUserTipHolder) {
                            holder.showCoverBg()
                        }
                    }
                }
                var dramaItem: DramaItem? = null
                if (currentIndex < dramas.size) {
                    dramaItem = dramas[currentIndex]
                }
                if (!skipSelectReport) {
                    DramaTrackReporter.trackPopupClick(
                        dramaItem,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "",
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    DramaEventReporter.reportPopClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        dramaItem
                    )
                } else {
                    skipSelectReport = false
                }
                // Page entry is tracked on every selection, including the first one, which
                // skipSelectReport keeps out of click reporting.
                ComponentManager.instance.mainService.runOnMainThread {
                    DramaTrackReporter.trackEnterPage(
                        dramaItem,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1
                    )
                }
            }
        })
        adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
            override fun getItemCount(): Int = items.size

            override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                val dramaItem = if (position < dramas.size) dramas[position] else null
                // The listener is rebound on every bind and captures the bound position. The
                // reported index, however, comes from currentIndex.
                holder.itemView.setOnClickListener {
                    stopCountdown()
                    listener?.onClick()
                    var clickItem: DramaItem? = null
                    if (position < dramas.size) {
                        clickItem = dramas[position]
                    }
                    DramaTrackReporter.trackEnterPage(
                        clickItem,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1
                    )
                    DramaEventReporter.reportPopClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        clickItem
                    )
                    // A card tap takes the same ad-or-watch route as the free-get button.
                    requestNeedAd { needVideo ->
                        if (needVideo) {
                            showDramaA()
                        } else {
                            goToWatch()
                        }
                    }
                }
                // dramaItem is null when dramas has no entry at this position. onBind then falls
                // back to the recommendation alone.
                holder.onBind(items[position], dramaItem)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                return NewUserTipHolder(view)
            }
        }
        pager.adapter = adapter
        // The pager jumps to the centre recommendation without animation. This happens after the
        // callback is registered, so the jump goes through onPageSelected.
        pager.setCurrentItem(initialPosition, false)
    }

    /**
     * 更新免费领取按钮的上边距
     * [sourceType] 短剧来源类型
     * [infos] 推荐列表数据
     */
    private fun updateTopMargin(sourceType: Int, infos: List<UserInfo3.ConfigInfo.RecommendDrama>) {
        // infoDesc stays true only when no recommendation has text. For source type 1, no drama
        // title may have text either. For example, one non-empty recommendation sets a top margin
        // of 20dp, while all-empty text sets 0.
        var infoDesc = true
        for (info in infos) {
            if (!TextUtils.isEmpty(info.recommendation)) {
                infoDesc = false
                break
            }
        }
        if (sourceType == 1 && infoDesc) {
            for (datum in dramas) {
                if (!TextUtils.isEmpty(datum?.title)) {
                    infoDesc = false
                    break
                }
            }
        }

        freeGetBtnCl?.apply {
            // The cast assumes the parent gives MarginLayoutParams. Assigning the params back
            // requests a new layout.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            if (infoDesc) {
                params.topMargin = 0
            } else {
                params.topMargin = DimenUtils.getDimenPx(R.dimen.gz_dp_20)
            }
            layoutParams = params
        }
    }

    /**
     * 曝光埋点并更新倒计时按钮
     */
    private fun finishAutoClick(dramaItem: DramaItem?) {
        // Reports exposure for the item captured in onDataLoaded, with a 1-based position, then
        // moves on to the countdown setup.
        DramaTrackReporter.trackEnter(
            dramaItem,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            (currentIndex + 1)
        )
        DramaEventReporter.reportPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem)
        updateTimeOutButton()
    }

    /**
     * 根据配置显示倒计时并开始倒计时
     */
    private fun updateTimeOutButton() {
        if (timeOutEnabled) {
            // A null config keeps the previous countdownSeconds, which is 0.0 unless set before.
            // The text shows the whole seconds, so 5.9 is displayed as "5".
            DataCenter.instance.fastAdConfig { config ->
                if (config != null) {
                    countdownSeconds = config.autoPlayDramaSec
                }
                if (countdownSeconds > 0.0) {
                    timeOutTv?.let {
                        it.visibility = View.VISIBLE
                        it.text = "${countdownSeconds.toInt()}$countdownSuffix"
                        startCountdown()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    private fun startCountdown() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdownSeconds + ""
        // interval emits tick 0 after one second, and remain is countdownSeconds - 1 - tick. For
        // 3.0 the ticks show 2, 1, 0, and at tick 2 (three seconds in) autoClickFree runs. For
        // 3.5, truncation gives the same 2, 1, 0.
        countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tick
                val remain = (countdownSeconds - 1 - tick).toInt()
                timeOutTv?.text = "$remain$countdownSuffix"
                if (remain <= 0) {
                    stopCountdown()
                    autoClickFree()
                }
            }
    }

    /**
     * Only disposes; the field keeps the disposed reference. Disposing twice has no further
     * effect.
     */
    private fun stopCountdown() {
        countdownDisposable?.dispose()
    }

    /**
     * 延迟显示加载弹窗
     */
    private fun startLoadingDelay() {
        // The dialog appears only if nothing dismisses it within 500 ms. Creating it asserts that
        // getActivity() is not null.
        loadingDelayDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (loadingDialog == null) {
                    loadingDialog = CoverPageLoadingDialog(
                        getActivity()!!,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true,
                        false
                    )
                }
                loadingDialog?.show()
            }
    }

    /**
     * Clears the load guard and cancels or hides the loading dialog together, so neither can
     * outlive the other.
     */
    private fun resetRequesting() {
        requesting.set(false)
        dismissLoading()
    }

    private fun dismissLoading() {
        loadingDelayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * Whether a video is needed is decided inside NeedAdCallback from the guide-test result. This
     * only adapts the lambda to Callback2.
     */
    private fun requestNeedAd(callback: (Boolean) -> Unit) {
        DataCenter.instance.getWithdrawGuideTest(NeedAdCallback(Callback2 { callback(it) }))
    }

    /**
     * 显示Toast（提示信息），之后弹出关闭弹窗并设置关闭后执行的Runnable
     */
    private fun showToastThenRun(runnable: Runnable) {
        // Nothing happens without a non-empty toast. With selectDramaAdCloseSec set, for example
        // 3, the toast gets a delay of 3000 ms, and after that delay the close dialog is created
        // once and given runnable. Without it, the toast uses 3000 ms and runnable is never
        // attached.
        DataCenter.instance.fastAdConfig { config ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${config?.secondAdToast}"
            val toast = config?.secondAdToast
            if (config != null && toast != null && toast.isNotEmpty()) {
                val toastDialogView = DramaToastDialogView(this.context)
                val closeSec = config.selectDramaAdCloseSec
                if (closeSec != null) {
                    val autoCloseDelay: Long = closeSec * 1000L
                    toastDialogView.show(toast, 1000L, autoCloseDelay)
                    //toast显示完毕，显示关闭‘免费领取’弹窗
                    MainExecutor.postDelayed({
                        if (closeDialog == null) {
                            closeDialog = DramaCloseDialogView(context, config.selectDramaAdCloseType)
                        }
                        closeDialog?.setCloseAction(runnable)
                    }, autoCloseDelay)
                } else {
                    toastDialogView.show(toast, 1000L, 3000L)
                }
            }
        }
    }

    /**
     * 倒计时结束，自动点击免费领取
     */
    private fun autoClickFree() {
        listener?.onAutoClick()
        val dramaItem = if (currentIndex < dramas.size) dramas[currentIndex] else null

        DramaTrackReporter.trackPopupClick(
            dramaItem,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            (currentIndex + 1),
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaEventReporter.reportPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            dramaItem
        )

        requestNeedAd { needVideo ->
            if (needVideo) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * 请求并展示广告
     */
    internal fun showDramaA() {
        // The selected drama is set as the request parameter before the source-code check, so it
        // is in place for either path.
        if (dramas.size > currentIndex) {
            DataCenter.instance.setRequestParam(dramas[currentIndex])
        }

        // Source codes 1002, 1004 and 1107 skip the ad entirely. All other codes build an
        // AdRequest whose position depends on whether the code is 1101 to 1104.
        DataCenter.instance.getWithdrawGuideTest {
            if (!UserUtil.isSourceCode1002(it) &&
                !UserUtil.isSourceCode1004(it) &&
                !UserUtil.isSourceCode1107(it)
            ) {
                val request = AdRequest()
                request.context = getActivity()
                if (!UserUtil.isSourceCode1101(it) &&
                    !UserUtil.isSourceCode1102(it) &&
                    !UserUtil.isSourceCode1103(it) &&
                    !UserUtil.isSourceCode1104(it)
                ) {
                    request.adPosition = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    request.adPosition = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                adResult = AdManager2(request)
                // Only the caller that flips the flag loads the ad. A repeat tap during a load
                // builds a new AdManager2 but never loads it.
                if (requesting.compareAndSet(false, true)) {
                    startLoadingDelay()
                    val play = adResult!!
                    // Loaded resets the guard and shows the ad in the activity. Showed shows the
                    // optional toast. Failed resets and goes to watch. Closed goes to watch
                    // without touching the guard.
                    play.setAdListener(object : AdCallback2() {
                        override fun onAdLoaded() {
                            resetRequesting()
                            getActivity()?.let { play.showInActivity(it) }
                        }

                        override fun onAdShowed() {
                            checkShowToast()
                        }

                        override fun onAdFailed(msg: String?) {
                            resetRequesting()
                            goToWatch()
                        }

                        override fun onAdClosed() {
                            goToWatch()
                        }
                    })
                    play.showWithDefaultTimeout()
                }
            } else {
                // With no ad, playback runs either through the close dialog action that
                // showToastThenRun attaches or directly below.
                DataCenter.instance.fastAdConfig { config ->
                    showToastThenRun(Runnable { goToWatch() })
                    // no toast or no close seconds: no close dialog comes to run it
                    if (config?.secondAdToast.isNullOrEmpty() || config?.selectDramaAdCloseSec == null) goToWatch()
                }
            }
        }
    }

    /**
     * Runs when the ad is shown and displays the config toast only when it is non-empty.
     */
    private fun checkShowToast() {
        DataCenter.instance.fastAdConfig {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it?.secondAdToast}"
            val toast = it?.secondAdToast
            if (toast != null && toast.isNotEmpty()) {
                DramaToastDialogView(context).show(toast, 1000L, 1000L)
            }
        }
    }

    /**
     * 去看剧
     */
    fun goToWatch() {
        // For source type 1, playback opens directly and counts as watched only when currentIndex
        // has a drama. Any other type hands off to listener.onGoToWatch. Either way the navigation
        // bar turns white and the view dismisses.
        DataCenter.instance.dramaSourceType { type ->
            var isWatch = false
            if (type == 1) {
                if (currentIndex < dramas.size) {
                    val dramaItem = dramas[currentIndex]
                    // A missing dramaId is passed as an empty id, and the position is 1-based.
                    DramaPlayActivity.open(
                        dramaItem?.dramaId ?: "",
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "",
                        context
                    )
                    isWatch = true
                }
            } else {
                listener?.onGoToWatch()
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(
                    context as Activity,
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            notifyDismiss(isWatch)
        }
    }

    /**
     * Every exit path goes through here, so the listener decides when to remove the view.
     */
    fun notifyDismiss(isWatch: Boolean) {
        listener?.onDismiss(this, isWatch)
    }

    /**
     * Only toggles the countdown switch that updateTimeOutButton reads.
     */
    fun setLoadingNoTop(enable: Boolean) {
        timeOutEnabled = enable
    }

    /**
     * Detaching stops the countdown and any loading dialog. Ad callbacks already set on AdManager2
     * stay attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
        dismissLoading()
    }

    /**
     * Pages within one width of centre scale linearly between 1.0 and 0.7, with the pivot on the
     * edge facing the centre page. Farther pages stay at 0.7. For example, position -0.5 gives 0.5
     * * 0.3 + 0.7 = 0.85.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f

        override fun transformPage(view: View, position: Float) {
            val width = view.width
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = (width / 2).toFloat()
            if (position < -1.0f) {
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = width.toFloat()
            } else if (position <= 1.0f) {
                if (position < 0.0f) {
                    val scale = (position + 1) * (1 - mMinScale) + mMinScale
                    view.scaleX = scale
                    view.scaleY = scale
                    view.pivotX = width.toFloat()
                } else {
                    val scale = (1 - position) * (1 - mMinScale) + mMinScale
                    view.scaleX = scale
                    view.scaleY = scale
                    view.pivotX = 0.0f
                }
            } else {
                view.pivotX = 0.0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }
    }

    /**
     * Holds one card. The cover loads only when a drama item exists. The description prefers the
     * recommendation text, then the drama title, and is hidden when both are empty.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descTv by lazy { itemView.findViewById<TextView>(R.id.drama_new_user_tip_item_desc_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.drama_new_user_tip_item_cover_riv) }

        //暗蒙层
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.drama_new_user_tip_item_cover_bg_v) }

        /**
         * 绑定数据
         * [item] 推荐数据
         * [data] 短剧item
         */
        fun onBind(item: UserInfo3.ConfigInfo.RecommendDrama, data: DramaItem?) {
            var infoDesc = ""
            if (data != null) {
                ImageLoader.loadImage(itemView.context, coverRiv, data.coverUrl ?: "")
            }
            //description
            if (!TextUtils.isEmpty(item.recommendation)) {
                infoDesc = item.recommendation
            } else if (data != null) {
                val title = data.title
                if (!TextUtils.isEmpty(title)) {
                    infoDesc = title
                }
            }
            descTv?.apply {
                if (!TextUtils.isEmpty(infoDesc)) {
                    text = infoDesc
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

        /**
         * 显示封面图蒙层
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * 隐藏封面图蒙层
         */
        fun hideCoverBg() {
            // INVISIBLE keeps the overlay's layout space, so cards do not resize when the
            // selection moves.
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Callbacks to the host. onDismiss is the final one on every path, and its isWatch is true
     * only when this view opened playback itself.
     */
    interface Listener {
        /**
         * 自动点击监听
         */
        fun onAutoClick()

        /**
         * 非直接播放时去看剧
         */
        fun onGoToWatch()

        /**
         * 弹窗视图准备完成
         */
        fun onViewReady(rootView: View)

        /**
         * 弹窗移除
         */
        fun onDismiss(view: View, isWatch: Boolean)

        /**
         * 点击监听
         */
        fun onClick()
    }

    /**
     * Instance wrappers that let module code reach the private loading reset and toast check.
     */
    internal fun invokeResetLoading() = resetRequesting()

    internal fun invokeCheckShowToast() = checkShowToast()

    /**
     * Static-style accessors that take a view, for callers that hold the view but not its private
     * members.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The ad listeners of the view reach its private state through these.
        internal fun invokeResetLoading(view: NewUserTipView) = view.resetRequesting()

        internal fun getActivityFor(view: NewUserTipView): Activity? = view.getActivity()

        // Returns the last AdManager2 built by showDramaA, or null before any ad request.
        internal fun getCurrentDrama(view: NewUserTipView): AdManager2? = view.adResult

        internal fun getCloseDialog(view: NewUserTipView): DramaCloseDialogView? = view.closeDialog

        internal fun invokeShowToastThenRun(view: NewUserTipView, runnable: Runnable) = view.showToastThenRun(runnable)
    }
}
