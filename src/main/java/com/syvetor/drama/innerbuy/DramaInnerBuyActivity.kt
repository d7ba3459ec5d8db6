/*
 * Hosts a drama purchase fragment in a plain container and closes itself once a purchase result
 * arrives. onCreate picks one of two fragment variants through ARouter, installs the result
 * callback, then commits the fragment. onBackPressed uses isRemovedFragment to decide whether the
 * fragment or the activity handles back. onDestroy posts a close event on EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.DramaInnerBuyCloseEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>

    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry = ""

    /**
     * Set by the result callback once removal is queued. The commit runs asynchronously, so
     * isAdded can still be true at that moment, and this flag is what sends back to the activity.
     */
    var isRemovedFragment = false

    override fun onBackPressed() {
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)

        // Matching any user-group rule selects DramaInnerBuyFragmentB, otherwise
        // DramaInnerBuyFragment. Both get activityPageEntry as a string argument, and the cast
        // throws ClassCastException if the route yields another type.
        if (UserGroupTestManager.instance.matchesAnyRule()) {
            innerBuyFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragmentB
        } else {
            innerBuyFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragment
        }

        innerBuyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {

            override fun onInnerBuyResult(fragment: Fragment, payStatus: Boolean) {
                // Payment success and failure take the same path: remove the fragment, flag it,
                // then let onBackPressed fall through to the default handling.
                supportFragmentManager.beginTransaction().remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                isRemovedFragment = true
                onBackPressed()
            }

        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy, on every destroy, whatever the purchase result was.
        EventBus.getDefault().post(DramaInnerBuyCloseEvent())
        super.onDestroy()
    }
}
