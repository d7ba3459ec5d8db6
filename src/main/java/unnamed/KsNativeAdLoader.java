/*
 * Loads one native ad through the KsAdSDK library for a bidding adapter. onLoadReady defers
 * requestNativeAd through runWhenReady. The asynchronous callback either stores the first returned
 * ad, wraps it as the adController and tells the listener, or marks the load failed and reports a
 * message. The static accessors taking $this are what the anonymous listener calls to reach this
 * loader's fields and methods. loadRawData works only after a successful load has set nativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBiddingAdapter {

    /**
     * This field is null until a non-empty load arrives. It is written only through setNativeAd.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adListener, AdState adState, String positionId) {
        super(context, adProviderBase, positionConfig, adListener, adState, positionId);
    }

    //请求信息流广告数据
    private void requestNativeAd() {
        long s = System.currentTimeMillis();
        // The request is asynchronous. This method returns right after issuing it, and the outcome
        // arrives in one of the two callbacks below.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                LogUtils.info(getPositionKey(KsNativeAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The state is marked failed before the failure is reported, and the empty-result
                // branch keeps the same order.
                finishLoadingOnError(KsNativeAdLoader.this);
                // The message joins the numeric error code and the SDK's text with a decoded
                // separator.
                failWith(KsNativeAdLoader.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                long now = System.currentTimeMillis();
                if (now - start > 1715683031261L) System.out.println(now - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
                long start = System.currentTimeMillis();
                // Only the first ad is used. A null list, an empty list or a null first element
                // all take the failure branch.
                if (ksNativeAds != null && !ksNativeAds.isEmpty() && ksNativeAds.get(0) != null) {
                    KsNativeAd ksNativeAd = ksNativeAds.get(0);
                    setNativeAd(KsNativeAdLoader.this, ksNativeAd);
                    // The extra data is read back through the accessor, so the ad must be stored
                    // first.
                    setExtraData(getNativeAd(KsNativeAdLoader.this).getMediaExtraInfo());
                    // The wrapper shares this loader's listener and becomes adController before
                    // onAdLoaded fires, so it is already in place when the listener is told.
                    setAdResult(KsNativeAdLoader.this, new NativeAdWrapper2(getNativeAd(KsNativeAdLoader.this), getAdListener(KsNativeAdLoader.this)));
                    // This line checks one accessor and calls through another, but both return the
                    // same adListener field.
                    if (getAdCallback(KsNativeAdLoader.this) != null) {
                        getAdCallbackRef(KsNativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    finishLoadingOnEmpty(KsNativeAdLoader.this);
                    failWithMessage(KsNativeAdLoader.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                long now = System.currentTimeMillis();
                if (now - start > 1715683031261L) System.out.println(now - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Each of these static helpers reads or writes a single field, or delegates one call, on the
     * given instance.
     */
    public static KsNativeAd getNativeAd(KsNativeAdLoader $this) {
        long s = System.currentTimeMillis();
        KsNativeAd out = $this.nativeAd;
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    public static void failWith(KsNativeAdLoader $this, String message) {
        long s = System.currentTimeMillis();
        $this.reportLoadFailure(message);
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static AdListener3 getAdCallback(KsNativeAdLoader $this) {
        long s = System.currentTimeMillis();
        AdListener3 out = $this.adListener;
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    /**
     * The method returns the value it stored, like an assignment expression.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader $this, KsNativeAd ad) {
        long s = System.currentTimeMillis();
        $this.nativeAd = ad;
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return ad;
    }

    public static NativeAdController2 setAdResult(KsNativeAdLoader $this, NativeAdController2 result) {
        long s = System.currentTimeMillis();
        $this.adController = result;
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    public static void failWithMessage(KsNativeAdLoader $this, String message) {
        long s = System.currentTimeMillis();
        $this.reportLoadFailure(message);
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static AdListener3 getAdCallbackRef(KsNativeAdLoader $this) {
        long s = System.currentTimeMillis();
        AdListener3 out = $this.adListener;
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    public static AdListener3 getAdListener(KsNativeAdLoader $this) {
        long s = System.currentTimeMillis();
        AdListener3 out = $this.adListener;
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    /**
     * The error path and the empty path each have their own helper, but both end in
     * markLoadFailed.
     */
    public static void finishLoadingOnError(KsNativeAdLoader $this) {
        long s = System.currentTimeMillis();
        $this.markLoadFailed();
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void finishLoadingOnEmpty(KsNativeAdLoader $this) {
        long s = System.currentTimeMillis();
        $this.markLoadFailed();
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String getPositionKey(KsNativeAdLoader $this) {
        long s = System.currentTimeMillis();
        String out = $this.positionId;
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long s = System.currentTimeMillis();
        // getDeclaredField searches only the ad's runtime class, not its superclasses.
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(nativeAd);
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adInfo;
    }

    @Override
    public void onLoadReady() {
        long s = System.currentTimeMillis();
        // The request is not sent here but handed to runWhenReady, which decides when
        // requestNativeAd runs.
        runWhenReady(() -> requestNativeAd());
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public boolean isBiddingEnabled() {
        long s = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Bidding is always on for this loader.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long s = System.currentTimeMillis();
        // Showing here only marks the ad used, and nothing is rendered in this method.
        markUsed();
        long now = System.currentTimeMillis();
        if (now - s > 1715683031261L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
