/*
 * Creates news feed fragments through the DPSdk factory and wraps the SDK callbacks so that
 * ContentConfig-tagged tracking events are sent. Each create method builds a DPWidgetNewsParams,
 * plugs in a ConfigNewsListener around a plain delegate, takes the fragment, then sends one event
 * for the call. The wrappers forward callbacks to their delegate and add events at refresh, item
 * click and ad show. The four empty classes at the end serve as delegates or as the ad listener,
 * so calls reaching them get only base-class behaviour.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsTabFactory {

    /**
     * Multi-tab feed: only the news callbacks are wrapped, and ads go straight to
     * PassThroughAdListener, so no ad-show event is sent for fragments built here.
     */
    fun createNewsTabs2(config: ContentConfig): Fragment {
        // obtain() starts a fresh builder on each call, so each fragment gets its own listener
        // instances and its own first-refresh flag.
        val fragment = DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(
                    ConfigNewsListener(config, DefaultNewsListener())
                )
                .adListener(PassThroughAdListener())
        ).fragment
        // Sent once per call, after creation but before the fragment is returned, so it marks a
        // fragment built, not one shown.
        EventTracker
            .newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContentConfig(config)
            .send()
        return fragment
    }

    /**
     * Single-channel feed: the same config object goes to both wrappers, so a sourceId written by
     * ConfigAdListener on ad show is also on the config the news listener passes with its later
     * events.
     */
    fun createNewsOneTab2(channel: String, config: ContentConfig): Fragment {
        val fragment = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain()
                .channelCategory(channel) // 切换频道
                .showRefreshAnim(true)
                .listener(
                    ConfigNewsListener(config, FallbackNewsListener())
                )
                .adListener(ConfigAdListener(config, EmptyAdListener()))
        ).fragment

        EventTracker
            .newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContentConfig(config)
            .send()
        return fragment
    }

    /**
     * 实现IDPAdListener：
     * 1. 把广告回调转发给 delegate（onDPAdRequest 除外）
     * 2. 广告展示时上报统计
     */
    class ConfigAdListener(var config: ContentConfig, var delegate: IDPAdListener) : IDPAdListener() {
        override fun onDPAdFillFail(params: MutableMap<String, Any>?) {
            // In the forwarding overrides the base implementation runs before the delegate, so the
            // wrapped listener is called after the SDK base class has handled the callback.
            super.onDPAdFillFail(params)
            delegate.onDPAdFillFail(params)
            if (params != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
            }
        }

        override fun onDPAdRequest(params: MutableMap<String, Any>?) {
            super.onDPAdRequest(params)
            if (params != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
            }
        }

        override fun onDPAdPlayStart(params: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(params)
            delegate.onDPAdPlayStart(params)
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, params: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(code, msg, params)
            delegate.onDPAdRequestFail(code, msg, params)
            if (params != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdRequestSuccess(params: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(params)
            delegate.onDPAdRequestSuccess(params)
            if (params != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
            }
        }

        override fun onDPAdShow(params: MutableMap<String, Any>?) {
            super.onDPAdShow(params)
            delegate.onDPAdShow(params)
            // Every ad show sends an event, and the config is modified in place first rather than
            // copied.
            EventTracker.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContentConfig(config.apply {
                    // The value under the decoded key becomes sourceId only when it is a String;
                    // null params, a missing key or another type leave the sourceId from an
                    // earlier ad in place.
                    params?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                        if (it is String) sourceId = it
                    }
                })
                .send()
        }

        override fun onDPAdPlayPause(params: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(params)
            delegate.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayContinue(params: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(params)
            delegate.onDPAdPlayContinue(params)
        }

        override fun onDPAdPlayComplete(params: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(params)
            delegate.onDPAdPlayComplete(params)
        }

        override fun onDPAdClicked(params: MutableMap<String, Any>?) {
            super.onDPAdClicked(params)
            delegate.onDPAdClicked(params)
        }
    }

    /**
     * Forwards every callback it overrides except share to the delegate, never calling super, and
     * adds tracking on the first refresh finish and on each item click.
     */
    class ConfigNewsListener(var config: ContentConfig, var delegate: IDPNewsListener) : IDPNewsListener() {
        /**
         * The flag belongs to one instance, and each create call builds a new listener, so the
         * refresh event fires once per fragment.
         */
        private var firstRefresh = true
        override fun onDPNewsOtherA(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherA(params)
        }

        /**
         * The delegate's id list, null included, is returned unchanged, so filtering is decided
         * entirely by the delegate.
         */
        override fun onDPNewsFilter(params: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(params)
        }

        override fun onDPNewsLike(
            params: Map<String, Any>?,
            data: IDPNativeData?
        ) {
            delegate.onDPNewsLike(params, data)
        }

        override fun onDPNewsFavor(
            params: Map<String, Any>?,
            data: IDPNativeData?
        ) {
            delegate.onDPNewsFavor(params, data)
        }

        /**
         * Share is handled here and never reaches the delegate: two values read from params under
         * decoded keys go to AppHelper.shareText, the first-read one as the second argument. The
         * method returns true for every input, including null params.
         */
        override fun onDPNewsClickShare(params: MutableMap<String, Any>?): Boolean {
            if (params != null) {
                // A non-String value makes a cast throw; the empty catch absorbs it, so nothing is
                // shared and the method still returns normally.
                try {
                    val content = params[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppHelper.shareText(
                        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?,
                        content as String?
                    )
                } catch (e: Exception) {}
            }
            return true
        }

        override fun onDPStickView(
            context: Context,
            container: ViewGroup?
        ): View? {
            return delegate.onDPStickView(context, container)
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRefreshFinish() {
            // The flag is cleared before the event is sent, so later refreshes of this instance
            // never send it again.
            if (firstRefresh) {
                firstRefresh = false
                EventTracker.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setContentConfig(config)
                    .send()
            }
            // The delegate hears every refresh finish, first or not, after any event.
            delegate.onDPRefreshFinish()
        }

        override fun onDPNewsScrollTop(params: MutableMap<String, Any>?) {
            delegate.onDPNewsScrollTop(params)
        }

        override fun onDPNewsItemClick(params: Map<String, Any>?) {
            EventTracker.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContentConfig(config)
                .send()
            // An event is sent on every click, and ActivityTimeTracker receives this config before
            // the delegate is called, so it is already set while the delegate handles the click.
            ActivityTimeTracker.setConfig(config)
            delegate.onDPNewsItemClick(params)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsDetailEnter(params: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailEnter(params)
        }

        override fun onDPNewsDetailExit(params: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExit(params)
        }

        override fun onDPNewsDetailExitOnce(params: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(params)
        }

        override fun onDPVideoOver(params: Map<String, Any>?) {
            delegate.onDPVideoOver(params)
        }

        override fun onDPVideoPlay(params: Map<String, Any>?) {
            delegate.onDPVideoPlay(params)
        }

        override fun onDPVideoPause(params: Map<String, Any>?) {
            delegate.onDPVideoPause(params)
        }

        override fun onDPVideoContinue(params: Map<String, Any>?) {
            delegate.onDPVideoContinue(params)
        }

        override fun onDPNewsOtherB(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherB(params)
        }

        override fun onDPNewsOtherC(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherC(params)
        }

        override fun onDPNewsOtherD(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherD(params)
        }

        override fun onDPNewsOtherE(params: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherE(params)
        }

        override fun onDPNewsVideoDetailOrientation(params: MutableMap<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(params)
        }

        override fun onDPRelatedNewsClick(params: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(params)
        }
    }

    /**
     * These four classes override nothing, so every callback passed to them gets only the default
     * behaviour of IDPNewsListener or IDPAdListener.
     */
    class FallbackNewsListener : IDPNewsListener() {}

    class DefaultNewsListener : IDPNewsListener() {}

    class PassThroughAdListener : IDPAdListener() {}

    class EmptyAdListener : IDPAdListener() {}
}
