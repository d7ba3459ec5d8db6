/*
 * Adapts a DrawFeedFactory.DrawWidgetHolder to NativeAdController.Lifecycle2 by passing each of
 * the four lifecycle calls straight to the holder, adding no state or checks.
 */
package com.hh.pangle.center

import unnamed.DrawFeedFactory
import unnamed.NativeAdController

/**
 * 将Lifecycle2接口的调用（显示、点击、暂停和恢复）转发给Draw组件持有者
 */
class DrawWidgetHandlerAdapter(private val holder: DrawFeedFactory.DrawWidgetHolder) :
    NativeAdController.Lifecycle2 {

    override fun onShow() {
        holder.onShow()
    }

    override fun onClick() {
        holder.onClick()
    }

    override fun pause() {
        holder.pause()
    }

    override fun resume() {
        holder.resume()
    }
}
