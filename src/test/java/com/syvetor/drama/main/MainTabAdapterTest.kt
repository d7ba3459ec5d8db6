package com.syvetor.drama.main

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentState

/** Main screen's tab bar: the selected tab shows its selected colour and icon, the others their unselected ones. */
@RunWith(RobolectricTestRunner::class)
class MainTabAdapterTest {

    private fun tab(title: String, selected: Boolean, selectedIcon: Int, unselectedIcon: Int) =
        FragmentState(Fragment()).apply {
            this.title = title
            isEnabled = selected
            size = Color.RED
            offset = Color.GRAY
            limit = selectedIcon
            position = unselectedIcon
        }

    @Test
    fun selectedTabShowsItsSelectedStyle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = MainTabAdapter()
        adapter.setNewData(listOf(
            tab("home", true, R.drawable.drama_main_tab_icon_home_selected, R.drawable.drama_main_tab_icon_home_unselected),
            tab("mine", false, R.drawable.drama_main_tab_icon_mine_selected, R.drawable.drama_main_tab_icon_mine_unselected),
        ))
        val items = (0..1).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }

        val texts = items.map { it.findViewById<TextView>(R.id.drama_tab_text) }
        val icons = items.map { it.findViewById<ImageView>(R.id.drama_tab_icon) }
        assertEquals(listOf("home", "mine"), texts.map { it.text.toString() })
        assertEquals(listOf(Color.RED, Color.GRAY), texts.map { it.currentTextColor })
        assertEquals(
            listOf(R.drawable.drama_main_tab_icon_home_selected, R.drawable.drama_main_tab_icon_mine_unselected),
            icons.map { shadowOf(it.drawable).createdFromResId }
        )
    }
}
