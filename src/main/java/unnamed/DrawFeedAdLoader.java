/*
 * Loads one Draw Feed ad through TTAdSdk and exposes it to the shared bidding loader base.
 * onLoadReady requests ads for the slot from buildAdSlot. On success it keeps the first ad,
 * applies its media extra info, wraps it in a NativeRenderer as adController and notifies
 * adListener. An empty result or an SDK error marks the load failed and reports it. getBidToken
 * asks the SDK for a bidding token for the same kind of slot, and loadRawData reaches into the
 * stored ad by reflection to return a JSONObject. wrapResult puts in a VideoDrawAdView when a
 * container is available, doShow attaches the Activity and marks the ad used, and destroy releases
 * the ad before the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲Draw Feed广告加载器。
 */
public class DrawFeedAdLoader extends CsjBiddingLoader {
    /**
     * Assigned only in onDrawFeedAdLoad and null until a load succeeds, so extractJsonFromAd,
     * loadRawData and doShow with a non-null Activity expect a successful load first.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdState adState, String adSubType) {
        super(context, adProvider, positionConfig, listener, adState, adSubType);
    }

    /**
     * Reads two nested fields and then calls a no-argument method by reflection, starting from
     * drawFeedAd, and casts the final value to JSONObject. A missing member or a value of another
     * type makes this throw to the caller.
     */
    public JSONObject extractJsonFromAd() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object innerObject = ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedObject = ReflectUtils.reflect(innerObject).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object methodResult = ReflectUtils.reflect(nestedObject).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // A null method result passes the cast and is returned as null.
        JSONObject result = (JSONObject) methodResult;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to extractJsonFromAd, and any reflection failure propagates out of this method
        // unchanged.
        JSONObject rawData = extractJsonFromAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Null when no ad was loaded or the load failed. The SDK ad is destroyed before
        // super.destroy, so the base cleanup runs after the ad itself is released.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }

        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds its slot through the same buildAdSlot that onLoadReady uses, so the token and the
        // later load describe the same request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = getAdNative();
        // The request is asynchronous: this method returns at once and the outcome arrives later
        // in one of the listener callbacks below.
        adNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long callbackStart = System.currentTimeMillis();
                // A null or empty list is treated as a failure. When several ads arrive only index
                // 0 is kept, so a list of three stores the first and drops the other two.
                if (ads != null && !ads.isEmpty()) {
                    drawFeedAd = ads.get(0);
                    // The media extra info is applied before the renderer is built and the
                    // listener notified, so the config is in place when onAdLoaded fires.
                    applyConfigMap(drawFeedAd.getMediaExtraInfo());

                    // 允许中断视频播放
                    drawFeedAd.setCanInterruptVideoPlay(true);
                    // adController is assigned before onAdLoaded so that a listener reacting to
                    // the load already finds a renderer.
                    adController = new NativeRenderer(drawFeedAd, adListener, DrawFeedAdLoader.this);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // The loader is marked failed before the failure is reported, so code reacting
                    // to the report sees the failed state.
                    markLoadFailed();
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715683030481L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                long callbackStart = System.currentTimeMillis();
                markLoadFailed();
                // The report text joins the numeric error code, a constant string and the SDK
                // message.
                reportLoadFailure(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);

                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715683030481L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdConfig3 wrapResult(AdConfig3 view) {
        long startTime = System.currentTimeMillis();
        // The base class result comes first. A view that is already a VideoDrawAdView is returned
        // as is, so it is not wrapped twice.
        view = super.wrapResult(view);
        if (view instanceof VideoDrawAdView) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }

        // Without an adState or without a container the base view is returned unchanged.
        ViewGroup container = adState == null ? null : adState.getContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }

        // The base view is discarded and a new VideoDrawAdView is built on the container.
        view = new VideoDrawAdView(context, container);
        // Gradient colors come from adState.getSizes when non-null. A getPosition value of 0
        // leaves the text color at its default.
        if (adState.getSizes() != null) {
            ((VideoDrawAdView) view).setGradientColors(adState.getSizes());
        }
        if (adState.getPosition() != 0) {
            ((VideoDrawAdView) view).setTextColor(adState.getPosition());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 为下载类广告设置Activity。
     *
     * @param activity 传入的Activity
     */
    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null Activity skips the download binding, but the ad is still marked used below.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }

        markUsed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
