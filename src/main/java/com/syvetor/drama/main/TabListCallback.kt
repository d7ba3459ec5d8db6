/*
 * Builds the main screen's tab list and hands it to the presenter's dialog view. It picks one home
 * tab from sourceType and homeStyle, adds a video tab for one channel only, then a fuli tab and a
 * mine tab, so the list order is home, video, fuli, mine. Each FragmentState takes a decoded
 * title, two colors parsed from decoded strings into size and offset, and selected and unselected
 * drawables in limit and position.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppHelper
import unnamed.ChannelUtil
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * 메인 화면의 탭 목록을 만들어 뷰에 표시함
 */
internal class TabListCallback(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : (Int) -> Unit {
    override fun invoke(homeStyle: Int) {
        // With no dialog view the method returns before any fragment is created, so nothing is
        // built or shown.
        val iDramaMainView = presenter.dialogView ?: return
        val result = mutableListOf<FragmentState>()

        // Branches are tried in order, so sourceType 2 wins over every homeStyle; for example,
        // sourceType 2 with homeStyle 5 still gets the DramaKSHomeFragment tab.
        when {
            sourceType == 2 -> {
                // 콰이쇼우 홈 탭
                FragmentState(DramaKSHomeFragment()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isEnabled = true
                    size = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    limit = R.drawable.drama_main_tab_icon_home_selected
                    position = R.drawable.drama_main_tab_icon_home_unselected
                }.also { result.add(it) }
            }

            // The same result list goes to TabListBuilderCallback, so any home tab it adds lands
            // in this list; this branch adds none itself.
            homeStyle == 4 -> {
                // 홈 탭은 데이터 센터의 콜백에서 추가됨
                DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(TabListBuilderCallback(result))
            }

            // Any homeStyle other than 4 and 5, say 0 or 3, gets DramaHomeFragment; only 5 falls
            // through to the else branch.
            homeStyle != 5 -> {
                FragmentState(DramaHomeFragment()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isEnabled = true
                    size = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    limit = R.drawable.drama_main_tab_icon_home_selected
                    position = R.drawable.drama_main_tab_icon_home_unselected
                }.also { result.add(it) }
            }

            else -> {
                // homeStyle 5 uses DramaHomeFragmentB with the same home drawables as the standard
                // home tab.
                FragmentState(DramaHomeFragmentB()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isEnabled = true
                    size = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    limit = R.drawable.drama_main_tab_icon_home_selected
                    position = R.drawable.drama_main_tab_icon_home_unselected
                }.also { result.add(it) }
            }
        }

        // 특정 채널에서만 동영상 탭을 표시함
        val channel = ChannelUtil.getChannel(AppHelper.getApplication())
        // The comparison uses ==, so a null channel simply fails the match and no video tab is
        // added.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            // The fragment comes from an ARouter path; a navigation result that is null or not a
            // LayoutBaseFragment makes the cast throw instead of skipping the tab.
            FragmentState(
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation() as LayoutBaseFragment
            ).apply {
                // Unlike the home tabs, the video, fuli and mine tabs leave isEnabled at its
                // FragmentState default.
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                size = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                limit = R.drawable.drama_main_tab_icon_video_selected
                position = R.drawable.drama_main_tab_icon_video_unselected
            }.also { result.add(it) }
        }

        // 출금 탭
        FragmentState(DramaFuliFragment()).apply {
            title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            size = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            limit = R.drawable.drama_main_tab_icon_tixian_selected
            position = R.drawable.drama_main_tab_icon_tixian_unselected
        }.also { result.add(it) }

        // 나
        FragmentState(DramaMineFragment()).apply {
            title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            size = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            limit = R.drawable.drama_main_tab_icon_mine_selected
            position = R.drawable.drama_main_tab_icon_mine_unselected
        }.also { result.add(it) }

        // The list is passed as built so far; in the homeStyle 4 case its home entry depends on
        // what TabListBuilderCallback has added by this point.
        iDramaMainView.showTabPage(result)
    }
}
