/*
 * Shows a drama's episodes as a three-column grid of selectable cells and marks the cell whose
 * episode index equals currentIndex. The host sets episodes, currentIndex and onItemClickListener.
 * The grid itself is built inside DataCenter's member-availability callback, so the adapter,
 * spacing and layout manager appear only once that callback runs. The nested adapter picks each
 * cell's background and title colour from three inputs: whether the cell is the current episode, a
 * member flag fixed when the adapter is created, and the episode's own locked state.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import unnamed.DimenUtils2
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    /**
     * Null until the member check calls back; every use goes through a safe call.
     */
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null
    /**
     * Read when the member callback fires, both to fill the grid and to look up clicked items, so
     * assign it before the view is created.
     */
    var episodes: List<DramaItem.Episode>? = null
    /**
     * Receives the episode at the tapped position, or null when episodes is null.
     */
    var onItemClickListener: OneArgCallback<DramaItem.Episode?, Unit>? = null
    /**
     * Compared with each episode's episodeIndex, not with its list position; a null value
     * highlights no cell whose episodeIndex is non-null.
     */
    var currentIndex: Int? = null


    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        DataCenter.getInstance().checkMemberAvailable { whether1134 ->


            val redPocketValue = DataCenter.getInstance().getRedPocketValue()
            // Any of these six red-pocket source codes forces the member flag to true, overriding
            // whatever the member check reported.
            if (UserUtil.isSourceCode1102(redPocketValue) || UserUtil.isSourceCode1103(
                    redPocketValue
                ) || UserUtil.isSourceCode1107(
                    redPocketValue
                ) || UserUtil.isSourceCode1106(
                    redPocketValue
                ) ||
                UserUtil.isSourceCode1108(redPocketValue) || UserUtil.isSourceCode1104(
                    redPocketValue
                )
            ) {
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, true)
            } else {
                // For every other red-pocket value, the cell styling follows the member check
                // result itself.
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, whether1134)

            }
            tabEpisodePageAdapter?.setNewData(episodes)
            // Adds four equal gaps of the gz_dp_8 dimension, using the same span count of 3 as the
            // layout manager set below.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenUtils2.dimenToPx(R.dimen.gz_dp_8),
                    DimenUtils2.dimenToPx(R.dimen.gz_dp_8),
                    DimenUtils2.dimenToPx(R.dimen.gz_dp_8),
                    DimenUtils2.dimenToPx(R.dimen.gz_dp_8)
                )
            )
            // The position is looked up in this fragment's episodes list, so that list must keep
            // the same order as the data passed to setNewData; a position outside it would make
            // get throw.
            tabEpisodePageAdapter?.setOnItemClickListener { _, _, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }


    }

    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean
    ) :
        BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        override fun convert(holder: BaseViewHolder, item: DramaItem.Episode?) {

            // A null item leaves the cell as it is, and a null title keeps whatever text the cell
            // already shows.
            item?.let { para ->
                para.episodeTitle?.let {
                    holder.setText(R.id.tv_title, it)
                }
                // Example: with currentIndex 4, only the cell whose episodeIndex is 4 gets the
                // select background. This check runs before the member and lock checks, so the
                // current episode looks the same whether or not it is locked.
                if (para.episodeIndex == currentIndex) {
                    holder.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    // For cells that are not current, the member flag takes priority; the locked
                    // field is consulted only when the flag is false.
                    if (memberUserWhetherItWorks) {
                        holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    } else {
                        if (para.locked) {
                            holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            holder.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        } else {
                            holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            holder.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        }
                    }

                }


            }
        }
    }


}
