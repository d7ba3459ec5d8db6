/*
 * Finds the desc_tv TextView inside the item view on each call, or null if it is missing.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView

import com.syvetor.drama.R

import unnamed.Provider2

internal class DescTvProvider(val itemView: View) : Provider2<TextView> {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.desc_tv)
    }
}
