/*
 * Passes the expire-time string to fragment.stayDialog when it exists; if the dialog is null, the
 * value is ignored.
 */
package com.syvetor.drama.innerbuy

import unnamed.OneArgCallback

internal class OnBindStayExpireCallback(private val fragment: DramaInnerBuyFragmentB) :
    OneArgCallback<String, Unit> {
    override fun invoke(it: String) {
        val stayDialog = fragment.stayDialog
        if (stayDialog != null) {
            stayDialog.setExpireTime(it)
        }
    }
}
