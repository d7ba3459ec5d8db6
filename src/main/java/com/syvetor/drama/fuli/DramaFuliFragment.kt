/*
 * Hosts a routed page fragment as a child and publishes, through static state shared by every
 * instance, when that page has finished loading. onViewCreated clears the finished flag, asks
 * DramaRouterPath for the page URL, builds the child through ARouter and installs it. A lifecycle
 * hook then attaches a page-load callback once the child starts. That callback calls
 * notifyLoadFinish, which drains callbacks queued by runWhenLoaded and sets the flag so later
 * callers run at once.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.BooleanCallback
import unnamed.FragmentUtil
import unnamed.StringDecoder
import unnamed.TabMaskEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    /**
     * Delegates back handling to the child; returns false while no child has been created.
     */
    override fun onBackPressed(): Boolean {
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the shared flag so callers of runWhenLoaded wait for this view's page rather than
        // a previous one.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fuLiPage { url ->
            fuliFragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    url
                ).withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                    .navigation() as LayoutBaseFragment?
            fuliFragment?.let { addFragment(it) }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // When FragmentUtil.isUnavailable reports true for this fragment and its parent, nothing
        // is installed, so neither the child nor its load signal appears.
        val activityUnavailable = FragmentUtil.isUnavailable(this, parentFragment)
        if (!activityUnavailable) {
            // The false argument limits the hook to direct children of this fragment's
            // childFragmentManager.
            childFragmentManager.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f) {
                        // Only a CommonWebViewFragment child gets the page-load callback, so only
                        // such a child ever triggers notifyLoadFinish.
                        if (f is CommonWebViewFragment) {
                            f.mQuanWebView.setPageLoadCallback(object : BooleanCallback<Boolean> {
                                override fun onResult(result: Boolean?) {
                                    // A false result first posts a TabMaskEvent with false; true
                                    // or null goes straight to marking loading finished.
                                    if (result != null && !result) {
                                        EventBus.getDefault().post(TabMaskEvent(false, "", 0L, ""))
                                    }
                                    notifyLoadFinish()
                                }
                            })
                        }
                    }
                }
            }, false)
            // setMaxLifecycle(RESUMED) lets the child reach resumed; commitAllowingStateLoss
            // avoids an exception if state was already saved, at the cost that the transaction may
            // be lost on restore.
            childFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
        }
    }


    companion object {
        /**
         * Holds callbacks waiting for the next finished page load.
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        private val isFragmentLoadFinish: AtomicBoolean = AtomicBoolean(false)

        fun notifyLoadFinish() {
            // Uses the same companion lock as runWhenLoaded, so a callback cannot be queued
            // between draining the list and setting the flag and then be left waiting; queued
            // callbacks run while the lock is held.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getFragmentLoadFinish().set(true)
            }
        }

        fun getFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        /**
         * Runs the callback immediately on the caller's thread if loading has already finished,
         * otherwise queues it for the next notifyLoadFinish. Called before the page loads, it
         * waits; called after, it runs at once.
         */
        fun runWhenLoaded(callback: () -> Unit) {
            synchronized(this) {
                if (getFragmentLoadFinish().get()) {
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }

    }
}
