/*
 * Fills each tab item from a FragmentState: the title as text, with the text color and icon chosen
 * by isEnabled.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

class MainTabAdapter: BaseQuickAdapter<FragmentState, BaseViewHolder>
    (R.layout.gz_drama_main_tab_item) {
    override fun convert(helper: BaseViewHolder, item: FragmentState) {
        helper.setText(R.id.drama_tab_text, item.title)
            .setTextColor(R.id.drama_tab_text, if(item.isEnabled) item.size else item.offset)
            .setImageResource(R.id.drama_tab_icon, if(item.isEnabled) item.limit else item.position)
    }
}
