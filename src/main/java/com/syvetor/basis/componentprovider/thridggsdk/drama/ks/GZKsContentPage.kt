package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.DramaRecord

/**
 * 快手短剧内容页：页面、播放与解锁交互的回调，以及内容页本身（其 [ContentPage.fragment] 由调用方放进自己的容器）。
 * 回调里的 [DramaRecord] 是 SDK 当前的剧集条目，取不到时为 null。
 */
interface GZKsContentPage {

    /** 剧集页进入、恢复、暂停、离开 */
    interface PageListener {
        fun onPageEnter(record: DramaRecord?)
        fun onPageResume(record: DramaRecord?)
        fun onPagePause(record: DramaRecord?)
        fun onPageLeave(record: DramaRecord?)
    }

    /** 剧集视频的播放状态 */
    interface VideoListener {
        fun onVideoPlayStart(record: DramaRecord?)
        fun onVideoPlayPaused(record: DramaRecord?)
        fun onVideoPlayResume(record: DramaRecord?)
        fun onVideoPlayCompleted(record: DramaRecord?)
        fun onVideoPlayError(record: DramaRecord?, errorCode: Int, errorType: Int)
    }

    /** 解锁交互：剧集是否要拦下，要拦下时由调用方放激励广告，结果经 [RewardCallback] 交回 */
    interface InteractListener {
        fun isNeedBlock(record: DramaRecord?): Boolean
        fun showAdIfNeeded(activity: Activity?, record: DramaRecord?, callback: RewardCallback?)

        interface RewardCallback {
            fun onRewardArrived()
            fun onRewardFail(code: Int)
        }
    }

    /** 内容页：可放进容器的 Fragment */
    interface ContentPage {
        val fragment: Fragment
    }

    /** 打开内容页后交回的句柄 */
    interface UpdateInfo : PageHolder

    /** 播放页句柄 */
    interface PageHolder : Widget

    /** 剧集组件 */
    interface Widget : ContentPage

    /** 页面所在视图的回调 */
    interface PageViewListener

    /** 剧集详情里广告的回调（交给播放页的交互接收方） */
    fun interface DetailAdListener : SliderStyle

    /** 旧版回调（剧集视频的播放状态） */
    interface LegacyListener : VideoListener

    /** 播放页交互的接收方：点中的剧集 id 交给它 */
    fun interface InteractSink {
        fun onDramaClick(dramaId: String?)
    }

    /** 剧集组件的配置（剧集页的回调） */
    interface Config : PageListener

    /** 播放页的滑动样式（播放页交互的接收方） */
    interface SliderStyle : InteractSink
}
