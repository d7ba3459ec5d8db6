/*
 * A list holder base that reports one module exposure through DramaTrackReporter.trackEnter once
 * its item is fully on screen. onBind, onResume and onScrollStop all go through trackModuleShow,
 * which posts the check to itemView and re-tests visibility in two stages: the adapter position
 * against the LinearLayoutManager's visible range, then the local visible rect against the
 * measured height. Callers must set recyclerView, moduleName and moduleOrder, since without
 * recyclerView nothing is ever reported.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 列表ViewHolder的基类，itemView完全可见时上报一次模块曝光埋点
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * True while an exposure may still be reported for the current bind; onBind re-arms it and a
     * successful report clears it.
     */
    private var callOnBindTrackModuleShow = true

    var dramaItem: DramaItem? = null
    var moduleOrder: Int = 0
    var moduleName: String? = null
    var recyclerView: RecyclerView? = null

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun checkViewFullVisible(): Boolean {
        // 如果不在屏幕可见范围内（即在RecyclerView的可见区），判断这个就可以过滤掉许多View了
        if (!checkViewInListVisible()) {
            return false
        }

        // 判断View有没有在屏幕可见范围内
        val rect = Rect()
        // 用Rect返回itemView可见部分的矩形，true=view至少有一个像素是可见的
        val flag = itemView.getLocalVisibleRect(rect)
        val flagText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag
        if (flag) {
            rect.height()
            val bottomText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight
            val heightText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // 底部完整显示才算View可见
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    fun checkViewInListVisible(): Boolean {
        //判断view在屏幕的区域是否可见
        val recyclerView = recyclerView ?: return false
        // RecyclerView的LayoutManager是否为线性布局管理器
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // 第一个可见视图
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            // 最后一个可见视图
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val cur = layoutPosition
            val firstText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisible
            val lastText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisible
            val positionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cur
            // -1 means the holder has no layout position yet; any position below lastVisible
            // passes here, even above firstVisible, leaving the rect check to filter it.
            return if (cur == -1) {
                false
            } else if (lastVisible > cur) {
                // 判断最后可见坐标大于当前坐标，则表示已经越过当前ViewHolder
                true
            } else cur in firstVisible..lastVisible
        }
        return false
    }

    fun onScrollStop() {
        this.trackModuleShow()
    }

    fun trackModuleShow() {
        // Posting defers the check until after the pending layout, so positions and sizes reflect
        // the new bind.
        itemView.post {
            // 完全可见时只上报一次模块曝光
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTrackReporter.trackEnter(dramaItem, moduleName, moduleOrder)
                }
                // Cleared only after the visibility check passed, so later onResume or
                // onScrollStop calls stay silent until the next onBind.
                callOnBindTrackModuleShow = false
            }
        }
    }
}
