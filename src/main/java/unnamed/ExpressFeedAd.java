/*
 * Requests a single express draw-feed ad from the ad SDK, renders it, and places its view in the
 * container held by the ad state. buildAdSlot sizes the request from that container, or from the
 * screen if needed, and serves both the bidding token and the actual load. onLoadReady loads
 * asynchronously, keeps the first returned ad in expressAd, routes click, show and render events
 * to the inherited adListener, then starts rendering; success is reported only after rendering
 * succeeds. doShow attaches the rendered view, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressFeedAd extends CsjBiddingLoader {


    public TTNativeExpressAd expressAd;

    public ExpressFeedAd(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem mPositionConfigItem, AdListener3 callback, AdState mAdContainerManager, String parentTag) {
        super(context, adProviderBase, mPositionConfigItem, callback, mAdContainerManager, parentTag);
    }

    /**
     * These static helpers let the anonymous SDK listeners below reach inherited state; several
     * return the same adListener or logTag field and differ only in which callback uses them.
     */
    public static void finishAfterError(ExpressFeedAd ad) {
        ad.markLoadFailed();
    }

    public static AdListener3 getLoadListener(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getShowListener(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static String getSlotTag(ExpressFeedAd ad) {
        return ad.logTag;
    }

    public static void setErrorMessage(ExpressFeedAd ad, String message) {
        ad.reportLoadFailure(message);
    }

    public static AdListener3 getLoadedListener(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static void setRenderErrorMessage(ExpressFeedAd ad, String message) {
        ad.reportLoadFailure(message);
    }

    public static void finishNoFill(ExpressFeedAd ad) {
        ad.markLoadFailed();
    }

    public static String getRenderTag(ExpressFeedAd ad) {
        return ad.logTag;
    }

    public static AdListener3 getShowCallback(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getClickCallback(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static void finishRenderError(ExpressFeedAd ad) {
        ad.markLoadFailed();
    }

    public static AdListener3 getClickListener(ExpressFeedAd ad) {
        return ad.adListener;
    }

    /**
     * Returns whatever reflectExtraInfo reads, so it needs expressAd to have been set by a
     * successful load and passes on any exception from the reflection chain.
     */
    @Override
    public Object loadRawData() throws Throwable {
        return reflectExtraInfo();
    }

    @Override
    public void destroy() {
        // The parent is destroyed first, then the SDK ad is released and the field cleared, so a
        // later destroy or doShow finds null and does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }


    /**
     * The container size is used only when both sides are positive; a 1080x0 container that is not
     * laid out yet falls back to the full app screen for both, so width and height always come
     * from the same source.
     */
    public AdSlot buildAdSlot() {
        int expressWidth = ScreenUtils.getAppScreenWidth();
        int expressHeight = ScreenUtils.getAppScreenHeight();
        if (adState != null) {
            ViewGroup adContainer = adState.getContainer();
            if (adContainer != null) {
                int containerWidth = adContainer.getWidth();
                int containerHeight = adContainer.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    expressWidth = containerWidth;
                    expressHeight = containerHeight;
                }
            }
        }

        // The express size goes through FloatConverter.roundFloat while the image size takes the
        // raw ints; the ad count of 1 matches onLoadReady keeping only the first ad.
        AdSlot.Builder mBuilder = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(FloatConverter.roundFloat(expressWidth), FloatConverter.roundFloat(expressHeight))//期望模板广告view的size,单位dp
                .setImageAcceptedSize(expressWidth, expressHeight)//这个参数设置即可，不影响模板广告的size
                .setOrientation(1);//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL

        // A bid token is attached only when non-empty, so a plain request carries none; inherited
        // preload parameters are added last, just before build.
        if (!TextUtils.isEmpty(bidToken)) {
            mBuilder.withBid(bidToken);
        }
        applyPreloadParams(mBuilder);
        return mBuilder.build();
    }


    @Override
    public String getBidToken() {
        // A new slot is built on every call, so the token reflects the container size at that
        // moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
    }

    @Override
    public void onLoadReady() {
        // The slot is built again here, so the load uses the container size at load time rather
        // than the size seen when the token was made.
        AdSlot mAdSlot = buildAdSlot();
        //请求广告，异步
        getAdNative().loadExpressDrawFeedAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as no fill: the load is marked failed and no message
                // text is reported.
                if (ads == null || ads.size() == 0) {
                    finishNoFill(ExpressFeedAd.this);
                    return;
                }
                // Media extra info is applied before the listeners are set and before render is
                // called.
                expressAd = ads.get(0);
                applyConfigMap(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);

                expressAd.setDownloadListener(new AppDownloadListener(ExpressFeedAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Each forwarding callback checks adListener for null first, because no
                        // listener may be attached.
                        if (getClickListener(ExpressFeedAd.this) != null) {
                            getClickCallback(ExpressFeedAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (getShowListener(ExpressFeedAd.this) != null) {
                            getShowCallback(ExpressFeedAd.this).onAdExpired();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // After logging, the load is marked failed and the code and message are
                        // reported as the failure text, so onAdLoaded is never called for this ad.
                        AdLogger.error(getRenderTag(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        finishRenderError(ExpressFeedAd.this);
                        setRenderErrorMessage(ExpressFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Success is reported here, after rendering, not when the SDK returns the
                        // ad list.
                        if (getLoadListener(ExpressFeedAd.this) != null) {
                            getLoadedListener(ExpressFeedAd.this).onAdLoaded();
                        }
                    }
                });
                //调用render方法后sdk才会开始渲染广告
                expressAd.render();
            }

            @Override
            public void onError(int code, String message) {
                // The error code and message are logged and recorded as the failure text before
                // the load is marked failed.
                AdLogger.error(getSlotTag(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(ExpressFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                finishAfterError(ExpressFeedAd.this);
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        // 广告视图尚未加入任何容器时才放入当前容器
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && adState != null && adState.getContainer() != null) {
            adState.getContainer().addView(expressAd.getExpressAdView());
        }
    }

    /**
     * Reads a field of expressAd, then a field of that value, then calls a method on the result
     * and casts it to JSONObject; a null expressAd, a missing member or a result of another type
     * throws.
     */
    public JSONObject reflectExtraInfo() throws Throwable {
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

}
