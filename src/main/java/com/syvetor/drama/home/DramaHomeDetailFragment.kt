/*
 * Shows one category of dramas as a two-column grid; the category title comes from the fragment
 * arguments into mTypeName. onViewCreated first builds the RecyclerView and its adapter, then
 * loads data. Data comes either from a preset dramaList or from the presenter, and
 * allDramaListByHeatTypeCallback copies the matching group's items into the base-class mDramaList.
 * pageItemViewHolder holds the holders that are created or bound, so scroll-stop and resume events
 * can be passed to them. Scrolling also fades in the list background.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.DecimalUtils
import unnamed.DimenUtils2
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.ItemGroup
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    companion object {

        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The category name goes into the arguments bundle, so onViewCreated reads it back instead
         * of relying on a constructor.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * This title selects the ItemGroup to show. It is also the prefix for module names and for the
     * play-entry source string.
     */
    @JvmField
    var mTypeName: String = ""
    /**
     * Running sum of every dy from onScrolled, never reset, so it tracks the vertical offset from
     * the top.
     */
    private var recyclerViewScrollY = 0
    /**
     * Starts at -1, which is not SCROLL_STATE_IDLE, so the first idle event also notifies holders.
     */
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * The background alpha rises from 0 to 255 over this many pixels of scroll.
     */
    private val gradientHeight = DimenUtils2.dimenPixels(R.dimen.gz_dp_584)

    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    /**
     * If this is set before the view is created, requestData uses it and skips the presenter.
     */
    var dramaList: List<ItemGroup>? = null
    /**
     * Holders that are currently created or bound; these receive onScrollStop and onResume.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Looked up on every access, so it is null whenever the fragment has no view.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no stored value, mTypeName stays "".
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        // The adapter must exist first: with a preset dramaList the callback runs at once, and
        // mAdapter?.notifyDataSetChanged would otherwise do nothing.
        initRecyclerView()
        requestData()
    }

    private fun initRecyclerView() {

        mRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = getGridLayoutManager(2)
            recyclerView.addItemDecoration(GridSpaceItemDecoration(2, DimenUtils2.dimenPixels(R.dimen.gz_dp_10), DimenUtils2.dimenPixels(R.dimen.gz_dp_4), DimenUtils2.dimenPixels(R.dimen.gz_dp_12), DimenUtils2.dimenPixels(R.dimen.gz_dp_12)))
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    // The size follows mDramaList, which allDramaListByHeatTypeCallback clears and
                    // refills.
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    (holder as? DramaHolder)?.onBind(mDramaList[position], mTypeName, position) ?: holder.onBind(mDramaList[position], position)
                    // Removing before adding keeps one entry per holder, so a rebind cannot make
                    // onScrollStop or onResume fire twice for it.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    // The base-class view-type check picks the case-number holder; every other
                    // type inflates a DramaHolder.
                    val vh = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail, parent, false)
                        DramaHolder(view)
                    }
                    pageItemViewHolder.add(vh)
                    vh.recyclerView = recyclerView
                    return vh
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders stop receiving scroll and resume callbacks until they are
                    // bound again.
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Only the change into idle counts. For DRAGGING then SETTLING then IDLE,
                    // holders get one onScrollStop, at the last step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { holder ->
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Background fades in over the first gradientHeight pixels of scrolling
                    val alpha = if (recyclerViewScrollY > gradientHeight) 255 else 255 * recyclerViewScrollY / gradientHeight
                    // Debug message, built but not used
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$recyclerViewScrollY" +
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$gradientHeight" +
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$alpha"
                    // If the view has no background, this does nothing.
                    recyclerView.background?.alpha = alpha
                }
            })
            // The background starts fully transparent, so the fade begins at 0 before any scroll.
            mRecyclerView?.background?.alpha = 0
            recyclerView.adapter = mAdapter
        }
    }

    private fun requestData() {
        // The preset list goes straight to the callback with no presenter request.
        if (dramaList != null) {
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
            }
        } else {
            // Debug message, built but not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" +
                    "${mTypeName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            // The result comes back through allDramaListByHeatTypeCallback.
            presenter.requestAllDramaListByHeatType()
        }
    }

    override fun allDramaListByHeatTypeCallback(dramaList: List<ItemGroup>) {
        dramaList.forEach {
            // Groups with another title, or with no items, are skipped. If several groups match,
            // the last one wins because each match clears the list. If none match, the list and
            // the adapter stay as they were.
            if (it.title == mTypeName && !it.items.isNullOrEmpty()) {
                mDramaList.clear()
                mDramaList.addAll(it.items)
                // This runs before the notify, so the adapter sees the final contents of the list.
                checkCaseNumberItemAdd()
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * An inner class, so click handling can read the fragment's mTypeName.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view is looked up once, on first use, and then kept.
         */
        val coverRiv by lazy { itemView?.findViewById<ImageView>(R.id.cover_riv) }

        val hotTv by lazy { itemView?.findViewById<TextView>(R.id.hot_tv) }

        val noV by lazy { itemView?.findViewById<View>(R.id.no_v) }

        val tipTv by lazy { itemView?.findViewById<TextView>(R.id.tip_tv) }

        val titleTv by lazy { itemView?.findViewById<TextView>(R.id.title_tv) }

        val descTv by lazy { itemView?.findViewById<TextView>(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(item: DramaItem, typeName: String, position: Int) {
            super.onBind(item, position)

            moduleName = "$typeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            // moduleOrder is 1-based: position 0 gives 1.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }

            // The badge helper gets the 0-based position.
            noV?.let { DramaUtil.showRankBadge(it, position) }

            tipTv?.let {
                DramaUtil.setTipText(it, item.gzType, item.extraInfo)
            }

            ImageLoader.load(itemView.context, coverRiv, item.coverUrl)

            // The heat count is shown through DecimalUtils formatting, not as a raw number.
            hotTv?.text = DecimalUtils.formatCount(item.heatNum)

            titleTv?.text = item.dramaName

            // When the title contains the decoded substring, the drama name is shown instead of
            // the title.
            descTv?.text = (if (item.title.contains(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()))) item.dramaName else item.title)

            // A click reports the page entry, then opens the player. Both use the 1-based position
            // and the same category-based source string.
            itemView.setOnClickListener {
                DramaTrackReporter.trackEnterPage(item, "${mTypeName}${StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())}", position + 1)
                if (it != null) {
                    DramaPlayActivity.open(item.dramaId, "${mTypeName}${StringDecoder.decode(byteArrayOf(),
                            byteArrayOf())}", position + 1, "", itemView.context)
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Sets this fragment as the presenter's view.
        return DramaHomeDetailPresenter().apply { view = this@DramaHomeDetailFragment }
    }

    override fun onResume() {
        super.onResume()
        // Debug message, built but not used
        val message = "$mTypeName${StringDecoder.decode(byteArrayOf(),
                byteArrayOf())}"
        // Each tracked holder gets onResume whenever the fragment resumes.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }
}
