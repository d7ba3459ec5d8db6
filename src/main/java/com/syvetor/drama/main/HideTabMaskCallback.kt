/*
 * Hides the given view with GONE, so it also gives up its layout space.
 */
package com.syvetor.drama.main

import android.view.View

class HideTabMaskCallback(private val view: View) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
