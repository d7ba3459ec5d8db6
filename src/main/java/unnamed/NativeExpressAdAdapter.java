/*
 * Loads and shows a Pangle template banner ad for a bidding loader. onLoadReady builds an AdSlot
 * sized to the host container, requests one banner express ad, keeps the first result in expressAd
 * and renders it. The render callbacks then report load success or failure to the listener. showAd
 * later adds the rendered view to that same container, and destroy releases the ad. buildAdSlot is
 * shared by loading and getBidToken, so the token and the request use the same slot parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * <p>Title: NativeExpressAdAdapter</p>
 * <p>Description: 穿山甲sdk模板Banner广告</p>
 */
public class NativeExpressAdAdapter extends CsjBiddingLoader {

    private TTNativeExpressAd expressAd;
    /**
     * Kept after loading so showAd can attach the same callbacks that were set before rendering.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressAdAdapter(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String logTag) {
        super(context, adProviderBase, positionConfigItem, adListener, adState, logTag);
    }

    /**
     * Accepted express height passed to the slot builder; it stays 0 unless a caller sets it
     * before building.
     */
    public int expressHeight = 0;

    @Override
    public Object loadRawData() throws Throwable {
        return reflectExtraInfo();
    }

    /**
     * 通过反射从广告对象内部读取额外信息
     */
    public JSONObject reflectExtraInfo() throws Throwable {
        // Walks two nested fields and then calls a method on the innermost object; this throws if
        // no ad has been loaded yet or the SDK object lacks those members.
        Object outerValue = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object innerValue = ReflectUtils.reflect(outerValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(innerValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public String getBidToken() {
        // Built from a fresh slot each time, so the token follows the current container width and
        // adm.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    @Override
    public void onLoadReady() {
        //adSlot 广告参数
        AdSlot adSlot = this.buildAdSlot();

        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure text is the numeric code, a decoded separator and the SDK message
                // joined together.
                reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                markLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without marking failure or notifying the
                // listener.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                //获取到广告数据
                expressAd = ads.get(0);
                // Only the first ad is kept, because the slot requests a count of one.
                applyConfigMap(expressAd.getMediaExtraInfo());
                //广告下载监听
                expressAd.setDownloadListener(new AppDownloadListener(NativeExpressAdAdapter.this));

                //广告事件
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // The ad is marked used as soon as it is displayed.
                        markUsed();
                        if (adListener != null) {
                            adListener.onAdExpired();
                        }
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is handled as a failed load, because success is only
                        // reported after rendering.
                        markLoadFailed();
                        AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            // Success is reported here, after rendering, not when the ad data
                            // arrives.
                            adListener.onAdLoaded();
                        }
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);

                // Rendering leads to either onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    /**
     * 构建AdSlot
     */
    public AdSlot buildAdSlot() {
        AdSlot adSlot;
        // The default of 320 holds when there is no container or its inner width is not positive,
        // e.g. before layout. For a width of 1080 with 24 padding on each side, 1032 is rounded
        // and used instead.
        int adWidth = 320;
        if (adState != null && adState.getContainer() != null) {
            ViewGroup container = adState.getContainer();
            int width = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (width > 0) {
                adWidth = FloatConverter.roundFloat(width);
            }
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, this.expressHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty adm attaches the bid response, so the request loads that bid.
        if (!TextUtils.isEmpty(adm)) {
            adSlotBuilder.withBid(adm);
        }
        applyPreloadParams(adSlotBuilder);
        adSlot = adSlotBuilder.build();
        return adSlot;
    }

    /**
     * Returns early with no ad, with no container, or when the ad view already has a parent, which
     * stops a second add of a view that is already shown.
     */
    @Override
    public void showAd(Activity activity) {
        //广告安全校验
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null || adState == null || adState.getContainer() == null) {
            return;
        }
        //重新绑定下载监听
        expressAd.setDownloadListener(new AppDownloadListener(this));
        // The stored listener is attached again so that show and click events still reach
        // adListener.
        expressAd.setExpressInteractionListener(interactionListener);
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (expressAd != null) {
                    // Choosing a dislike option removes the banner view and reports the ad as
                    // closed.
                    ViewUtils.detachView(expressAd.getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onShow() {
            }
        });
        // Adds the view to the same container whose width sized the slot.
        adState.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field makes a later showAd return early.
            expressAd = null;
        }
    }
}
