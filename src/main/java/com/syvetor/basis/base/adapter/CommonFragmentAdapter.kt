package com.syvetor.basis.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import unnamed.TabInfo

/**
 * ViewPager 的 Fragment 适配器：每页是一个 [TabInfo] 的 Fragment，页标题为其标题。
 */
class CommonFragmentAdapter<T : TabInfo>(fm: FragmentManager, private val tabs: List<T>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = tabs[position].fragment()

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].title()
}
