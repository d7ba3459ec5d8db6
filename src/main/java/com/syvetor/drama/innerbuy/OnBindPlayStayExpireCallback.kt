/*
 * Forwards an expire-time string to the fragment's dramaInnerPlayStayDialog, which is read at call
 * time; if that dialog is null, the string is dropped.
 */
package com.syvetor.drama.innerbuy

import unnamed.OneArgCallback

internal class OnBindPlayStayExpireCallback(private val fragment: DramaInnerBuyFragmentB) :
    OneArgCallback<String, Unit> {
    override fun invoke(it: String) {
        val inPlayStayDialog = fragment.dramaInnerPlayStayDialog
        if (inPlayStayDialog != null) {
            inPlayStayDialog.setExpireTime(it)
        }
    }
}
