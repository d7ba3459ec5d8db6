/*
 * Fragment that asks the draw widget provider for a video fragment once its own view exists, and
 * then hosts that fragment in its container. The provider is given a native ad controller whose
 * callbacks do nothing, apart from createView, which returns an empty FrameLayout. When the
 * provider hands back a fragment, that fragment is stored and swapped into the container through
 * the child fragment manager. Host code drives visibility through onVideoPause and onVideoResume,
 * which forward hidden-state changes to the stored fragment.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

import unnamed.NativeAdController

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment(){
    /**
     * Set by the provider callback and null until then, so pause and resume calls made before it
     * arrives do nothing.
     */
    private var csjFragment : Fragment ?= null

    override fun layoutResID(): Int = R.layout.gz_csj_video_fragment


    private fun addFragment(fragment : Fragment){
        // replace removes any earlier child in the container, and commitAllowingStateLoss lets the
        // callback commit even after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container,fragment)
            .setMaxLifecycle(fragment,Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }
    private fun buildDrawWidget() {
        ComponentManager.instance().drawWidgetProvider().buildDrawWidget(context,true,2,object : NativeAdController{
            override fun updateData(map: Map<String, Any>) {

            }
            override fun destroy() {

            }

            override fun bindData(map: Map<String, Any>) {

            }

            override fun createView(context: ViewGroup): View {
                return FrameLayout(context.context)
            }

            override fun onSuccess(map: Map<String, Any>?) {

            }

            override fun onError(code: Int, map: Map<String, Any>?) {

            }

            override fun trackView(
                view: View,
                list: List<String>,
                first: Int,
                second: Int,
                callback: NativeAdController.ResultCallback,
                map: Map<String, Any>
            ) {
            }

        },{ fragment, _ ->
            csjFragment = fragment
            addFragment(fragment)
        })
    }

    fun onVideoPause(){
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume(){
        csjFragment?.onHiddenChanged(false)
    }
}
