/*
 * Appends one home tab to the shared mutable tab list. The integer argument picks the fragment
 * class: 2 selects `DramaHomeFragmentB`, and any other value selects `DramaHomeFragment`. Both
 * branches set the same title, enabled flag, colours and icons. Each call adds one entry, so
 * calling it again adds a duplicate tab.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.OneArgCallback
import unnamed.StringDecoder

class TabListBuilderCallback(private val tabs: MutableList<FragmentState>) :
    OneArgCallback<Int, Unit> {
    override fun invoke(it: Int) {
        // Only the exact value 2 gives the B variant. For example, 0, 1 and 3 all get
        // `DramaHomeFragment`.
        if (it == 2) {
            tabs.add(
                FragmentState(DramaHomeFragmentB()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isEnabled = true
                    // `size` and `offset` receive colour ints from `Color.parseColor`, which
                    // throws `IllegalArgumentException` if the decoded string is not a valid
                    // colour.
                    size = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // `limit` and `position` hold the selected and unselected home icon drawables,
                    // in that order.
                    limit = R.drawable.drama_main_tab_icon_home_selected
                    position = R.drawable.drama_main_tab_icon_home_unselected
                })
        } else {
            tabs.add(
                FragmentState(DramaHomeFragment()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isEnabled = true
                    size = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    limit = R.drawable.drama_main_tab_icon_home_selected
                    position = R.drawable.drama_main_tab_icon_home_unselected
                })
        }
    }

}
