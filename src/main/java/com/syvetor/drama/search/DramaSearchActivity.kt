/*
 * Drives a drama search screen that swaps between three panes: recommendations with search
 * history, live suggestions while typing, and search results. Typing in the input field updates
 * the shared search key and asks the presenter for suggestions. The confirm button, a history tag
 * or the hint text starts a full search. The presenter answers through the DramaSearchCallback
 * methods, which fill the matching DramaSearchAdapter and then call switchShow, the only place
 * curShowType changes. Adapters are attached in initView before the presenter is asked for data,
 * because each callback reaches its adapter through a safe cast and drops the list if none is set.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.DramaItem
import unnamed.DramaSearchCallback
import unnamed.MainExecutor
import unnamed.SearchTracker
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.getDimenPx

/**
 * 短剧搜索界面
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchCallback {
    /**
     * The current pane, one of the SHOW_TYPE constants. It starts at 0, which matches none of
     * them, so the first switchShow call always takes effect and onResume does nothing before that
     * call.
     */
    private var curShowType = 0
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val backV by lazy {
        // 返回标志
        findViewById(R.id.back_v) as View
    }
    private val inputEt by lazy {
        // 输入框
        findViewById(R.id.input_et) as EditText
    }

    private val clearSearchKeyV by lazy {
        // 清除搜索词
        findViewById(R.id.clear_search_key_v) as View
    }

    private val searchConfirmTv by lazy {
        // 搜索按钮文本
        findViewById(R.id.search_confirm_tv) as TextView
    }

    private val searchRecordTextTv by lazy {
        // 搜索记录文本
        findViewById(R.id.search_record_text_tv) as TextView
    }
    private val recommendScrollView by lazy {
        // 推荐列表ScrollView
        findViewById(R.id.recommend_scroll_view) as ScrollStateScrollView
    }
    private val deleteRecordV by lazy {
        // 删除历史记录
        findViewById(R.id.delete_record_v) as View
    }
    private val searchRecordEmptyTextTv by lazy {
       findViewById(R.id.search_record_empty_text_tv) as TextView
    }

    private val guestYouLikeTextTv by lazy {
        // 猜你喜欢文本
        findViewById(R.id.guest_you_like_text_tv) as TextView
    }

    private val searchResultTextTv by lazy {
        // 搜索结果文本
        findViewById(R.id.search_result_text_tv) as TextView
    }

    private val searchRecordCfl by lazy {
        // 历史记录列表
        findViewById(R.id.search_record_cfl) as SearchFlowLayout
    }
    private val guestYouLikeRecyclerView by lazy {
        // 猜你喜欢列表
        findViewById(R.id.guest_you_like_recycler_view) as RecyclerView
    }

    private val inputtingRecyclerView by lazy {
        // 搜索提示列表
        findViewById(R.id.inputting_recycler_view) as RecyclerView
    }

    private val searchResultScrollView by lazy {
        // 输出结果列表容器
        findViewById(R.id.search_result_scrollView) as ScrollStateScrollView
    }

    private val searchResultNumberTv by lazy {
        // 搜索结果数量文本
        findViewById(R.id.search_result_number_tv) as TextView
    }
    private val searchResultRecyclerView by lazy {
        findViewById(R.id.search_result_recycler_view) as RecyclerView
    }
    private val allSeeRecyclerView by lazy {
        findViewById(R.id.all_see_recycler_view) as RecyclerView
    }

    private val noResultTv by lazy {
        // 无搜索结果文本
        findViewById(R.id.no_result_tv) as TextView
    }

    private val allSeeTextTv by lazy {
        // 大家都在看文本
        findViewById(R.id.all_see_text_tv) as TextView
    }

    // 搜索词
    private var mSearchKey = ""

    /**
     * Set to true only around programmatic setText calls, so the text watcher still records the
     * new search key but skips the suggestion request and the switch to the suggestion pane.
     */
    private var isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Created on first use and not cancelable, so it stays up until hideLoading runs from
     * searchDramaResultCallback.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).apply {
            setCancelable(false)
        }
    }

    /**
     * Exceptions thrown by dismiss are caught and ignored, so a failed dismiss never reaches the
     * caller.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun initInputEditText() {
        // The hint is more than a label: the confirm handler searches with it when the field is
        // blank.
        inputEt.hint = DramaUtil.getSourceTag()
        inputEt.addTextChangedListener(object : TextWatcher {
            // Runs synchronously on every text change, including setText calls made by this class.
            // For example, typing "ab" shows the clear button, stores "ab" as the search key and
            // requests suggestions. Typing only spaces shows the clear button but returns to the
            // recommendation pane without touching the key.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                } else {
                    // The key is stored before the ignore check, so code that sets
                    // isIgnoreInputChange and then calls setText can read the new text from
                    // mSearchKey immediately afterwards.
                    setSearchKey(s.toString())
                    if (isIgnoreInputChange.get()) {
                        return
                    }
                }
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post { switchShow(SHOW_TYPE_RECOMMEND) }
                } else {
                    // 搜索提示
                    SearchTracker.trackInput()
                    // The answer comes back through searchDramaTipCallback, which fills the
                    // suggestion list and switches to it.
                    presenter.searchDramaTip(s.toString())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /**
     * Sets up the suggestion list with highlighting enabled, a thin divider between rows, and a
     * scroll listener that reports scroll stops to the adapter.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DramaSearchAdapter()
        adapter.setRecyclerView(inputtingRecyclerView)
        adapter.setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adapter.setNeedSpannableString(true)
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                R.dimen.gz_dp_0_5.getDimenPx(),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val lastState = (recyclerView.adapter as DramaSearchAdapter).getRecyclerViewOnScrollStateChangedLastState()
                    // The adapter keeps the previous scroll state, so onScrollStop fires once per
                    // transition into idle rather than on every idle event. For example, the
                    // sequence DRAGGING, SETTLING, IDLE calls it once, at IDLE.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).setRecyclerViewOnScrollStateChangedLastState(newState)
                }
            }
        })
    }

    private fun initRecommendRecyclerView() {
        // These lists never scroll on their own. The surrounding ScrollStateScrollView does the
        // scrolling, and initScrollView forwards its stop events to the adapters.
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val guestYouLikeAdapter = DramaSearchAdapter()
        guestYouLikeAdapter.setRecyclerView(guestYouLikeRecyclerView)
        guestYouLikeAdapter.setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        guestYouLikeRecyclerView.adapter = guestYouLikeAdapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                R.dimen.gz_dp_0_5.getDimenPx(),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )


        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter()
        adapter.setRecyclerView(allSeeRecyclerView)
        adapter.setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        allSeeRecyclerView.adapter = adapter
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                R.dimen.gz_dp_0_5.getDimenPx(),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * Because the inner lists cannot scroll, scroll-stop notices come from the two outer scroll
     * views. The recommendation view forwards to the guess-you-like adapter, and the result view
     * forwards to both the result adapter and the all-see adapter.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {
            }

            override fun onScrollStop() {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

        })

        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {
            }

            override fun onScrollStop() {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
    }

    private fun initSearchResultRecyclerView() {
        // Like the recommendation lists, this list cannot scroll itself, so
        // searchDramaResultCallback sets its height explicitly to fit every row.
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter()
        adapter.setRecyclerView(searchResultRecyclerView)
        adapter.setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Highlighting is on here and in the suggestion list; these are the two adapters that
        // setSearchKey keeps informed of the key.
        adapter.setNeedSpannableString(true)
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                R.dimen.gz_dp_0_5.getDimenPx(),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 是否显示历史记录空数据视图
     */
    private fun showSearchRecordNoDataView(isShow: Boolean) {
        // Passing true shows the empty-history text and hides both the tag layout and the delete
        // button; passing false reverses all three.
        if (isShow) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    private fun setSearchKey(key: String) {
        // Only a changed key is pushed, and only to the suggestion and result adapters, which are
        // the two with spannable highlighting.
        if (mSearchKey != key) {
            mSearchKey = key
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setMSearchKey(mSearchKey)
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setMSearchKey(mSearchKey)
        }
    }

    private fun switchShow(showType: Int) {
        // A request for the pane already shown returns early, so the history empty-state check
        // below runs only when entering the recommendation pane. Values other than the three
        // constants fall through the when and change nothing.
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE

                // The empty view is chosen from the tags the flow layout actually holds, not from
                // stored records.
                if (searchRecordCfl.tagList.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }

            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    /**
     * Replaces the all-see list, which sits in the search-result pane next to the result list.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Order matters here: all adapters are attached before switchShow and the presenter requests
     * at the end, since the callbacks drop data when no adapter is set.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        backV.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 输入框
        initInputEditText()

        // 清除搜索词
        clearSearchKeyV.setOnClickListener {
            // setText fires the text watcher, which switches back to the recommendation pane once
            // the field is blank.
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        searchConfirmTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 搜索记录文本
        searchRecordTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchRecordEmptyTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 猜你喜欢文本
        guestYouLikeTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 搜索结果文本
        searchResultTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        noResultTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        allSeeTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 搜索
        searchConfirmTv.setOnClickListener {
            // Non-blank input searches with the stored key. The history tag is added in a later
            // main-thread task, and the whole tag list is saved only when addTag returns true.
            if (!inputEt.text.isNullOrEmpty() && !inputEt.text.isBlank()) {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                MainExecutor.post {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchRecords(searchRecordCfl.tagList)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // With blank input the hint becomes the search term. It is written into the field
            // under the ignore flag, so the watcher stores it as mSearchKey without fetching
            // suggestions, and the search call then uses that key.
            if (!TextUtils.isEmpty(inputEt.hint)) {
                KeyboardUtils.hideSoftInput(this)
                isIgnoreInputChange.set(true)
                inputEt.setText(inputEt.hint)
                presenter.searchDramaResult(mSearchKey,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                isIgnoreInputChange.set(false)
                showLoading()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 删除历史记录
        deleteRecordV.setOnClickListener {
            // The view, the presenter's stored history and the flow layout's tags are cleared
            // together.
            showSearchRecordNoDataView(true)
            presenter.clearSearchHistory()
            searchRecordCfl.setTagList(emptyList())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 历史记录列表
        searchRecordCfl.setTagClickListener { tagContent ->
            KeyboardUtils.hideSoftInput(this)
            // This follows the same pattern as the hint search: the flag lets the watcher store
            // the tapped tag as mSearchKey without fetching suggestions, so the search call that
            // follows uses that tag.
            isIgnoreInputChange.set(true)
            inputEt.setText(tagContent)
            presenter.searchDramaResult(mSearchKey,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        // 推荐列表
        initRecommendRecyclerView()

        // 搜索提示列表
        initInputTipRecyclerView()

        // 搜索结果列表
        initSearchResultRecyclerView()

        // 初始化scrollView
        initScrollView()

        // 设置默认视图模式
        switchShow(SHOW_TYPE_RECOMMEND)

        //加载搜索历史
        presenter.loadSearchRecords()
        presenter.getRecommendDramaList()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun onResume() {
        super.onResume()
        // Only the adapters of the visible pane get onResume. The result pane resumes both the
        // result list and the all-see list, which share its scroll view.
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if(guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_INPUTTING -> {
                if(inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                if(searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Empty results show the no-result text instead of the list, but the switch to the result
        // pane still happens below.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            val layoutParams = searchResultRecyclerView.layoutParams
            // The height is the number of rows times the 101dp row height, plus one 0.5dp divider
            // between each pair of rows. For example, 3 items give 3 × 101dp + 2 × 0.5dp.
            // coerceAtLeast keeps the divider count from going below zero.
            var height =
                R.dimen.gz_dp_101.getDimenPx() * list.size + (R.dimen.gz_dp_0_5.getDimenPx() * (list.size - 1).coerceAtLeast(
                    0
                ))
            layoutParams.height = height
            searchResultRecyclerView.requestLayout()
        }
        // Posted so the switch runs after the layout request. If results are already shown,
        // switchShow returns early.
        searchResultRecyclerView.post { switchShow(SHOW_TYPE_SEARCH_RESULT) }
    }

    override fun searchDramaTipCallback(list: List<DramaItem>) {
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        // Posted so the pane switch runs on a later main-thread pass, after the new suggestions
        // have been handed to the adapter.
        inputtingRecyclerView.post { switchShow(SHOW_TYPE_INPUTTING) }
    }

    /**
     * An empty history shows only the empty view. A non-empty history replaces the flow layout's
     * tags and shows the layout with its delete button.
     */
    override fun searchRecordListCallback(list: List<String>) {
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tagList = list
        }
    }

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    companion object {
        // 展示推荐内容
        const val SHOW_TYPE_RECOMMEND = 1

        // 输入搜索关键字
        const val SHOW_TYPE_INPUTTING = 2

        // 展示搜索结果
        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * When the context is not an Activity, FLAG_ACTIVITY_NEW_TASK is added, because Android
         * requires a new task when an activity is started from a non-Activity context.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DramaSearchActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }
}
