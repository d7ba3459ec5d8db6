/*
 * Shows one category tab of the drama home page as a two-column grid, filled from the full
 * heat-ranked list of groups by picking the group whose title matches the tab name in the
 * arguments. onViewCreated reads the arguments, builds the adapter and scroll listener, then
 * either replays the cached dramaList or asks the presenter. allDramaListByHeatTypeCallback copies
 * the matching items into mDramaList and refreshes the adapter. Each view holder that is created
 * or bound is kept in pageItemViewHolder until recycled, so resume and scroll-stop events reach
 * it. Scrolling fades in the grid background, and the inner DramaHolderB binds each drama card and
 * opens the player on tap.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DimenUtils2
import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.ItemGroup
import unnamed.MainPlayEventSubscriber
import unnamed.OneArgCallback
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {



    /**
     * 热播榜单、最新剧集列表缓存
     */
    var dramaList: List<ItemGroup>? = null

    /**
     * 剧集列表
     */
    private val mRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recycler_view) }

    /**
     * 剧集列表适配器
     */
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    /**
     * 剧集分类
     */
    private var mTypeOrder: Int = 0

    /**
     * 剧集分类标签名
     */
    private var mTypeName: String = ""

    /**
     * 剧集列表RecyclerView滚动的y距离，用来设置渐变背景透明度
     */
    private var recyclerViewScrollY: Int = 0

    /**
     * Built on first use from the host activity; the !! throws if the fragment is detached at that
     * moment, which the try blocks in showLoading and hideLoading absorb.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(
            activity!!,
            ContextCompat.getColor(activity!!, R.color.color_ffffff)
        ).apply {
            setCancelable(false)
        }
    }
    /**
     * Main-thread handler that delays showing the dialog, so hideLoading can cancel a show that
     * has not happened yet.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Holders join in onCreateViewHolder, are moved to the end on each bind, and leave in
     * onViewRecycled; onResume and scroll-stop events are forwarded to each one here.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Last scroll state seen; starting at -1 lets the first change into idle count as a stop.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Scroll distance in pixels over which the background goes from transparent to opaque.
     */
    private val gradientHeight = DimenUtils2.getPixelSize(R.dimen.gz_dp_584)

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment

    override fun onResume() {
        super.onResume()
        var fromMe = "$mTypeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before building the list and requesting data, since the adapter, the
        // group filter and the first-card checks all use mTypeName and mTypeOrder; missing values
        // fall back to an empty name and order 0.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }

    private fun hideLoading() {
        try {
            // Clearing pending callbacks first stops a delayed show from reopening the dialog
            // after this dismissal; any exception is swallowed.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {

        }
    }

    private fun initRecyclerView() {
        mRecyclerView?.let { recycler ->
            recycler.layoutManager = getGridLayoutManager(2)
            val space = DimenUtils2.getPixelSize(R.dimen.gz_dp_10)
            val edge = DimenUtils2.getPixelSize(R.dimen.gz_dp_12)
            recycler.addItemDecoration(
                GridSpaceItemDecoration(
                    2, space,
                    DimenUtils2.getPixelSize(R.dimen.gz_dp_4),
                    edge, edge
                )
            )
            // Item count and view types come from mDramaList, which allDramaListByHeatTypeCallback
            // refills.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // Only DramaHolderB takes the tab name, which it uses for its module name;
                    // other holders use the generic bind.
                    if(holder is DramaHolderB){
                        holder.onBind(mDramaList[position],mTypeName,position)
                    }else{
                        holder.onBind(mDramaList[position], position)
                    }
                    // Remove then add keeps one entry per holder even when a holder is rebound,
                    // and moves it to the end of the list.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    // View types that isHolderTypeCaseNumber accepts get the case-number holder;
                    // all others get the drama card.
                    val drvh = if(isHolderTypeCaseNumber(viewType)){
                        getDramaCaseNumberHolder(parent)
                    }else{
                        DramaHolderB(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.gz_drama_holder_home_detail_b,
                                parent,
                                false
                            )
                        )
                    }
                    pageItemViewHolder.add(
                        drvh
                    )
                    drvh.recyclerView = recycler
                    return drvh
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires onScrollStop only on the change into idle, not on repeated idle
                    // reports.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE){
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The scroll position is a running sum of dy rather than a read of the real
                    // offset, so it depends on every scroll event since creation.
                    recyclerViewScrollY += dy
                    // Alpha grows linearly and caps at 255; with gradientHeight 1000 and a sum of
                    // 400, integer math gives 400 * 255 / 1000 = 102.
                    var alpha = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        recyclerViewScrollY * 255 / gradientHeight
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    recyclerView.background?.alpha = alpha
                }
            })
            // The background starts fully transparent so the fade begins from nothing at the top.
            mRecyclerView?.background?.alpha=0
            recycler.adapter = mAdapter
        }
    }

    /**
     * 请求剧数据
     */
    private fun requestData() {
        // A preset dramaList is applied directly and no request is made.
        dramaList?.let {
            allDramaListByHeatTypeCallback(it)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        (presenter as DramaHomeDetailPresenter).requestAllDramaListByHeatType()
    }

    /**
     * 剧集点击布局
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }




        /**
         * isCheckNewUserAnimator lives in the companion, so the check runs once for all instances:
         * whichever card binds first sets the flag, and if that card is not the first card of the
         * order-0 tab the guide is never checked.
         */
        private fun checkNewUserAnimator(position: Int){
            if(isCheckNewUserAnimator){
                return
            }
            isCheckNewUserAnimator = true
            if(mTypeOrder != 0 || position != 0){
                return
            }
            val userUtil = UserUtil
            // Only when needShow is true and step is 2 is an event posted, carrying this card's
            // view and the 8dp size converted to an Int.
            userUtil.needShowNewUserGuide { needShow: Boolean, step: Int ->
                if (needShow && step == 2) {
                    var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var tagv = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    EventBus.getDefault().post(
                        MainPlayEventSubscriber(itemView,
                        DimenUtils2.getDpFloat(R.dimen.gz_dp_8).toInt())
                    )
                }
            }
        }

        /**
         * Binds one drama card; moduleOrder and the positions sent to tracking and the player are
         * 1-based, so the card at position 0 reports 1.
         */
        @SuppressLint("")
        fun onBind(
            bean: DramaItem,
            typeName: String,
            position: Int
        ) {

            super.onBind(bean, position)
            // The first card of the order-0 tab is recorded together with its tab name in
            // DramaUtil.
            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.setPendingPair(Pair(bean, typeName))
            }
            moduleName = "${typeName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            // The rank badge is chosen from the 0-based position.
            noV?.let {
                DramaUtil.showRankBadge(it, position)
            }
            tipTv?.let {
                DramaUtil.setTipText(it, bean.gzType, bean.getExtraInfo())
            }
            ImageLoader.load(itemView.context, coverRiv, bean.getCoverUrl())
            titleTv?.text = bean.getDramaName()
            // When the title contains the decoded string (case-sensitive match), the drama name is
            // shown in place of the title.
            descTv?.text = if (bean.getTitle()
                    .contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            ) bean.getDramaName() else bean.getTitle()
            itemView.setOnClickListener { view ->
                DramaTrackReporter.trackEnterPage(bean, "$mTypeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}", position + 1)
                DramaEventReporter.reportDramaClick(bean)
                view?.let {
                    DramaPlayActivity.open(
                        bean.getDramaId(),
                        "$mTypeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}",
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }
            // The shown number is total episodes times the value from DataCenter, converted with
            // toInt; for a fractional value this truncates, so 80 episodes and 1.25 give 100,
            // while 3 and 0.5 give 1.
            DataCenter.instance.requestCount(OneArgCallback {
                getMoneyDescTv?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(bean.getTotalEpisodeCount() * it).toInt()}"
            })
            checkNewUserAnimator(position)
        }

    }

    /**
     * Groups are matched by exact title; a group with null or empty items leaves the current list
     * untouched, and if several groups match, the last non-empty one wins. checkCaseNumberItemAdd
     * runs on the new list before the refresh.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<ItemGroup>) {
        dramaList.forEach {
            if (it.title == mTypeName) {
                if (!it.items.isNullOrEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(it.items)
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            // The dialog appears only after 300 ms and any earlier pending show is cancelled, so a
            // hideLoading within that time keeps it from appearing.
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {

        }
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        return DramaHomeDetailPresenter().apply {
            // Gives the presenter its back-reference to this fragment.
            view = this@DramaHomeDetailFragmentB
        }
    }

    companion object {

        /**
         * Argument keys under which onViewCreated reads the tab name and order.
         */
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 是否检查过新人动画
         */
        var isCheckNewUserAnimator = false

        /**
         * Builds a fragment for one tab, storing its name and order in the arguments bundle.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
            fragment.arguments = bundle
            return fragment
        }

    }

}
