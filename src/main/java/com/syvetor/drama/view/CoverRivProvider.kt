/*
 * Finds the cover_riv RoundImageView inside the item view on each call, yielding null when the
 * layout has no view with that id.
 */
package com.syvetor.drama.view

import android.view.View

import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

import unnamed.Provider2

internal class CoverRivProvider(val itemView: View) : Provider2<RoundImageView> {
    override fun invoke(): RoundImageView? {
        return itemView.findViewById(R.id.cover_riv)
    }
}
