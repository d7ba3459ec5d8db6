/*
 * Fragment that hosts a VideoRecyclerView built from a default VideoInitBean, added full-size into
 * the layout's container view. It forwards the fragment's own resume and pause to that list.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment(){

    private var container : FrameLayout ?= null
    private var mVideoListView : VideoRecyclerView?=null
    override fun layoutResID(): Int =R.layout.gz_my_video_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)

        // If the layout has no container view, no list is created and the lifecycle forwarding
        // below does nothing.
        container?.let {
            var initBean = VideoInitBean()
            mVideoListView = VideoRecyclerView(container!!.context,initBean)
            val lp  = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            // Index 0 places the list beneath any children already declared inside the container
            // layout.
            it.addView(mVideoListView,0,lp)
        }
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mVideoListView?.onPause()
    }
}
