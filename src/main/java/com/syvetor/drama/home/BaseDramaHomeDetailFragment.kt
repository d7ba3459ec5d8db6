/*
 * Adds an optional full-width footer row to a drama grid when the config provider's case-number
 * flag is on. checkCaseNumberItemAdd appends a placeholder DramaItem to mDramaList.
 * getGridLayoutManager and getRecyclerViewItemViewType both treat the list's last position as that
 * footer, so the placeholder must be added after the real items. getDramaCaseNumberHolder inflates
 * the footer holder, which fills in its text once the city location is ready.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DramaItem
import unnamed.DramaHomeDetailView
import unnamed.StringDecoder
import unnamed.CityLocationManager

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),
    DramaHomeDetailView {

    /**
     * When the flag is on, the last element is the footer placeholder, not a real drama; both the
     * span lookup and the view-type check depend on this.
     */
    val mDramaList = mutableListOf<DramaItem>()

    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    inner class DramaCaseNumberHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {

        val caseNumberTv: TextView? by lazy {
            itemView.findViewById(R.id.case_number_tv)
        }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // The text is the decoded prefix, then the location name, then the decoded suffix.
            // Tapping it opens city navigation and then reports the click to the analytics helper.
            CityLocationManager.getInstance().whenLocationReady { locationName ->
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        locationName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener { v ->
                    CityLocationManager.getInstance().navigateToCity()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }

    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        return DramaCaseNumberHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.gz_drama_holder_home_detail_case_number,
                parent,
                false
            )
        )
    }

    /**
     * Call this once after the real items are in mDramaList; a second call adds another
     * placeholder, and only the last one gets the footer layout.
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()) {
            mDramaList.add(DramaItem())
        }
    }

    fun getGridLayoutManager(
        spanCount: Int
    ): GridLayoutManager {
        val layoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()) {
            // The case number item is the last one and takes the full row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For example, with spanCount 3 and 7 items, position 6 spans 3 columns and
                    // positions 0 to 5 span 1 each.
                    return if (mDramaList.size > 0 &&
                        mDramaList.size - 1 == position
                    ) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
        return layoutManager
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean = viewType == holderTypeCaseNumber

    fun getRecyclerViewItemViewType(position: Int): Int {
        // This uses the same last-position rule as the span lookup, so the footer's view type and
        // full width stay in step.
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()
        ) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                return holderTypeCaseNumber
            }
        }
        return holderTypeDefault
    }

}
