package com.hh.pangle.provider

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig

import unnamed.DramaIndexWidget
import unnamed.DramaEventAdapter
import unnamed.AppHelper
import unnamed.ApiKeys
import unnamed.DramaChannel
import unnamed.DramaBasic
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.ContentSdk
import unnamed.OneArgCallback
import unnamed.NativeAdController
import unnamed.TwoArgCallback
import unnamed.StringDecoder
import unnamed.CacheConfig
import unnamed.Callback2
import unnamed.ContentSource2
import unnamed.CpuAdProvider
import unnamed.KeyValuePair
import unnamed.LoadCallback
import unnamed.AppPrefs
import unnamed.KeyValuePair2
import unnamed.Options
import unnamed.FragmentLauncher

/**
 * 穿山甲广告的服务实现类
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService , IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService,IThirdGGSdkService.DramaKSService,IThirdGGSdkService.DramaService {

    companion object{
        /**
         * CONTENT_POS_ID is used only by refreshPosition, as the position id passed to
         * ComponentManager.
         */
        private const val CONTENT_POS_ID = 1000006
    }

    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getSdkVersionCode(): Int {
        // The version code is a fixed constant, not read from the loaded SDK at runtime.
        return 3010006
    }

    override fun init(context: Context?) {

    }

    override fun initContent(context: Context?) {
        // Content setup runs only when AppPrefs reports ad eligibility and a context is given;
        // otherwise the call does nothing, and neither the helper nor ContentSdk is initialized by
        // this path.
        if (AppPrefs.getInstance().isEligibleForAds){
            if(null != context){
                // The helper gets the caller's context, while ContentSdk below is given the
                // application object from AppHelper instead.
                PangleContentADHelper.instance.initPangleContent(context)

                // The options capture FeatureFlags.autoRestore as it is at the moment initContent
                // runs.
                val options = Options.newBuilder()
                    .setEnabled(FeatureFlags.autoRestore)
                    .build()

                ContentSdk.initSdk(AppHelper.getApplication(), options);
            }
        }
    }

    /**
     * Refreshing ignores any caller context and re-notifies ComponentManager, using its own
     * context, for the fixed CONTENT_POS_ID.
     */
    override fun refreshPosition() {
        //重新刷新缓存
        ComponentManager.getInstance().notifyContentPosition(ComponentManager.getInstance().context,CONTENT_POS_ID)
    }

    override fun clearContentCache() {
        PangleContentADHelper.instance.clearCache()
    }

    override fun requestDrama(
        activity: Context,
        drama_id: Long,
        callback: OneArgCallback<DramaBasic?, Unit>
    ) {
        // Like most methods here, this forwards its arguments unchanged to the
        // PangleContentADHelper singleton, and results reach the caller through the callback
        // rather than a return value.
        PangleContentADHelper.instance.requestDrama(activity, drama_id, callback)
    }

    override fun createKsPage(
        context: Context?,
        dramaId: Long,
        p2: Int,
        p3: Int,
        detailAdListener: GZKsContentPage.DetailAdListener
    ): GZKsContentPage.Widget {
       return PangleContentADHelper.instance.createKsPage(context,dramaId,p2,p3,detailAdListener)
    }

    override fun createKsWidget(
        drama: DramaChannel?,
        config: GZKsContentPage.Config?,
        wrapLegacyListener: GZKsContentPage.LegacyListener?,
        detailAdInteractListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Widget {
        return PangleContentADHelper.instance.createKsWidget(drama,config,wrapLegacyListener,detailAdInteractListener)
    }

    /**
     * This calls a four-listener createKsWidget overload on the helper that returns a ContentPage,
     * separate from the overload used by createKsWidget above.
     */
    override fun loadContentPage(
        data: DramaChannel,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage = PangleContentADHelper.instance.createKsWidget(data, pageListener, videoListener, interactListener)

    override fun requestDramaInfo(
        activity: Context,
        dramaId: Long,
        callback: OneArgCallback<List<DramaChannel?>, Unit>?
    ) {
        PangleContentADHelper.instance.requestDramaInfo(activity, dramaId, callback)
    }

    override fun buildNewsOneTabWidget(
        context: Context?,
        channelName: String?,
        build: KeyValuePair2?,
        callback: OneArgCallback<Fragment, Unit>?
    ) {
        // Context, channelName and callback must all be non-null; if any is null, nothing is
        // tracked, built or called back.
        if(null != context && null != channelName && null != callback){
            if (null != build){
                // Any items the caller set on build are replaced by a one-element list; for
                // example, channelName "news" gives items ["news"], which buildContentConfig then
                // copies into channelIds.
                val channelIds= ArrayList<String>()
                channelIds.add(channelName)
                build.items = channelIds
            }
            // With a null build, the config carries only prdId, and its position id, name,
            // channels and session id stay null.
            val config = buildContentConfig(build)
            // The tracking event is sent with the same config before the widget is requested, so
            // it goes out even if building later fails.
            EventTracker.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContentConfig(config).send()
            PangleContentADHelper.instance.buildNewsOneTabWidget(context, channelName, config, callback)
        }
    }

    override fun requestDramas(
        activity: Context,
        dramaIds: List<Long>,
        callback: OneArgCallback<List<DramaBasic?>, Unit>
    ) {
        PangleContentADHelper.instance.requestDramas(activity, dramaIds, callback)
    }

    override fun getPersonRec(): Boolean {
        // Personal recommendation state is read straight from DPUpdate, not through the helper;
        // setPersonalRec writes the same setting.
        return DPUpdate.getPersonRec()
    }

    override fun releaseDrama() {
        PangleContentADHelper.instance.releaseDramaLoader()
    }

    override fun createDramaDetail(
        activity: Context,
        drama: DramaBasic,
        p2: Int,
        p3: Int,
        listener: View.OnClickListener?,
        eventAdapter: DramaEventAdapter,
        callback: OneArgCallback<DramaIndexWidget, Unit>
    ) {
        PangleContentADHelper.instance.createDramaDetail(activity, drama, p2, p3, listener, eventAdapter, callback)
    }

    override fun requestDramaPage(
        activity: Context,
        p2: Long,
        p3: Int,
        p4: Int,
        callback: OneArgCallback<List<DramaChannel?>, Unit>
    ) {
        PangleContentADHelper.instance.requestDramaPage(activity, p2, p3, p4, callback)
    }

    override fun buildNewsTabsWidget(
        context: Context?,
        kv: KeyValuePair2?,
        callback: OneArgCallback<Fragment, Unit>?
    ) {
        // Unlike the one-tab variant, no channel name is needed, so only context and callback are
        // checked.
        if (null != context && null != callback){
            if(null != kv){
                // The items are reset to an empty list, so config.channelIds ends up empty, not
                // null and not the caller's list; a null kv still gives null channelIds.
                kv.items = ArrayList()
            }
            val config = buildContentConfig(kv)
            EventTracker.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContentConfig(config).send()
            PangleContentADHelper.instance.buildNewsTabsWidget(context,config, callback)
        }
    }

    /**
     * The fields map one to one: key becomes contentPosId, value becomes contentPosName, items
     * becomes channelIds, and name becomes the session id, while prdId always comes from
     * ApiKeys.environmentName. The input pair is read but not changed here.
     */
    private fun buildContentConfig(build: KeyValuePair2?):ContentConfig{
        val config = ContentConfig()
        config.contentPosId = build?.key
        config.contentPosName = build?.value
        config.prdId = ApiKeys.environmentName
        config.channelIds = build?.items
        config.setSessionId(build?.name)
        return config
    }

    override fun releaseCache() {
        PangleContentADHelper.instance.releaseCache()
    }

    override fun showFragment(
        fragment: Fragment,
        FROM_PENDANT: Boolean,
        requestCode: Int
    ) {
        // The launcher is created and launched at once, with the flag and request code passed
        // through as given.
        FragmentLauncher.create(fragment, FROM_PENDANT, requestCode).launch()
    }

    override fun requestDramaInfos(
        activity: Context,
        p1: Long,
        infoIds: List<Long>,
        callback: OneArgCallback<List<DramaChannel?>, Unit>?
    ) {
        PangleContentADHelper.instance.requestDramaInfos(activity, p1, infoIds, callback)
    }

    override fun requestAllDramaPage(
        activity: Context,
        p1: Int,
        p2: Int,
        callback: OneArgCallback<List<DramaBasic?>, Unit>
    ) {
        PangleContentADHelper.instance.requestAllDramaPage(activity,p1,p2,callback)
    }

    override fun buildDrawWidget(
        context: Context?,
        disableExtra: Boolean,
        enterChannelType: Int,
        callbackAdapter: NativeAdController,
        callback: TwoArgCallback<Fragment, NativeAdController.Lifecycle2, Unit>?
    ) {
        // When context or callback is null, the request is dropped without notice; callbackAdapter
        // is a non-null parameter and needs no check.
        if(null != context && null != callback){

            PangleContentADHelper.instance.buildDrawWidget(context,disableExtra,enterChannelType,callbackAdapter,callback)
        }
    }

    override fun requestAllDrama(
        context: Context,
        callback: OneArgCallback<List<DramaBasic?>, Unit>
    ) {
        PangleContentADHelper.instance.requestAllDrama(context, callback)
    }

    override fun getDramaSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun loadDramaRange(
        context: Context,
        dramaId: Long,
        p2: Long,
        callback: OneArgCallback<DramaChannel?, Unit>?
    ) {
        PangleContentADHelper.instance.loadDramaRange(context, dramaId, p2, callback)
    }

    /**
     * onContentReady ignores both arguments and has no effect.
     */
    override fun onContentReady(context: Context?, contentPosId: Long) {

    }

    override fun setPersonalRec(enable: Boolean) {
        DPUpdate.setPersonalRec(enable)
    }


    override fun requestNewsTabs(context: Context?, kv: KeyValuePair?, callback: Callback2<List<String>, Unit>?) {
        if (null != context && null != callback) {
            // Only kv.key is used, as the content position id. A null channel list becomes an
            // empty list, and the loaded source is discarded, so the callback receives channel
            // names only.
            requestContent(context, kv?.key) { _, channels -> callback.invoke(channels ?: emptyList()) }
        }
    }

    override fun requestNewsFragment(
        context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, source: Int,
        callback: TwoArgCallback<Fragment, Runnable, Unit>?
    ) {
        if (null != context && null != channel && null != callback) {
            // The fragment for the requested channel comes from the source that the content SDK
            // delivers once loading succeeds.
            requestContent(context, contentPosId) { provider, _ ->
                val fragment = provider.getFragment(channel)
                // The first preparation uses the caller's needRefresh.
                prepareFragment(fragment, needRefresh, source)
                // The Runnable handed back reruns prepareFragment with needRefresh forced to true,
                // so the caller can reload the same fragment later without requesting it again.
                callback.invoke(fragment, Runnable { prepareFragment(fragment, true, source) })
            }
        }
    }

    override fun prepareFragment(fragment: Fragment, needRefresh: Boolean, source: Int) {
        // Data is requested only when needRefresh is true and the fragment implements
        // CpuAdProvider; for any other fragment, or with needRefresh false, the call does nothing.
        // The source argument is not read.
        if (needRefresh && fragment is CpuAdProvider) {
            fragment.requestData()
        }
    }

    /** The content SDK loads the config of [contentPosId] and answers with its source and channels. */
    private fun requestContent(context: Context, contentPosId: String?, onLoaded: (ContentSource2, List<String>?) -> Unit) {
        // contentPosId may be null and is passed to CacheConfig.newBuilder as it stands. The
        // LoadCallback relays a successful load to onLoaded, and an error report produces no call
        // to onLoaded.
        val cacheConfig = CacheConfig.newBuilder(contentPosId).setRenderer(object : LoadCallback {
            override fun onLoaded(provider: ContentSource2, plans: List<String>?) {
                onLoaded(provider, plans)
            }

            override fun onLoadedError(msg: String?) {
            }
        }).build()
        // The load is started through ContentSdk.getInstance().showAppOpenAd with the built cache
        // config, and onLoaded runs only once the SDK calls the callback back.
        ContentSdk.getInstance().showAppOpenAd(context, cacheConfig)
    }
}
