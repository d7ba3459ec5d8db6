/*
 * Wraps one unified native ad from the com.qq.e SDK as a bidding ad source. onLoadReady builds an
 * SDK loader whose listener stores the first returned ad in nativeAd, copies its eCPM, eCPM level
 * and extra info into the base class, wraps it in a NativeAdItem held as adController, then flags
 * the ad loaded and tells the listener. Later calls report the bid outcome to the SDK, show the ad
 * through the container, resume or destroy the SDK object, or read its raw JSON. The static
 * accessors let the anonymous listener reach inherited fields and setters. Calls that touch
 * nativeAd skip it while it is null, except getRawJson, which needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardBidAd {

    /**
     * Set only by the load callback, from the first ad in the returned list; it is null until a
     * load succeeds, which is why destroy, onResume and the bid notices check it first.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAd(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String str) {
        super(context, adProviderBase, positionConfigItem, adListener, adState, str);
    }

    /**
     * Lets the base class release its state first, then destroys the SDK ad object if one was
     * loaded; before any load nativeAd is null and only the base cleanup runs.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards resume to the SDK ad after the base class, so the SDK object is resumed together
     * with the host; with no loaded ad only the base resume runs.
     */
    @Override
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's raw JSON payload from the SDK's internal fields via reflection
    public JSONObject getRawJson() throws Throwable {
        // Must run only after a successful load: nativeAd.getClass() throws a NullPointerException
        // while nativeAd is null, and the cast below throws if the last field holds something
        // other than a JSONObject.
        long currentTimeMillis = System.currentTimeMillis();
        // The chain walks three fields: one on the ad object, one on the object it holds, and last
        // one declared on that second object's superclass, which is why the final lookup uses
        // getSuperclass().
        Object fieldValue = ReflectUtils2.getFieldValue(this.nativeAd, this.nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject rawJson = (JSONObject) ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    /**
     * Always reports support, with no check of configuration or ad state.
     */
    @Override
    public boolean isModeSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports a lost auction to the SDK, passing n as the price, 1 as the second argument and
     * fromOne as the third; without a loaded ad nothing is logged or sent.
     */
    @Override
    public void notifyBidResult(String fromOne, int n) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {

            LogUtils.debugChunks(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adState.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fromOne + StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
            this.nativeAd.sendLossNotification(n, 1, fromOne);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only starts the load; results arrive later on the listener, so this returns before any ad is
     * stored.
     */
    @Override
    public void onLoadReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener handles both outcomes: a non-empty list becomes the loaded ad, while a null
        // or empty list, or onNoAD, marks the load as failed.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failure like onNoAD, but without the error log,
                // the requestUrl call and the failure report.
                if (list == null || list.isEmpty()) {
                    handleEmptyAd(GdtNativeAd.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715683030548L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, matching the single ad asked for by loadData(1); the
                // field is set before the next calls because they read it back through
                // getNativeAd.
                setNativeAd(GdtNativeAd.this, list.get(0));
                // Copies the SDK's eCPM and eCPM level into the base class through updatePrice.
                GdtNativeAd.this.updatePrice(getNativeAd(GdtNativeAd.this).getECPM(), getNativeAd(GdtNativeAd.this).getECPMLevel());
                // The ad's extra info is handed to applyConfigMap on the base class.
                GdtNativeAd.this.applyConfigMap(getNativeAd(GdtNativeAd.this).getExtraInfo());

                // Both helpers return getSoundMode(), so one value drives both choices: mode 0
                // gives no VideoOption and null is passed on, mode 1 builds an option muted for
                // autoplay and the detail page, and mode 2 builds one with both unmuted.
                boolean videoEnabled = getVideoEnabled(GdtNativeAd.this) != 0;
                VideoOption build = null;
                if (videoEnabled) {
                    boolean z = getVideoPolicy(GdtNativeAd.this) == 1;
                    build = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }

                // The container bundles the SDK ad, video options, request id, source, position id
                // and listener; showAd only attaches its listener when this has been set.
                setAdContainer(GdtNativeAd.this, new NativeAdItem(getNativeAd(GdtNativeAd.this), build, getRequestId(GdtNativeAd.this), GdtNativeAd.this.adState.getSource(), getPosId(GdtNativeAd.this), getAdListener(GdtNativeAd.this)));
                // Marked loaded before the listener is told, so code reacting to onAdLoaded
                // already sees the loaded state.
                GdtNativeAd.setLoaded(GdtNativeAd.this, true);
                // getListener and getListenerForCallback both return adListener, so this is a
                // plain null check before the call.
                if (getListener(GdtNativeAd.this) != null) {
                    getListenerForCallback(GdtNativeAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Calls requestUrl with an empty string, 0 and 3 before logging and marking the
                // failure.
                GdtNativeAd.this.requestUrl("", 0, 3);
                LogUtils.error(getTag(GdtNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Marks the load failed first, then sends the SDK's error code and message through
                // reportLoadFailure.
                handleNoAd(GdtNativeAd.this);
                GdtNativeAd.reportError(GdtNativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030548L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The four-argument constructor is used only when adUnitId is non-empty; TextUtils.isEmpty
        // treats null and "" alike, so both take the three-argument form.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(this.adUnitId)
                ? new NativeUnifiedAD(this.context, this.posId, listener)
                : new NativeUnifiedAD(this.context, this.posId, listener, this.adUnitId);
        // Asks the SDK for exactly one ad.
        nativeUnifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK a win notice carrying upperPrice as the price; without a loaded ad nothing is
     * sent.
     */
    @Override
    public void handleNoFill() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {
            this.nativeAd.sendWinNotification(this.upperPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad through the base class's doShow; when the load built a container, that
     * container first gets a new listener.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdController2 container = this.adController;
        if (container != null) {
            // The wrapper combines adListener with null; its onAdExpired override only delegates
            // to the parent.
            container.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdExpired() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdExpired();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715683030549L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a container was set by a load.
        doShow(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON read by getRawJson, so it shares that method's need for a loaded ad and its
     * exceptions.
     */
    @Override
    public Object loadRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject rawJson = getRawJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    /**
     * The static helpers below take the instance as an argument so the anonymous listener can read
     * and write its fields; each setter returns the value it stored.
     */
    public static NativeUnifiedADData setNativeAd(GdtNativeAd gdtNativeAd, NativeUnifiedADData nativeUnifiedADData) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.nativeAd = nativeUnifiedADData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = gdtNativeAd.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static String getPosId(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = gdtNativeAd.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getRequestId(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestId = gdtNativeAd.getRequestId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Returns the sound mode; onADLoaded compares it with 1 to decide whether video plays muted.
     */
    public static int getVideoPolicy(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        int videoPolicy = gdtNativeAd.getSoundMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoPolicy;
    }

    /**
     * Stores the flag with loaded.set and returns the same value.
     */
    public static boolean setLoaded(GdtNativeAd gdtNativeAd, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.loaded.set(z2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    /**
     * Stores the item that showAd later gives a listener; the load callback passes a NativeAdItem
     * here.
     */
    public static NativeAdController2 setAdContainer(GdtNativeAd gdtNativeAd, NativeAdController2 nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.adController = nativeAdController;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdController;
    }

    /**
     * Same value as getVideoPolicy, the sound mode, where any non-zero value turns on VideoOption
     * building.
     */
    public static int getVideoEnabled(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        int videoPolicy = gdtNativeAd.getSoundMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoPolicy;
    }

    public static AdListener3 getAdListener(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same adListener as getListener and getAdListener.
     */
    public static AdListener3 getListenerForCallback(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the message, built from the error code and the error text, to reportLoadFailure.
     */
    public static void reportError(GdtNativeAd gdtNativeAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.reportLoadFailure(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for a null or empty ad list; handleNoAd makes the same markLoadFailed call for onNoAD.
     */
    public static void handleEmptyAd(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleNoAd(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTag(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = gdtNativeAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListener(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
