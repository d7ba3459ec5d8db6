/*
 * Looks up the cover_bg_v view inside the item view on every call, returning null if the layout
 * lacks it.
 */
package com.syvetor.drama.view

import android.view.View

import com.syvetor.drama.R

import unnamed.Provider2

internal class CoverBgVProvider(val itemView: View) : Provider2<View> {
    override fun invoke(): View? {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
