/*
 * Abstract presenter fragment base for the inner-buy flow, holding an optional callback through
 * which a fragment's buy result is reported as success or failure.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.PlaybackControl

abstract class AbDramaInnerBuyFragment<T : PlaybackControl> : BasePresenterFragment<T>() {

    var mInnerBuyCallback: InnerBuyCallback? = null
        set(value) {
            field = value
        }

    interface InnerBuyCallback {
        fun onInnerBuyResult(fragment: Fragment, success: Boolean)
    }

}
