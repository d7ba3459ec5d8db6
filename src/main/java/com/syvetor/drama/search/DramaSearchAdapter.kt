/*
 * Shows drama search results in a RecyclerView, binding each DramaItem to a SearchHolder that
 * loads the cover, can highlight the search key in the title, builds episode-count text and opens
 * DramaPlayActivity on click. The list is replaced as a whole through setNewData or emptied by
 * clearData, and each change redraws everything. Live holders are kept in pageItemViewHolder:
 * added when created, moved to the end when bound, and dropped when recycled. onScrollStop and
 * onResume forward to those holders. setRecyclerView must be called before holders are created for
 * them to receive the RecyclerView.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    /**
     * Owned by the adapter; callers change it only through setNewData and clearData.
     */
    private var mList: MutableList<DramaItem> = mutableListOf()
    private var mSearchKey = ""
    private var needSpannableString: Boolean = false
    private var adapterModuleName: String = ""
    private var recyclerView: RecyclerView? = null
    /**
     * Starts at -1 and is only stored and returned here for callers; the adapter itself never
     * reads it.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * Ordered by most recent bind; onBindViewHolder removes a holder before re-adding it, so each
     * holder appears once.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()

    companion object {
    }

    fun setMSearchKey(searchKey: String) {
        mSearchKey = searchKey;
    }

    fun getMSearchKey(): String {
        return mSearchKey;
    }

    fun setAdapterModuleName(name: String) {
        adapterModuleName = name
    }

    fun getAdapterModuleName(): String {
        return adapterModuleName
    }

    fun setNeedSpannableString(needSpan: Boolean) {
        needSpannableString = needSpan
    }

    fun getNeedSpannableString(): Boolean {
        return needSpannableString
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    fun setRecyclerViewOnScrollStateChangedLastState(lastState: Int) {
        this.recyclerViewOnScrollStateChangedLastState = lastState
    }

    fun getRecyclerViewOnScrollStateChangedLastState(): Int {
        return recyclerViewOnScrollStateChangedLastState
    }

    /**
     * Copies the items into mList, so an empty input leaves the adapter empty, and always notifies
     * a full data change.
     */
    fun setNewData(list: List<DramaItem>) {
        if (mList.isNotEmpty()) mList.clear()
        if (list.isNotEmpty()) mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Notifies only when something was actually removed, so clearing an empty adapter causes no
     * redraw.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear();
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_search_holder, parent, false)
        return SearchHolder(view).also {
            pageItemViewHolder.add(it)
            // Holders created before setRecyclerView is called keep a null reference, because this
            // value is copied only at creation time.
            it.recyclerView = recyclerView
        }
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val item = mList[position]
        item?.apply {
            holder.onBind(this, position)
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun getItemCount(): Int = mList.size

    /**
     * After recycling, the holder no longer receives onScrollStop or onResume.
     */
    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        val goToWatchTv by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv) }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleName = getAdapterModuleName()
            // The order is 1-based, so position 0 is reported as 1; the click handler uses the
            // same offset.
            moduleOrder = position + 1
            ImageLoader.loadCover(itemView.context, coverRiv, item.coverUrl)
            val name = item.dramaName
            if (needSpannableString) {
                // Case-sensitive and finds only the first match; for example, name "Night Rain"
                // with key "Rain" gives index 6, so characters 6 to 10 are coloured.
                val searchIndex: Int = name.indexOf(mSearchKey, 0, false);
                if (searchIndex == -1) {
                    titleTv.text = name;
                } else {
                    // highlight the matched search key in the title
                    val span = SpannableString(name);
                    // EXCLUSIVE_INCLUSIVE means text inserted right after the match would also be
                    // coloured, but text inserted before it would not.
                    span.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), searchIndex,
                        searchIndex + mSearchKey.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                    titleTv.text = span;
                }
            } else {
                titleTv.text = name
            }
            // When the title contains the decoded marker, the drama name is shown instead.
            descTv.text =
                if (item.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.dramaName else item.title
            // When finishedNum is zero, one decoded label is used; otherwise a different label is
            // followed by totalEpisodeCount.
            val updateStr = if (item.finishedNum == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.totalEpisodeCount + ""

            // For example, totalEpisodeCount 80 gives "80", then the decoded separator, then
            // updateStr.
            val updateNoStr = "" + item.totalEpisodeCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updateStr

            totalNoTv.text = updateNoStr
            // The listener captures the position from bind time, so it reports the row and opens
            // playback with the order and search key that were current when the holder was last
            // bound.
            itemView.setOnClickListener {
                DramaTrackReporter.trackEnterPage(
                    item, getAdapterModuleName(), position + 1
                )
                it?.let { view ->
                    DramaPlayActivity.open(
                        item.dramaId,
                        getAdapterModuleName(),
                        position + 1,
                        getMSearchKey(),
                        view.context
                    )
                }
            }
        }
    }
}
