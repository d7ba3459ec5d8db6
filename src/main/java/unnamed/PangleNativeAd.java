/*
 * Loads and holds one native ad through the TTAdSdk library inside the CsjBiddingLoader flow.
 * onLoadReady builds an AdSlot and requests native ads. On success the listener stores the first
 * ad in nativeAd, passes its media extra info to applyConfigMap, wraps it in a NativeRenderer
 * stored as adController, and calls onAdLoaded on adListener. Errors and empty results call
 * markLoadFailed and then reportLoadFailure. getBidToken and loadRawData serve bidding.
 * loadRawData reads bid data from the loaded ad, so onNativeAdLoad must have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleNativeAd extends CsjBiddingLoader {

    /**
     * Holds the ad from the last successful load. It is null until onNativeAdLoad stores one, and
     * destroy and readBidExtra both read it.
     */
    private TTNativeAd nativeAd;

    /**
     * Passes every argument unchanged to CsjBiddingLoader; no load starts here.
     */
    public PangleNativeAd(Context ctx, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem placementConfig, AdListener3 callback, AdState state, String positionKey) {
        super(ctx, adProvider, placementConfig, callback, state, positionKey);
    }

    @Override
    public void destroy() {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        // The null check covers destroy being called before any load or after a failed one. The
        // SDK ad is released first, and then the base class cleanup runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        elapsedTime = System.currentTimeMillis() - started;
        // Every method uses this timing pattern. The milliseconds since started are printed to
        // System.out with a decoded suffix, but only when they exceed the long constant.
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadReady() {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        // getBidToken uses the same builder, so the load and the bid token share code id, image
        // size, ad type and bid.
        AdSlot slot = buildAdSlot();
        // The outcome of the load is handled only in the two listener callbacks below.
        getAdNative().loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long started;
                long elapsedTime;
                started = System.currentTimeMillis();
                // Error path: the base state is marked failed before the failure is reported. The
                // SDK code and message are joined by a decoded separator, so code 40006 yields
                // 40006, then the separator, then the message.
                clearAdState(PangleNativeAd.this);
                reportError(PangleNativeAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                elapsedTime = System.currentTimeMillis() - started;
                if (elapsedTime > 1715683030465L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long started;
                long elapsedTime;
                started = System.currentTimeMillis();
                // A null or empty list counts as no fill. It makes the same two base calls as
                // onError, but the report carries a fixed decoded message instead of an SDK code.
                if (ads == null || ads.isEmpty()) {
                    resetAd(PangleNativeAd.this);
                    reportNoFill(PangleNativeAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    elapsedTime = System.currentTimeMillis() - started;
                    if (elapsedTime > 1715683030465L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept, which matches the slot's setAdCount(1).
                setNativeAd(PangleNativeAd.this, ads.get(0));
                // The stored ad is read back through the static accessor. Its media extra map
                // reaches applyConfigMap before the renderer is created.
                applyConfigMap(PangleNativeAd.getNativeAd(PangleNativeAd.this).getMediaExtraInfo());
                // The renderer receives the ad, adListener and this loader, and is stored as
                // adController.
                setRenderer(PangleNativeAd.this, new NativeRenderer(PangleNativeAd.getNativeAd(PangleNativeAd.this), PangleNativeAd.getListener(PangleNativeAd.this), PangleNativeAd.this));
                LogUtils.info(PangleNativeAd.getSlotId(PangleNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getCallback and getAdCallback both return adListener, so this check guards the
                // onAdLoaded call on that same object.
                if (PangleNativeAd.getCallback(PangleNativeAd.this) != null) {
                    PangleNativeAd.getAdCallback(PangleNativeAd.this).onAdLoaded();
                }
                elapsedTime = System.currentTimeMillis() - started;
                if (elapsedTime > 1715683030465L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object loadRawData() throws Throwable {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        // The bid data comes from the loaded ad, so this depends on onNativeAdLoad having set
        // nativeAd. Reflection errors reach the caller through throws Throwable.
        JSONObject bidExtra = readBidExtra();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bidExtra;
    }

    @Override
    public void doShow(Activity activity) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        // Showing only calls the base markUsed; the activity argument is not used here.
        markUsed();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Walks two internal fields of the SDK's native ad and calls a method on the last one by reflection
    public JSONObject readBidExtra() throws Throwable {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        // Reads a named field of nativeAd, then a named field of that object, then calls a
        // no-argument method on it. The result is cast to JSONObject, so any other return type
        // raises ClassCastException.
        JSONObject result = (JSONObject) ReflectUtils
                .reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getBidToken() {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        // Asks the SDK for a bidding token for the same slot that the load uses. The false flag
        // and the count of 1 are passed through as given.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    public AdSlot buildAdSlot() {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        // codeId comes from the base class. The slot asks for one native ad of type 1, supports
        // deep links, and accepts an image size of 600 by 257.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // A null or zero-length adm skips withBid, so the slot carries no bid response. Otherwise
        // the load and the token request both include it.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Base-class preload parameters are added after the bid, just before the slot is built.
        applyPreloadParams(builder);
        AdSlot result = builder.build();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * These static accessors let the anonymous listener reach the instance's fields. Each setter
     * returns the value it stored.
     */
    public static TTNativeAd setNativeAd(PangleNativeAd nat, TTNativeAd it) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        nat.nativeAd = it;
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return it;
    }

    public static NativeAdController2 setRenderer(PangleNativeAd nat, NativeAdController2 it) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        nat.adController = it;
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return it;
    }

    public static TTNativeAd getNativeAd(PangleNativeAd nat) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        TTNativeAd ad = nat.nativeAd;
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    /**
     * reportNoFill and reportError make the same call and differ only in the message their callers
     * pass.
     */
    public static void reportNoFill(PangleNativeAd nat, String msg) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        nat.reportLoadFailure(msg);
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * resetAd and clearAdState both call markLoadFailed, on the no-fill path and the error path
     * respectively.
     */
    public static void resetAd(PangleNativeAd nat) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        nat.markLoadFailed();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportError(PangleNativeAd nat, String msg) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        nat.reportLoadFailure(msg);
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the base class slotId, which onNativeAdLoad passes as the first argument to
     * LogUtils.info.
     */
    public static String getSlotId(PangleNativeAd nat) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        String slotId = nat.slotId;
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slotId;
    }

    public static AdListener3 getCallback(PangleNativeAd nat) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        AdListener3 callback = nat.adListener;
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static AdListener3 getAdCallback(PangleNativeAd nat) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        AdListener3 callback = nat.adListener;
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static void clearAdState(PangleNativeAd nat) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        nat.markLoadFailed();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A third accessor for adListener; this is the one handed to NativeRenderer.
     */
    public static AdListener3 getListener(PangleNativeAd nat) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        AdListener3 listener = nat.adListener;
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683030466L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }
}
