/*
 * Loads one ByteDance Pangle feed ad through TTAdNative and plugs it into the shared bidding
 * loader base. buildAdSlot assembles the request, and both getBidToken and onLoadReady call it, so
 * any change to the slot affects the bid token and the load alike. On a successful load the first
 * ad is kept in feedAd, wrapped in a NativeRenderer as adController, and its media extra info is
 * passed to applyConfigMap before the listener is told. getRawJson and loadRawData read from that
 * stored ad, so they need a finished load first, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends CsjBiddingLoader {
    /**
     * The single ad kept from the last successful load; it is null before any load and after
     * destroy.
     */
    private TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdProviderBase adRequest,
            PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener,
            AdState adConfig, String str) {
        super(context, adRequest, positionConfigItem, listener, adConfig, str);
        // With this set, buildAdSlot calls supportRenderControl on every slot this loader builds.
        this.renderControl = true;
    }

    /**
     * Builds a fresh AdSlot on each call: one ad, 640x320 images, orientation 1 and deep links,
     * with codeId, user id and media extra taken from base-class state.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // Base-class preload settings go onto the same builder before build, so they are part of
        // every slot.
        applyPreloadParams(builder);
        if (this.renderControl) {
            builder.supportRenderControl();
        }
        // When the base holds a bid response in adm, the slot is tied to it with withBid; a null
        // or empty adm gives a plain request.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030474L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token comes from a slot built with the same settings as the later load; the false
        // and 5 arguments are passed to the SDK as given.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030474L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is asynchronous: this method returns once the request is issued, and the result
        // arrives later through the listener below.
        getAdNative().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Failure is marked on the loader before it is reported, with the SDK code and
                // message joined into one reason string.
                markLoadFailed();
                reportLoadFailure(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030474L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty list counts as a failure, but unlike onError nothing is passed
                // to reportLoadFailure.
                if (list == null || list.isEmpty()) {
                    markLoadFailed();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715683030474L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, matching the count of one set in buildAdSlot;
                // adController is built before the listener is notified, so it is ready when
                // onAdLoaded runs.
                feedAd = list.get(0);
                adController = new NativeRenderer(feedAd, adListener, TtFeedAdLoader.this);
                TtFeedAdLoader.this.applyConfigMap(list.get(0).getMediaExtraInfo());
                // The listener may be null; the loaded ad and controller are stored either way.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030474L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030474L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the raw ad JSON out of the SDK's internal objects by reflection.
    public JSONObject getRawJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Follows three nested fields starting from feedAd, invokes a method on the last object
        // and casts its result to JSONObject; any failed lookup or cast propagates as the declared
        // Throwable.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030474L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The raw data given to the base class is exactly the JSON from getRawJson, with no
        // further handling.
        JSONObject object = getRawJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030474L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first; the ad is then destroyed and the field cleared, so a second
        // destroy call skips it.
        super.destroy();
        TTNativeAd ad = this.feedAd;
        if (ad != null) {
            ad.destroy();
            this.feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030474L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing only marks the loader as used; no view or activity work happens here.
        markUsed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030474L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
