/*
 * Shows a dialog that slides up and lets the viewer pick an episode of a drama, with episodes
 * grouped into pages of 21 under a tab strip. During init it fills the header from whichever drama
 * shape dramaSourceType names, splits dramaItem.episodes into chunks, builds one
 * TabEpisodePageFragment per chunk, and links a ViewPager2 to a TabLayout through
 * TabLayoutMediator. It then jumps to the page holding the current episode and restyles tabs as
 * the selection moves. Results go back through the constructor lambdas: the picked episode, or
 * null when the dialog is cancelled.
 */
package com.syvetor.drama.play

import unnamed.AppCore
import unnamed.OneArgCallback
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationUtils
import unnamed.DramaItem
import unnamed.ListUtils
import unnamed.StatusHolder
import unnamed.StringDecoder

/**
 * 选集 dialog
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit,
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    /**
     * Pairs a tab label such as 22-42 with the page fragment that lists those episodes.
     */
    class TabItem(
        var title: String,
        var fragment: TabEpisodePageFragment,
    )

    /**
     * Returns the fragments already built in init rather than creating new ones, so each page
     * keeps the episodes, current index and click callback set on it there.
     */
    class TabPagerAdapter(activity: FragmentActivity, var tabs: List<TabItem>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    /**
     * Keeps the tab strip and pager in step once attached at the end of init.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getInAnimation(): AnimationSet? {
        return AnimationUtils.createSlideUpAnimation(context)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationUtils.createSlideDownAnimation(context)
    }

    @SuppressLint("")
    override fun init() {

        // Sets the window's navigation bar colour to the white colour resource and hides the bar
        // while the dialog is shown.
        window?.let { it ->
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(it, false)
        }

        // 剧名
        val dramaTitle = findViewById<TextView>(R.id.drama_title)
        val dramaEpisodeTotal = findViewById<TextView>(R.id.drama_episode_total)
        val currentTickectCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val gTickect = findViewById<Group>(R.id.g_tickect)
        findViewById<TextView>(R.id.drama_mine_desc)?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 当前集数
        var dramaID = ""
        // Only source types 1 and 3 fill the title, the episode total and dramaID. Any other type
        // falls back to episode 1, which selects the first group.
        val currentEpisodeIndex: Int = when (dramaItem.dramaSourceType) {
            1 -> {
                dramaTitle?.text = dramaItem.dramaName
                // The total label uses a different format depending on whether finishedNum is 0.
                dramaEpisodeTotal?.text = if (dramaItem.finishedNum == 0) {
                    "${dramaItem.totalEpisodeCount}" + (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf())) + "${dramaItem.totalEpisodeCount}集"
                }
                dramaID = dramaItem.dramaId
                dramaItem.currentEpisode
            }
            3 -> {
                dramaTitle?.text = dramaItem.gzZpDrama.dramaName
                dramaEpisodeTotal?.text = "${dramaItem.gzZpDrama.maxEpisodeNo}"+(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaID = dramaItem.gzZpDrama.dramaId
                dramaItem.gzZpDrama.current
            }
            else -> {
                1
            }
        }

        // The dialog closes first and the caller's callback runs. A StatusHolder(1) event is
        // posted on EventBus, then ARouter navigates with a string built as user id, a separator
        // and dramaID.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(StatusHolder(1))
            AppCore.getUserId().let { userId ->
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        (StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        StringBuilder().append(userId)
                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .append(dramaID).toString()
                    ).withBoolean((StringDecoder.decode(byteArrayOf(), byteArrayOf())), true).navigation()
            }
        }

        // Both checks only set visibility. INVISIBLE hides the group but keeps its layout space.
        // Modes 4 and 5 skip the second query; for other modes the group hides if any of the six
        // source-code checks matches.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 4 || mode == 5) {
                gTickect?.visibility = View.INVISIBLE
                // 不显示券
            } else {
                DataCenter.getInstance().getWithdrawGuideTest { withdrawGuideBean ->
                    if (UserUtil.isSourceCode1102(withdrawGuideBean) ||
                        UserUtil.isSourceCode1103(withdrawGuideBean) ||
                        UserUtil.isSourceCode1107(withdrawGuideBean) ||
                        UserUtil.isSourceCode1106(withdrawGuideBean) ||
                        UserUtil.isSourceCode1108(withdrawGuideBean) ||
                        UserUtil.isSourceCode1104(withdrawGuideBean)
                    ) {
                        // 不显示券
                        gTickect?.visibility = View.INVISIBLE
                    } else {
                        // 显示券
                        gTickect?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Only the first value of the ticket count callback is shown; the second is ignored.
        DataCenter.getInstance().requestUserMovieTicket { newTicketNumber, _ ->
            // 券数量
            currentTickectCount?.text = "${newTicketNumber}"
        }
        // 总集数
        val allEpisodes = dramaItem.episodes
        // Tab 列表
        val tabItems: MutableList<TabItem> = ArrayList()
        // 当前应该展示的 tab 下标
        var currentTabIndex = 0
        // 数据 每 21 集一组
        ListUtils.chunked(allEpisodes, 21).forEach { episodes ->
            val endIndex = episodes.size - 1
            // A one-episode group is labelled with its own index, for example 43. A larger group
            // shows its first and last index, for example 1-21.
            var tabLabel: String = when (episodes.size) {
                0, 1 -> {
                    "${episodes[0].episodeIndex}"
                }
                else -> {
                    "${episodes[0].episodeIndex}-${episodes[endIndex].episodeIndex}"
                }
            }
            // This counts the groups that end before the current episode, which relies on episodes
            // being in ascending order. With indexes 1..50 and current 30, the groups end at 21,
            // 42 and 50, so only the first is passed and tab 1 (22-42) is chosen.
            if (currentEpisodeIndex > episodes[endIndex].episodeIndex) {
                currentTabIndex++
            }
            // 选集 Fragment
            val episodePageFragment = TabEpisodePageFragment()
            // Each fragment gets its own copy of its chunk's episodes.
            episodePageFragment.episodes = ArrayList<DramaItem.Episode>().apply { addAll(episodes) }
            episodePageFragment.currentIndex = currentEpisodeIndex
            episodePageFragment.onItemClickListener = OneArgCallback {
                // A pick closes the dialog through dismissNoAnimation, not dismiss, before handing
                // the episode to the caller.
                dismissNoAnimation()
                onEpisodeClickListener.invoke(it)
            }
            tabItems.add(TabItem(tabLabel, episodePageFragment))
        }

        val viewPagerAdapter = TabPagerAdapter(activity, tabItems)
        // Both views come from the layout, and the non-null assertions below require the layout to
        // contain them.
        viewPager?.adapter = viewPagerAdapter

        val configurationStrategy =
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)    //在Tab中设置自定义View
                // The initial bold style is applied here for the target tab, because the selection
                // listener is only registered after the first jump.
                updateTabTextView(tab, position == currentTabIndex)
                // TabLayout writes this text into the custom view's android.R.id.text1, the same
                // TextView that updateTabTextView styles.
                tab.text = tabItems[position].title
                // The long press is consumed, and a no-op click listener is set on the tab view.
                tab.view.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
                tab.view.setOnClickListener {
                    return@setOnClickListener
                }
            }


        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!, configurationStrategy)

        tabLayoutMediator!!.attach()

        // 默认定位选集
        viewPager.post {
            // This runs after the view has been laid out. The pager jumps to the computed group
            // before the listener below exists, so onTabChangeClickListener is not registered at
            // the time of that first jump.
            viewPager.currentItem = currentTabIndex
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    // Fires on every later tab selection, whether the tab was tapped or the pager
                    // was swiped.
                    onTabChangeClickListener.invoke()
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

        // A cancel without a pick still reaches the caller, with null instead of an episode.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Both branches need a custom view containing android.R.id.text1, or they throw. The selected
     * state is bold, uses one colour and shows the under_line view. The unselected state is normal
     * weight, uses another colour and hides the line with INVISIBLE.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1)
                ?: throw NullPointerException((StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            textView as TextView
            val tvLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor((StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
            tvLine.visibility = View.VISIBLE
        } else {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1)
                ?: throw NullPointerException((StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            textView as TextView
            val tvLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor((StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
            tvLine.visibility = View.INVISIBLE
        }
    }


    companion object {

        /**
         * Builds the dialog and calls show before returning it. The fourth argument goes into the
         * onTicketContentClickListener slot.
         */
        fun create(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
            onAutoMemberViewClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit,
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(activity, dramaItem, onEpisodeClickListener,onAutoMemberViewClickListener,onTabChangeClickListener)
            dialog.show()
            return dialog
        }
    }
}
