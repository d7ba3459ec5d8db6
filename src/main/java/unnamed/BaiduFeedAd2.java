/*
 * Loads one native feed ad through BaiduNativeManager, keeps the first response, and hands it to
 * the show and bidding paths. The manager is created once with this loader's codeId. On a
 * successful callback, nativeResponse is stored and wrapped in a BaiduNativeAd2 that becomes
 * adController, and the listener is told the ad loaded. Empty results, no-ad results and failures
 * are each reported and marked as a failed load. loadAd must succeed before showAd has a
 * controller to bind, before loadRawData has a response to read, and before either bidding report
 * reaches the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends BaseSdkAdLoader {

    /**
     * Built once in the constructor and reused by every loadAd call, so each load asks for the
     * same codeId.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad and null until then; loadRawData, the onAdExpired handler in
     * showAd, and reportBiddingFail all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdProviderBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adCallback2, AdState adConfig, String str) {
        super(context, adRequest, positionConfigItem, adCallback2, adConfig, str);
        // this.codeId is read after super(...) returns, so the base constructor must have set it
        // already.
        this.nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to the base loader and returns its answer unchanged.
        boolean enabled = super.isEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030263L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same constant is returned on every call, whatever the loaded response holds.
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030263L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parameters come from the base class builder, so any request options set there apply to
        // this feed request.
        RequestParameters parameters = createRequestBuilder().build();
        // The app sid is read from AppCore config on every load and set before loadFeedAd, so a
        // sid changed in config is used by the next request.
        this.nativeManager.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list gets the same handling as onNoAd: it is reported as a load
                // failure and marked failed, and neither adController nor nativeResponse is
                // changed.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd2.this.reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.this.markLoadFailed();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715683030261L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept. For a list of three, entries 1 and 2 are
                // dropped.
                BaiduFeedAd2.this.nativeResponse = list.get(0);
                // The eCPM level is converted by parsePrice and passed to updateEcpm only when
                // isLoaded() returns true. Otherwise the price recorded on the base loader is left
                // as it was.
                if (BaiduFeedAd2.this.isLoaded()) {
                    BaiduFeedAd2.this.updateEcpm(BaiduFeedAd2.this.parsePrice(BaiduFeedAd2.this.nativeResponse.getECPMLevel()));
                }
                // The controller is built after nativeResponse is assigned, so it wraps this
                // response. It gets the current adListener, which showAd later replaces.
                BaiduFeedAd2.this.adController = new BaiduNativeAd2(BaiduFeedAd2.this.context, BaiduFeedAd2.this.nativeResponse, BaiduFeedAd2.this.adListener);
                // A null listener is allowed. The controller is still stored, and only the
                // notification is skipped.
                if (BaiduFeedAd2.this.adListener != null) {
                    BaiduFeedAd2.this.adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030261L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error code, a decoded separator and the SDK message are joined into one
                // string, which is both logged and passed to reportLoadFailure. For example, code
                // 40 and message m give 40, then the separator, then m.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger4.error(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd2.this.reportLoadFailure(str2);
                BaiduFeedAd2.this.markLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030261L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030261L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // This is built the same way as in onNoAd, so both failure callbacks report in one
                // format and end in markLoadFailed.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger4.error(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd2.this.reportLoadFailure(str2);
                BaiduFeedAd2.this.markLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030261L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030261L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.error(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030261L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030262L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is named by a decoded string and read by reflection from the stored response,
        // so it depends on onNativeLoad having stored one. Any reflection failure reaches the
        // caller, as the throws clause allows.
        Object rawData = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030262L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no controller, binding is skipped, but doShow still runs below.
        if (this.adController != null) {
            // The controller was built with the loader's context, so a BaiduNativeAd2 is switched
            // to the showing activity. Other controller types keep their context.
            if (this.adController instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) this.adController).setContext(activity);
            }
            // This replaces the listener the controller received at load time with a
            // CompositeAdListener that wraps the same adListener plus a null second argument.
            this.adController.setAdListener(new CompositeAdListener(this.adListener, null) {

                @Override
                public void onAdExpired() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The super call runs CompositeAdListener's own onAdExpired handling before
                    // the bidding step that follows.
                    super.onAdExpired();
                    // Bidding success is sent only when isLoaded() is true and a response exists,
                    // and it echoes the response's own eCPM level back to it.
                    if (BaiduFeedAd2.this.isLoaded()) {
                        if (BaiduFeedAd2.this.nativeResponse != null) {
                            Logger4.debugChunks(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppCore.getAppConfig().getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.nativeResponse.getECPMLevel());
                            BaiduFeedAd2.this.nativeResponse.biddingSuccess(BaiduFeedAd2.this.nativeResponse.getECPMLevel());
                        }
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715683030262L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // This runs whether or not a controller was bound above.
        doShow(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030263L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base report runs first. The SDK is notified afterwards, and only if a response was
        // loaded.
        super.reportBiddingFail(adLoader);
        if (this.nativeResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap buildBidResultMap = buildBidResultMap(adLoader);
            Logger4.debugChunks(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppCore.getAppConfig().getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildBidResultMap.toString());
            // The price status and the result map come from the base class helpers. The map is
            // built from the adLoader passed in, and the SDK receives the same values that were
            // logged.
            this.nativeResponse.biddingFail(priceStatus, buildBidResultMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030263L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
