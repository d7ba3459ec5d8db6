package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.Callback2
import unnamed.DramaBasic
import unnamed.DramaChannel
import unnamed.DramaEventAdapter
import unnamed.DramaIndexWidget
import unnamed.KeyValuePair
import unnamed.KeyValuePair2
import unnamed.NativeAdController
import unnamed.OneArgCallback
import unnamed.TwoArgCallback

/**
 * 第三方内容 SDK 的服务（路由 /thridAd/provider/thridAdSdk）：SDK 信息、内容初始化与缓存；
 * 资讯、Draw 视频、快手短剧与短剧各一组接口。
 */
interface IThirdGGSdkService : IProvider {
    fun getSdkName(): String
    fun getSdkVersionCode(): Int
    fun initContent(context: Context?)
    fun onContentReady(context: Context?, contentPosId: Long)
    fun refreshPosition()
    fun clearContentCache()
    fun releaseCache()
    fun showFragment(fragment: Fragment, FROM_PENDANT: Boolean, requestCode: Int)
    fun getPersonRec(): Boolean
    fun setPersonalRec(enable: Boolean)

    /** 资讯：单频道与多频道的资讯页 */
    interface NewsService {
        fun buildNewsOneTabWidget(
            context: Context?, channelName: String?, build: KeyValuePair2?, callback: OneArgCallback<Fragment, Unit>?
        )

        fun buildNewsTabsWidget(context: Context?, kv: KeyValuePair2?, callback: OneArgCallback<Fragment, Unit>?)

        /** The news tabs of the content position [kv] (key: its id, value: its name), as the content config lists them. */
        fun requestNewsTabs(context: Context?, kv: KeyValuePair?, callback: Callback2<List<String>, Unit>?)

        /** The page of news [channel] of content position [contentPosId], handed on with a runnable that refreshes it. */
        fun requestNewsFragment(
            context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, source: Int,
            callback: TwoArgCallback<Fragment, Runnable, Unit>?
        )

        /** Readies a news page before it is shown: asks it for fresh data when [needRefresh]. */
        fun prepareFragment(fragment: Fragment, needRefresh: Boolean, source: Int)
    }

    /** Draw 视频流 */
    interface DrawService {
        fun buildDrawWidget(
            context: Context?,
            disableExtra: Boolean,
            enterChannelType: Int,
            callbackAdapter: NativeAdController,
            callback: TwoArgCallback<Fragment, NativeAdController.Lifecycle2, Unit>?
        )
    }

    /** 快手短剧：剧集频道、播放页 */
    interface DramaKSService {
        fun createKsPage(
            context: Context?, dramaId: Long, p2: Int, p3: Int, detailAdListener: GZKsContentPage.DetailAdListener
        ): GZKsContentPage.Widget

        fun createKsWidget(
            drama: DramaChannel?,
            config: GZKsContentPage.Config?,
            wrapLegacyListener: GZKsContentPage.LegacyListener?,
            detailAdInteractListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.Widget

        fun requestDramaInfo(activity: Context, dramaId: Long, callback: OneArgCallback<List<DramaChannel?>, Unit>?)
        fun requestDramaInfos(
            activity: Context, p1: Long, infoIds: List<Long>, callback: OneArgCallback<List<DramaChannel?>, Unit>?
        )

        fun requestDramaPage(activity: Context, p2: Long, p3: Int, p4: Int, callback: OneArgCallback<List<DramaChannel?>, Unit>)
        fun loadDramaRange(context: Context, dramaId: Long, p2: Long, callback: OneArgCallback<DramaChannel?, Unit>?)

        /** The player page of [data], with the SDK's page, video and unlock callbacks. */
        fun loadContentPage(
            data: DramaChannel,
            pageListener: GZKsContentPage.PageListener?,
            videoListener: GZKsContentPage.VideoListener?,
            interactListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.ContentPage?

        fun pause() {}

        fun resume() {}

        fun release() {}
    }

    /** 短剧：剧目、剧集详情页 */
    interface DramaService {
        fun getDramaSdkName(): String
        fun requestDrama(activity: Context, drama_id: Long, callback: OneArgCallback<DramaBasic?, Unit>)
        fun requestDramas(activity: Context, dramaIds: List<Long>, callback: OneArgCallback<List<DramaBasic?>, Unit>)
        fun requestAllDrama(context: Context, callback: OneArgCallback<List<DramaBasic?>, Unit>)
        fun requestAllDramaPage(activity: Context, p1: Int, p2: Int, callback: OneArgCallback<List<DramaBasic?>, Unit>)
        fun createDramaDetail(
            activity: Context,
            drama: DramaBasic,
            p2: Int,
            p3: Int,
            listener: View.OnClickListener?,
            eventAdapter: DramaEventAdapter,
            callback: OneArgCallback<DramaIndexWidget, Unit>
        )

        fun releaseDrama()
    }
}
