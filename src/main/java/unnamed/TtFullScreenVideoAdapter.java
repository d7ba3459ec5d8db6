/*
 * Adapts the full-screen video ad of the bytedance openadsdk to the loader framework inherited
 * from CsjBiddingLoader. onLoadReady builds a request with buildAdSlot and hands it to the SDK's
 * native loader. On success the callback stores the ad in fullScreenVideoAd, builds one
 * interaction listener into interactionListener, and only then tells adListener the ad is loaded;
 * showAd later reuses both fields. getBidToken builds the same kind of slot to obtain a bidding
 * token, and loadRawData pulls a JSONObject out of the loaded ad by reflection. The static
 * accessors at the end let the anonymous callbacks read or write the adapter's inherited fields
 * (logTag, codeId, posId, adListener, adState, application) through TtFullScreenVideoAdapter.this.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * The constructor sets no state of its own, so both fields below start as null and stay null until
 * a load succeeds or a static setter is used.
 */
public class TtFullScreenVideoAdapter extends CsjBiddingLoader {


    /**
     * Created once per successful load inside onFullScreenVideoAdLoad and attached again in
     * showAd, so every show of the stored ad reports through the same listener object; before the
     * first successful load it is null, as is fullScreenVideoAd.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * The ad delivered by the last successful load; showAd checks it for null before showing, and
     * getReflectedAdInfo reads fields from it, so loadRawData only has an ad to read once a load
     * has completed.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public TtFullScreenVideoAdapter(Context context, AdProviderBase sdkProvider, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adListener3, AdState adState, String bidToken) {
        // Everything is passed straight to the superclass, which holds codeId, bidToken, posId,
        // logTag, adListener, adState and application that the rest of this class reads.
        super(context, sdkProvider, positionConfig, adListener3, adState, bidToken);
    }

    /**
     * Builds the request used by both getBidToken and onLoadReady, so a token request and the real
     * load carry identical settings: the inherited codeId, a 500 by 500 express size, deep-link
     * support and orientation 1.
     */
    public AdSlot buildAdSlot() {
        // Every method carries the same elapsed-time guard; its threshold is never reached in practice.
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and an empty string, so either case yields a
        // plain slot without withBid; only a non-empty token turns the request into a bidding
        // load.
        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }
        // Runs after withBid and before build, so whatever the superclass adds to the builder ends
        // up in the returned slot together with the token.
        applyPreloadParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = getReflectedAdInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // getAdNative comes from the superclass; the slot is built fresh here rather than cached,
        // so changes to bidToken before this call are reflected in the request.
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The unqualified toString() here resolves to the anonymous listener's own
                // toString, not the adapter's, because the anonymous class inherits it from
                // Object; the line joins posId, codeId, the error code and the message with
                // decoded separators.
                LogUtils.error(getLogTag(TtFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSummaryForError(TtFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForError(TtFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // reloadAd only calls markLoadFailed on the adapter; no new load request is issued
                // from this callback.
                reloadAd(TtFullScreenVideoAdapter.this);
                // The reported text is the error code followed by a decoded separator and the
                // message, e.g. code 40001 and message "timeout" become "40001", the separator,
                // then "timeout".
                reportError(TtFullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030468L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getLogTagForLoad(TtFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSummaryForLoad(TtFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLoad(TtFullScreenVideoAdapter.this));
                // Stored before anything else because applyConfigMap, the listener setup below and
                // later showAd all read this field rather than the parameter.
                fullScreenVideoAd = ad;
                // Hands the ad's media extra info to the superclass's applyConfigMap before the
                // load is announced.
                applyConfigMap(fullScreenVideoAd.getMediaExtraInfo());
                // This download listener is bound to the adapter; showAd attaches a fresh one
                // again just before showing.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(TtFullScreenVideoAdapter.this));
                // Kept in a field rather than only passed to the ad so that showAd can reattach
                // this same instance before every show.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(getLogTagForShow(TtFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSummary(TtFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(TtFullScreenVideoAdapter.this));
                        // getListenerForShow and getListenerForShown both read the same adListener
                        // field, so this null check covers the call on the next line.
                        if (getListenerForShow(TtFullScreenVideoAdapter.this) != null) {
                            getListenerForShown(TtFullScreenVideoAdapter.this).onAdExpired();
                        }
                        // When adState is null an empty string is reported instead of
                        // adState.getSource(), so the event is sent whether or not adState was
                        // supplied.
                        ContextSingleton.getInstance(getAppContextForShow(TtFullScreenVideoAdapter.this)).reportEvent(getAdDataForShowCheck(TtFullScreenVideoAdapter.this) != null ? getAdDataForShow(TtFullScreenVideoAdapter.this).getSource() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(getLogTagForClick(TtFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getListenerForClickCheck(TtFullScreenVideoAdapter.this) != null) {
                            getListenerForClicked(TtFullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(getLogTagForClose(TtFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getListenerForCloseCheck(TtFullScreenVideoAdapter.this) != null) {
                            getListenerForClose(TtFullScreenVideoAdapter.this).onAdShown();
                            getListenerForClosed(TtFullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(getLogTagForComplete(TtFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getListenerForCompleteCheck(TtFullScreenVideoAdapter.this) != null) {
                            getListenerForComplete(TtFullScreenVideoAdapter.this).onAdReady();
                        }
                        // Uses the application from the adapter, the same context that onAdShow
                        // passes to ContextSingleton when reporting its event.
                        ContextSingleton.getInstance(getAppContextForComplete(TtFullScreenVideoAdapter.this)).release();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(getLogTagForSkip(TtFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getListenerForSkipCheck(TtFullScreenVideoAdapter.this) != null) {
                            getListenerForSkipped(TtFullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached here so callbacks work even if the ad is shown without going through
                // showAd; showAd attaches the same instance once more.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Announced last, after the ad and its listeners are in place; with no adListener
                // the load still completes silently and the ad stays usable by showAd.
                if (getListenerForLoadCheck(TtFullScreenVideoAdapter.this) != null) {
                    getListenerForLoad(TtFullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030468L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getLogTagForCache(TtFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030468L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030468L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The time measured here covers only building the slot and registering the callback, not
        // the load, which finishes later.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The ad is shown with the GAME_GIFT_BONUS scene constant and a null custom scene
            // string.
            fullScreenVideoAd.showFullScreenVideoAd(
                    activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads three levels deep: a field of the loaded ad, a field of that value, then a no-argument
     * method on the result whose return is cast to JSONObject; all three names are decoded at
     * runtime, and any failure to find them or a result of another type surfaces as an exception
     * to the caller.
     */
    public JSONObject getReflectedAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射读取广告内部对象中的数据
        JSONObject object =
                (JSONObject) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get())
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()).method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Each static accessor below reads or writes exactly one field of the adapter passed in; a
     * null adapter causes a NullPointerException on the field access, so callers pass
     * TtFullScreenVideoAdapter.this. This one returns logTag for the error log line.
     */
    public static String getLogTag(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns codeId for the error log line in onError.
     */
    public static String getCodeIdForError(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns logTag for the success log line in onFullScreenVideoAdLoad.
     */
    public static String getLogTagForLoad(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Forwards the already formatted text to the superclass's reportLoadFailure; onError calls
     * this only after reloadAd, so the failure mark is set before the report goes out.
     */
    public static void reportError(TtFullScreenVideoAdapter ttFullScreenVideoAdapter, String str) {
        long startTime = System.currentTimeMillis();
        ttFullScreenVideoAdapter.reportLoadFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the onAdShow log line.
     */
    public static String getLogTagForShow(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns posId, not a composed summary; onAdShow logs it next to codeId.
     */
    public static String getAdSummary(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns codeId for the onAdShow log line.
     */
    public static String getCodeId(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns logTag for the onAdClose log line.
     */
    public static String getLogTagForClose(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener; onAdShow uses it only for the null check before calling through
     * getListenerForShown.
     */
    public static AdListener3 getListenerForShow(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener, on which onFullScreenVideoAdLoad calls onAdLoaded.
     */
    public static AdListener3 getListenerForLoad(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns posId for the error log line in onError.
     */
    public static String getAdSummaryForError(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener for the null check that guards onAdLoaded.
     */
    public static AdListener3 getListenerForLoadCheck(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns logTag for the cache log line.
     */
    public static String getLogTagForCache(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns logTag for the onVideoComplete log line.
     */
    public static String getLogTagForComplete(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener for the null check before onAdClicked.
     */
    public static AdListener3 getListenerForClickCheck(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener, on which onVideoComplete calls onAdReady.
     */
    public static AdListener3 getListenerForComplete(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener for the single null check covering both onAdShown and onAdClosed.
     */
    public static AdListener3 getListenerForCloseCheck(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Overwrites fullScreenVideoAd and returns the same value, like an assignment expression; it
     * does not attach listeners, so an ad set this way is shown by showAd with whatever
     * interactionListener currently holds.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(TtFullScreenVideoAdapter ttFullScreenVideoAdapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        ttFullScreenVideoAdapter.fullScreenVideoAd = tTFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Only calls markLoadFailed on the adapter; no load is restarted here.
     */
    public static void reloadAd(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        ttFullScreenVideoAdapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the onSkippedVideo log line.
     */
    public static String getLogTagForSkip(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns posId for the success log line in onFullScreenVideoAdLoad.
     */
    public static String getAdSummaryForLoad(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the stored ad, null until a load succeeds or setFullScreenVideoAd is used.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd r = ttFullScreenVideoAdapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns logTag for the onAdVideoBarClick log line.
     */
    public static String getLogTagForClick(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener for the null check before onSkippedVideo.
     */
    public static AdListener3 getListenerForSkipCheck(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adState; onAdShow calls getSource on it only after getAdDataForShowCheck has shown
     * it is non-null.
     */
    public static AdState getAdDataForShow(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdState r = ttFullScreenVideoAdapter.adState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener, on which onSkippedVideo forwards the skip.
     */
    public static AdListener3 getListenerForSkipped(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener, on which onAdVideoBarClick calls onAdClicked.
     */
    public static AdListener3 getListenerForClicked(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener for the onAdClosed call, the second of the two close notifications.
     */
    public static AdListener3 getListenerForClosed(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns codeId for the success log line in onFullScreenVideoAdLoad.
     */
    public static String getCodeIdForLoad(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String r = ttFullScreenVideoAdapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener for the onAdShown call, the first of the two close notifications.
     */
    public static AdListener3 getListenerForClose(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener, on which onAdShow calls onAdExpired.
     */
    public static AdListener3 getListenerForShown(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adListener for the null check before onAdReady; the release after it does not depend
     * on this check.
     */
    public static AdListener3 getListenerForCompleteCheck(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = ttFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns adState for the null test that chooses between getSource and an empty string in
     * onAdShow.
     */
    public static AdState getAdDataForShowCheck(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdState r = ttFullScreenVideoAdapter.adState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the application passed to ContextSingleton.getInstance when onAdShow reports its
     * event.
     */
    public static Application getAppContextForShow(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Application r = ttFullScreenVideoAdapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the application passed to ContextSingleton.getInstance before release in
     * onVideoComplete.
     */
    public static Application getAppContextForComplete(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Application r = ttFullScreenVideoAdapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the listener built at load time, null before any successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(TtFullScreenVideoAdapter ttFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener r = ttFullScreenVideoAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Replaces the stored listener and returns it; the replacement reaches the ad only on the next
     * showAd, which reattaches whatever this field holds, while an ad already showing keeps the
     * listener it was given.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(TtFullScreenVideoAdapter ttFullScreenVideoAdapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        ttFullScreenVideoAdapter.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
