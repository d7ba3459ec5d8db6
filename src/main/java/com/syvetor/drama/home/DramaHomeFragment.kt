/*
 * Builds the drama home screen: a header with the user's level, avatar and balance, a horizontal
 * row of recently watched dramas, and a tab strip bound to a ViewPager2 of per-category detail
 * pages. onViewCreated wires the views, shows the loading overlay and asks the presenter for the
 * user mode and the heat-sorted category list, while onResume asks again for balance, level, watch
 * history and bind info. The presenter answers through the HomeView callbacks, which fill the
 * shared lists dramaListByHeatList and recentWatchList and update the views. Each data callback
 * also calls checkRefresh, so a pull-to-refresh spinner stops once a response arrives.
 * pageItemViewHolder tracks the live recent-watch holders so that resume and scroll-stop events
 * can be forwarded to them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.DramaDataProvider
import unnamed.DramaTrackReporter
import unnamed.DeviceInfo3
import unnamed.DimenUtils2
import unnamed.EmptyPlaceholder
import unnamed.HomeView
import unnamed.ImageLoader
import unnamed.ItemGroup
import unnamed.PlatformChecker
import unnamed.SearchEntry
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * Implements HomeView so the presenter can push results back into the views, and
 * DramaDataProvider, which is served by getDramaDataTop.
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), HomeView, DramaDataProvider {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Every view field below is a lazy lookup on the fragment's view. The first read caches its
     * result, so each must first be read after the view exists; a read made before that caches
     * null, and every later access is then skipped by the safe calls.
     */
    private val refreshLayout by lazy { view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) }

    private val searchLl by lazy { view?.findViewById<LinearLayout>(R.id.search_ll) }
    private val searchTv by lazy { view?.findViewById<TextView>(R.id.search_tv) }

    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }

    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) }
    /**
     * Assigned only in initRecentWatchRecyclerView and stays null if the recycler view is missing,
     * in which case the notify calls in dramaListHistoryCallback do nothing.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }

    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }

    /**
     * Set by the pull-to-refresh listener and cleared by checkRefresh, so only the first data
     * callback after a refresh finishes the header.
     */
    private var isRefresh = false

    /**
     * Backing list of recentWatchAdapter; it is changed only in dramaListHistoryCallback, each
     * time together with the matching range notification.
     */
    private val recentWatchList = mutableListOf<DramaItem>()

    /**
     * One ItemGroup per category; the number of tabs, the pager item count and the tab titles are
     * all read from this list.
     */
    private val dramaListByHeatList = mutableListOf<ItemGroup>()

    /**
     * Keyed by pager position; getCacheFragment returns the entry for a position when one is
     * present.
     */
    private val fragments = hashMapOf<Int, DramaHomeDetailFragment>()

    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    /**
     * Tab widths chosen by position in initTabLayout: dp80 for the first tab, dp49 for the last
     * tab and dp69 for every tab in between.
     */
    private val dp80 = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_80)

    private val dp69 = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_69)

    private val dp49 = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_49)

    private val userLevelCl by lazy {
        view?.findViewById<ViewGroup>(R.id.user_level_cl)
    }

    private val userHeadIv by lazy {
        view?.findViewById<ImageView>(R.id.user_head_iv)
    }

    private val userLevelNumTv by lazy {
        view?.findViewById<TextView>(R.id.user_level_num_tv)
    }

    private val userLevelTextTv by lazy {
        view?.findViewById<TextView>(R.id.user_level_text_tv)
    }

    private val myPocketTextTv by lazy {
        view?.findViewById<TextView>(R.id.my_pocket_text_tv)
    }

    private val amountUnitTv by lazy {
        view?.findViewById<TextView>(R.id.amount_unit_tv)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Links both directions: the base class's presenter field points at the new presenter, and the
     * presenter's view field points back at this fragment, so its callbacks land here.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        return DramaHomePresenter().apply {
            presenter = this
            this.view = this@DramaHomeFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before any request is sent, so a balance event posted while the first load is
        // running still reaches refreshBalanceEvent.
        EventBus.getDefault().register(this)

        initView()

        // The overlay stays up until allDramaListByHeatTypeCallback calls hideLoading; the other
        // callbacks leave it alone.
        showLoading()

        requestData()

        DeviceInfo3.requestStage7()

        // DramaEventReporter.onReady is deferred until the app service reports it is ready, rather
        // than being called straight away.
        ComponentManager.getInstance().getAppService().runOnReady {
            DramaEventReporter.onReady();
        }
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // These four requests run on every resume, so returning from the play or search screen
        // refreshes the balance, level, history and avatar; the tracked holders are told about the
        // resume afterwards.
        presenter.requestBalanceInfo()
        presenter.checkAndRefreshUserLevel()
        presenter.requestDramaListHistory()
        presenter.requestUserBind()
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Shared by the first load and by pull-to-refresh. Balance, level and history are not
     * requested here; only onResume requests them.
     */
    private fun requestData() {
        // 请求用户模式
        presenter.requestUserMode()

        // 请求热播剧列表
        presenter.requestAllDramaListByHeatType()
    }

    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // isRefresh is set after the requests are sent, and checkRefresh ends the spinner on the
        // next callback.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        searchLl?.setOnClickListener {
            SearchEntry.trackSearchEntry()
            activity?.let { it1 -> DramaSearchActivity.startActivity(it1) }
            it.let { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }

        userLevelCl?.setOnClickListener {
            // Binding is requested by default and skipped only when an activity is attached,
            // PlatformChecker matches the default channel, and the configured channel equals the
            // decoded value.
            var needUserBind = true

            activity?.let {

                val channel = ComponentManager.getInstance().getConfigService().getChannelInfo().getChannel()
                val defaultChannel = PlatformChecker.matchesDefaultChannel(it)
                if (defaultChannel && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    needUserBind = false;
                }

            }

            if (needUserBind) {
                presenter.requestUserBind()
            }

            it.let { SensorsDataAutoTrackHelper.trackViewOnClick(it) }

        }

        withdrawTv?.setOnClickListener {
            // The user mode is read through a DataCenter callback; if it passes containsText, the
            // shared floating web window opens, otherwise the VIP page opens.
            DataCenter.getInstance().userMode {
                if (DataCenter.getInstance().containsText(it)) {
                    activity?.let { it1 -> DramaCommonWebView.getSharedFloatWindow().show(it1) }
                } else {
                    DramaRouterPath.openVipPage(activity = activity)
                }
            }

            it.let { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }

        initRecentWatchRecyclerView()
    }

    /**
     * Sets up a horizontal, non-reversed list whose adapter reads recentWatchList directly and
     * keeps pageItemViewHolder in step with the holders that are attached.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recyclerView ->
            val linearLayoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = linearLayoutManager

            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)

                    // Removing and then re-adding keeps each holder in the list exactly once, even
                    // though onCreateViewHolder has already added it and rebinds happen often.
                    pageItemViewHolder.apply {
                        remove(holder)
                        add(holder)
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)

                    var recentWatchHolder = RecentWatchHolder(itemView = inflate)
                    pageItemViewHolder.add(recentWatchHolder)
                    // Each holder keeps a reference to the recycler view that hosts it.
                    recentWatchHolder.recyclerView = recyclerView
                    return recentWatchHolder
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)

                    // Recycled holders are dropped, so resume and scroll-stop events reach only
                    // holders that still show an item.
                    pageItemViewHolder.remove(holder)
                }

            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires only on a move into idle from some other state. For
                    // example, DRAGGING then SETTLING then IDLE fires it once, a repeated IDLE
                    // report does not, and the very first IDLE fires because the last state starts
                    // at -1.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            recyclerView.adapter = recentWatchAdapter

            // Safe only because item size does not depend on adapter content; the decoration adds
            // 8 dp at the left and right edges and 12 dp between items.
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    spaceLefe = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_8),
                    spaceMiddle = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_12),
                    spaceRight = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_8)
                )
            )
        }
    }

    /**
     * Starts at -1, a value no scroll state uses, so the first transition into idle always counts
     * as a change.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Base holders that currently show recent-watch items; onResume and the idle-scroll listener
     * forward their events to each one.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Called from allDramaListByHeatTypeCallback after dramaListByHeatList has been filled. It
     * adds one tab per category, installs the pager adapter, then links both with
     * TabLayoutMediator.
     */
    private fun initTabLayout() {
        tabLayout?.let { itTabLayout ->
            dramaListByHeatList.forEach { _ ->
                itTabLayout.apply {
                    val tab = itTabLayout.newTab()
                    //禁用长按提示
                    tab.view.setOnLongClickListener {
                        true
                    }
                    tab.view.setOnClickListener {
                        it.let { it1 -> SensorsDataAutoTrackHelper.trackViewOnClick(it1) }
                    }
                    addTab(tab)
                }

            }
        }

        dramaViewPager?.let {
            // Keeps one page on each side of the current page alive.
            it.offscreenPageLimit = 1
            it.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                // Pages come from getCacheFragment, so the pager and the fragments map share
                // instances by position.
                override fun createFragment(position: Int): Fragment = getCacheFragment(position)
            }
        }

        // 关联TabLayout和ViewPager2
        tabLayout?.let { itTabLayout ->
            dramaViewPager?.let { viewPager ->
                TabLayoutMediator(itTabLayout, viewPager) { tab, position ->
                    tab.text = dramaListByHeatList[position].title
                    // Gravity, width and separator depend on position. With 4 categories, position
                    // 0 is left-aligned at dp80, position 3 is right-aligned at dp49 with the line
                    // hidden, and positions 1 and 2 are centered at dp69. With a single category,
                    // position 0 takes the first branch.
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    tab.customView?.let {
                        val tabContent = it.findViewById<RelativeLayout>(R.id.tab_content)
                        val line = it.findViewById<View>(R.id.line)
                        when (position) {
                            0 -> {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                                it.layoutParams.width = dp80
                                line.visibility = View.VISIBLE
                            }

                            dramaListByHeatList.size - 1 -> {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                                it.layoutParams.width = dp49
                                line.visibility = View.INVISIBLE
                            }

                            else -> {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                                it.layoutParams.width = dp69
                                line.visibility = View.VISIBLE
                            }
                        }
                        // Needed so the new width and gravity set on the layout params take
                        // effect.
                        it.requestLayout()
                    }
                    // Only position 0 starts in the selected style, matching the pager's first
                    // page.
                    updateTabTextView(tab, position == 0)
                }.attach()
                // Keeps tab styling in step with selection; reselecting a tab changes nothing.
                itTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let { updateTabTextView(tab, true) }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let { updateTabTextView(tab, false) }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

    /**
     * A selected tab gets bold text, the selected color and a visible underline. An unselected tab
     * gets normal weight, the other color and an underline that is INVISIBLE, so it still takes up
     * space and the tab keeps its height.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underline = it.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underline.visibility = View.VISIBLE

            } else {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underline = it.findViewById<View>(R.id.under_line)
                underline.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Runs on the main thread for every posted EmptyPlaceholder and only asks the presenter for a
     * fresh balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: EmptyPlaceholder) {
        presenter?.requestBalanceInfo()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE // 显示加载视图
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE // 隐藏加载视图
    }

    /**
     * Replaces the category list wholesale, rebuilds tabs and pages from it, drops the loading
     * overlay, and then takes the search hint from the first drama.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<ItemGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()


        //返回的第一部剧的名称展示在搜索栏提示语句处
        setNumOneDramaName(dramaTypeList)
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo3.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // showBalance is shown exactly as received, with no formatting here.
        checkRefresh()
        //当前余额
        amountTv?.text = balanceInfo.showBalance
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // The history counts as unchanged when the first entries share dramaId and currentEpisode.
        // For example, old (A, ep 3) and new (A, ep 3) return early even if later entries differ.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentEpisode == dramaList[0].currentEpisode) {
            // 得到的历史记录没有发生改变，直接不管
            return
        }

        // The list is cleared with a single range removal and refilled with a single range
        // insertion, so the adapter's count always matches recentWatchList.
        if (recentWatchList.isNotEmpty()) {
            val itemCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, itemCount)
        }

        if (dramaList.isNotEmpty()) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, dramaList.size)
        }
        // An empty history hides both the section title and the list.
        val visibility = if (recentWatchList.isEmpty()) View.GONE else View.VISIBLE
        recentWatchTitleTv?.visibility = visibility
        recentWatchRecyclerView?.visibility = visibility
    }

    // 因为刷新引起的加载转圈显示消失
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        // 当前是第几级用户
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * A null or empty URL shows the bundled default icon; otherwise Glide loads the image cropped
     * to a circle.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        // 用户头像
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let { Glide.with(it.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(it) }
        }
    }

    /**
     * Holds one recent-watch card. Its views are lazy lookups inside the item view, and onBind
     * fills them and sets up click reporting.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }

        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }

        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }

        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)

            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The module order is 1-based, so position 0 is reported as 1.
            moduleOrder = position + 1
            ImageLoader.loadCover(itemView.context, coverRiv, item.coverUrl)
            titleTv?.text = item.dramaName
            // The watched count is a decoded prefix followed by lastViewNo; the total shows
            // totalEpisodeCount alone.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${item.lastViewNo}"
            totalNoTv?.text = "${item.totalEpisodeCount}"
            itemView.tag = position
            // The listener captures item and position from this bind; each rebind replaces it.
            // Position plus one is both the tracked order and the entry serial number passed to
            // DramaPlayActivity.
            itemView.setOnClickListener {
                DramaTrackReporter.trackEnterPage(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)

                it?.let {
                    DramaPlayActivity.open(
                        /* dramaId = */ item.dramaId,
                        /* triggerSource = */ StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        /* entrySerialNumber = */ position + 1,
                        "",
                        itemView.context,
                    )
                }


                it.let { SensorsDataAutoTrackHelper.trackViewOnClick(it) }

            }

        }
    }

    /**
     * Reads the first drama of the first category. An empty list, empty group or empty name leaves
     * the search hint and the source tag unchanged.
     */
    private fun setNumOneDramaName(dramaTypeList: List<ItemGroup>) {
        if (dramaTypeList.isNotEmpty()) {
            val itemGroup = dramaTypeList[0].items
            if (!itemGroup.isNullOrEmpty()) {
                val dramaName = itemGroup[0].dramaName
                if (!dramaName.isNullOrEmpty()) {
                    DramaUtil.setSourceTag(dramaName)
                    searchTv?.text = dramaName
                }
            }
        }
    }

    /**
     * When the map has no entry for the position, a new DramaHomeDetailFragment is built with that
     * category's title and given dramaListByHeatList.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (null == fragment) {
            val title = dramaListByHeatList[position].title
            fragment = DramaHomeDetailFragment.newInstance(title)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    /**
     * The user level block is shown only when the user mode passes DataCenter's containsText
     * check.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.getInstance().containsText(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * Adds the refresh layout's top to the section title's top, each measured within its own
     * parent; a missing view counts as 0. For example, 0 and 640 give 640.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }
}
