/*
 * Passes each string it receives to the fragment's stayDialog as its expire time; nothing happens
 * while stayDialog is null.
 */
package com.syvetor.drama.innerbuy

import unnamed.OneArgCallback

internal class DramaInnerBuyFragmentSetUpGoodsRecyclerViewOnBindViewHolderCallback(
    private val fragment: DramaInnerBuyFragment
) : OneArgCallback<String, Unit> {
    override operator fun invoke(data: String) {
        fragment.stayDialog?.setExpireTime(data)
    }
}
