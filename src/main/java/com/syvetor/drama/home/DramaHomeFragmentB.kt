/*
 * Builds a home screen with a horizontal row of recently watched dramas above a tab strip paired
 * with a ViewPager2 of per-group detail pages, all inside a pull-to-refresh container.
 * onViewCreated sets up the views, shows the loading view and asks the presenter for the grouped
 * drama lists. allDramaListByHeatTypeCallback stores those groups in dramaListByHeatList and, once
 * the operate-mode lookup answers, builds the tabs and pages and hides the loading view. onResume
 * asks for watch history every time, and dramaListHistoryCallback replaces recentWatchList unless
 * its first entry is unchanged. Both callbacks end a pending pull-to-refresh through the isRefresh
 * flag, and the holders gathered in pageItemViewHolder receive scroll-stop and resume signals.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DeviceInfo3
import unnamed.DimenUtils
import unnamed.DramaDataProvider
import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.HomeView
import unnamed.ImageLoader
import unnamed.ItemGroup
import unnamed.SearchEntryReporter
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaHomeFragmentB: BasePresenterFragment<DramaHomePresenter>(), HomeView, DramaDataProvider {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view accessor looks its view up on every read and yields null once the fragment has no
     * view, so every caller uses safe calls.
     */
    private val refreshLayout get() = view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    private val searchIconV get() = view?.findViewById<View>(R.id.search_icon_v)
    private val recentWatchTitleTv get() = view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    private val recentWatchRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    private val dramaViewPager get() = view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    private val tabLayout get() = view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    private val pageLoadingView get() = view?.findViewById<View>(R.id.page_loading)
    private val dramaBalanceView get() = view?.findViewById<DramaBalanceView>(R.id.drama_balance_view)
    /**
     * Built in initRecentWatchRecyclerView; while it is null, the notify calls in
     * dramaListHistoryCallback are skipped.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null
    /**
     * Backing list of the recent-watch adapter; it changes only in dramaListHistoryCallback, which
     * pairs each change with a range notification.
     */
    private val recentWatchList = arrayListOf<DramaItem>()
    /**
     * Drama groups from the presenter; their count sets the number of tabs and pages, and the
     * whole list is handed to each detail page.
     */
    private val dramaListByHeatList = arrayListOf<ItemGroup>()
    /**
     * Read by page position in getCacheFragment.
     */
    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()

    private val dp73 = DimenUtils.getDimen(R.dimen.gz_dp_73)
    private val dp56 = DimenUtils.getDimen(R.dimen.gz_dp_56)
    private val dp49 = DimenUtils.getDimen(R.dimen.gz_dp_49)
    /**
     * Set by the pull-to-refresh listener and cleared by checkRefresh, so the refresh header is
     * closed by whichever data callback runs next.
     */
    private var isRefresh = false

    /**
     * Finishes the refresh animation only when a pull started it, so loads started from
     * onViewCreated or onResume leave the header alone.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the page for a position, creating a detail page with that group's title when the map
     * has no entry; the position must index dramaListByHeatList, and the pager adapter keeps it in
     * range by reporting that list's size as its item count.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            val heatType = dramaListByHeatList[position]
            fragment = DramaHomeDetailFragmentB.newInstance(heatType.title, position)
            // The page receives the full group list, not only its own group; its own index comes
            // through newInstance.
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    /**
     * Holders currently live in the recent-watch row, kept in step by create, bind and recycle so
     * that scroll-stop and resume events reach only items on screen.
     */
    private val pageItemViewHolder = arrayListOf<BaseViewHolder>()
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            val recyclerView: RecyclerView = this
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                override fun getItemCount(): Int = recentWatchList.size

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps a holder from being listed twice, since
                    // onCreateViewHolder has already added it before its first bind.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    return DramaHomeFragment.RecentWatchHolder(view).apply {
                        pageItemViewHolder.add(this)
                        this.recyclerView = recyclerView
                    }
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            // Calls onScrollStop once per scroll, on the move into idle: the states dragging,
            // settling, idle trigger it only at idle, and idle after idle does not, because the
            // last state is stored after every change.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            // The adapter reads recentWatchList directly, so every later change to that list must
            // be followed by a notify call.
            adapter = recentWatchAdapter
            setHasFixedSize(true)
            val gzDp8 = DimenUtils.getDimen(R.dimen.gz_dp_8)
            addItemDecoration(SpaceItemDecoration(gzDp8, DimenUtils.getDimen(R.dimen.gz_dp_12), gzDp8))
        }
    }

    /**
     * Builds tabs and pages from dramaListByHeatList, so that list must be filled first; the fill
     * layout also relies on the tab strip's measured width.
     */
    fun initTabLayout() {
        tabLayout?.let { tabLayout ->
            //初始化tabLayout
            for (i in dramaListByHeatList.indices) {
                val tab = tabLayout.newTab()
                // A long click is consumed so it does nothing extra; a plain click is only
                // reported for analytics.
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tabLayout.addTab(tab)
            }
        }

        dramaViewPager?.let { it ->
            it.offscreenPageLimit = 1
            it.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        tabLayout?.let { tabLayout ->
            dramaViewPager?.let { dramaViewPage ->
                val isTabScrollable = dramaListByHeatList.size > 5
                val tabWidth: Int = tabLayout.width
                var tabMarginLeft = 0
                var allDramaTitleWidth = 0f
                if (!isTabScrollable) { //填充
                    val textPaint = TextPaint().apply {
                        textSize = DimenUtils.getDimen(R.dimen.gz_dp_15).toFloat()
                    }
                    for (type in dramaListByHeatList) {
                        allDramaTitleWidth += textPaint.measureText(type.title)
                    }
                    if (dramaListByHeatList.isNotEmpty()) {
                        // The width left after the titles is split evenly per tab: a 1000px strip
                        // with three titles measuring 600px in total gives (1000 - 600) / 3 =
                        // 133px, used as the left margin of every tab except the first.
                        tabMarginLeft = ((tabWidth - allDramaTitleWidth) / dramaListByHeatList.size).toInt()
                    }
                }
                TabLayoutMediator(tabLayout, dramaViewPage, object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        tab.text = dramaListByHeatList[position].title
                        tab.setCustomView(R.layout.gz_drama_home_tab)
                        tab.customView?.let {
                            val contentView = it.findViewById<RelativeLayout>(R.id.tab_content)
                            val lineView = it.findViewById<View>(R.id.line)
                            lineView.visibility = View.GONE
                            // A margin of zero or less, for example when the titles are wider than
                            // the strip or the strip has no width yet, falls back to the
                            // fixed-width layout below.
                            if (!isTabScrollable && tabMarginLeft > 0 && allDramaTitleWidth > 0) { //填充
                                if (position == 0) {
                                    val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                } else {
                                    val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    layoutParams.leftMargin = tabMarginLeft //设置tab margin
                                }
                            } else { //滚动
                                if (position == 0) {
                                    val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                                    // The first tab is wider (dp73) and aligned left; each later
                                    // tab is dp56 wide and centred.
                                    it.layoutParams.width = dp73
                                } else {
                                    val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.gravity = Gravity.CENTER
                                    it.layoutParams.width = dp56
                                }
                            }
                            it.requestLayout()
                        }
                        // Styles the first tab as selected when it is created, since the pager
                        // starts on position 0.
                        updateTabTextView(tab, position == 0)
                    }
                }).attach()
                // Keeps tab styling in step with selection changes from clicks or swipes.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(it, true)
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(it, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }

                })
            }
        }
    }

    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull reloads only the grouped lists; marking the refresh lets the next data callback
        // close the header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        // Reports the search entry, opens search when an activity is attached, then records the
        // click for analytics.
        searchIconV?.setOnClickListener {
            SearchEntryReporter.report()
            activity?.let { activity ->
                DramaSearchActivity.startActivity(activity)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        // Pushes the balance view below the status bar by using the status bar height as its top
        // margin.
        dramaBalanceView?.let { it ->
                (it.layoutParams as ConstraintLayout.LayoutParams).topMargin = StatusBarUtils.getStatusBarHeight(activity)
                it.requestLayout()
        }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Links presenter and view both ways, so presenter callbacks reach this fragment.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        return DramaHomePresenter().apply {
            this@DramaHomeFragmentB.presenter = this
            this.view = this@DramaHomeFragmentB
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun balanceInfoCallback(info: UserInfo3.BalanceInfo) {

    }

    override fun userBindInfoCallback(userIconUrl: String?) {

    }

    override fun userLevelCallback(userLevel: Int) {

    }

    override fun userModeCallback(userMode: String?) {

    }

    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Views and listeners are set up before the first request, so a callback finds the adapter and
     * the tab views already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        // Posting to the main thread runs the ready report in a later message, after this method
        // has returned.
        ComponentManager.getInstance().mainThread.post { DramaEventReporter.onReady() }
        DeviceInfo3.requestStage7()
    }

    /**
     * Replaces the groups, then waits on the operate-mode lookup before building tabs. When status
     * is 5, DataCenter first requests the drama list and the tabs are built in its completion;
     * every other case builds at once.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<ItemGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        OperateModeUtil.getInstance().getAllOperateMode { mode, status ->
            if (status == 5) {
                DataCenter.getInstance().requestDramaList { //请求缓存
                    initTabLayout()
                    hideLoading()
                }
            } else if (mode == 4) {
                initTabLayout()
                hideLoading()
            } else {
                initTabLayout()
                hideLoading()
            }
        }
    }

    /**
     * Skips the update when the new first entry has the same drama id and current episode as the
     * shown first entry. For example, shown [A ep3, B] and new [A ep3, C] is ignored, while new [A
     * ep4, B] replaces the whole row.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        if (!dramaList.isEmpty()) {
            if (recentWatchList.size > 0) {
                if (recentWatchList[0].getDramaId() == dramaList[0].getDramaId() &&
                        recentWatchList[0].getCurrentEpisode() == dramaList[0].getCurrentEpisode()) { //和历史记录的第一个一样，没变化
                    return
                }
            }
        }
        if (!recentWatchList.isEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            // The size is read before clear so the removed range covers every old item; the
            // removal and the insert are notified separately.
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // Title and row are hidden together when there is no history, and shown together
        // otherwise.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * History is requested on every resume, and live holders and the balance view are told to
     * refresh as well.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * The top of the drama data area is the refresh layout's top plus the title's top inside its
     * parent; a missing view counts as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * A selected tab gets bold text and a visible underline. An unselected tab gets normal text
     * and an INVISIBLE underline, which keeps its space, so the tab keeps its size when selection
     * changes.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val textTv = it.findViewById<TextView>(android.R.id.text1)
                val lineView = it.findViewById<View>(R.id.under_line)
                textTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                lineView.visibility = View.VISIBLE
            } else {
                val textTv = it.findViewById<TextView>(android.R.id.text1)
                val lineView = it.findViewById<View>(R.id.under_line)
                lineView.visibility = View.INVISIBLE
                textTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Binds one history entry: cover, name, watched and total episode numbers, and a click that
     * reports the entry and opens the player. Each view is looked up lazily on first use and may
     * be null.
     */
    class RecentWatchHolder(itemView: View): BaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<ImageView?>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView?>(R.id.title_tv) }
        val watchedNoTv by lazy { itemView.findViewById<TextView?>(R.id.watched_no_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView?>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Module order is 1-based, so position 0 is reported as 1; the click below uses the
            // same numbering.
            moduleOrder = position + 1
            ImageLoader.load(itemView.context, coverRiv, dramaItem.getCoverUrl())
            titleTv?.text = dramaItem.getDramaName()
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.lastViewNo + ""
            totalNoTv?.text = "" + dramaItem.getTotalEpisodeCount() + ""
            // Tags the item view with the adapter position it had at bind time.
            itemView.setTag(position)
            // The click reports the page entry first, then opens the player with the drama id and
            // the same 1-based position, then records the click for analytics.
            itemView.setOnClickListener {
                val moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackEnterPage(dramaItem, moduleName, position + 1)
                it?.let {
                    DramaPlayActivity.open(dramaItem.getDramaId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

    }
}
