/*
 * Loads a full-screen video ad through TTAdNative, keeps the returned TTFullScreenVideoAd, and
 * passes its callbacks on to the adListener held by the CsjBiddingLoader parent. The load result
 * arrives asynchronously. showAd only acts after the load callback has set fullScreenVideoAd and
 * interactionListener, so onLoadReady must complete successfully first. The stored ad is also the
 * starting point for fetchBiddingResponse, which walks its internals by reflection, and
 * loadRawData returns that result. destroy runs the parent cleanup and then drops the ad
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAd2 extends CsjBiddingLoader {

    /**
     * Built once per successful load and attached again in showAd, so the same callbacks are in
     * place at show time. It stays null until onFullScreenVideoAdLoad runs.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set only by the load callback and cleared by destroy. showAd and fetchBiddingResponse both
     * depend on it being non-null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to the parent, which holds the context, adListener, adState,
     * slotId, codeId and logTag used throughout this class.
     */
    public FullScreenVideoAd2(Context appContext, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem adCode, AdListener3 adCallback, AdState adInfo, String logTag) {
        super(appContext, adProvider, adCode, adCallback, adInfo, logTag);
    }

    /**
     * Starts an asynchronous load for the slot from buildAdSlot and returns before any callback
     * fires, so results reach the loader only through the anonymous listener.
     */
    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AdLogger.error(logTag,
                        this.toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                // The failure is recorded on the loader first. The SDK code and message are then
                // joined into a single reason string for reportLoadFailure.
                markLoadFailed();
                reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                // Prints the elapsed milliseconds only when they exceed this constant. The same
                // timing pattern closes every method below.
                if (elapsed > 1715683030470L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(logTag,
                        this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                );
                // Stored before anything else because applyConfigMap reads its media extra info
                // here, and showAd needs it later.
                fullScreenVideoAd = ad;
                // Feeds the SDK's media extra info into the parent's configuration before the
                // caller is told the ad has loaded.
                applyConfigMap(fullScreenVideoAd.getMediaExtraInfo());
                // The download listener receives the outer loader, not this anonymous callback, so
                // download events are tied to the FullScreenVideoAd2 instance.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAd2.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        );
                        // Every callback checks adListener for null, so the SDK event is still
                        // logged when there is no listener. On show, the listener receives
                        // onAdExpired.
                        if (adListener != null) {
                            adListener.onAdExpired();
                        }
                        // Reports the show using the adState source, or an empty string when
                        // adState is null.
                        ContextSingleton.getInstance(context).reportEvent(adState != null ? adState.getSource() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030469L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030469L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Closing fires onAdShown and then onAdClosed, in that order, so a
                            // listener only gets the shown notification when the ad closes.
                            adListener.onAdShown();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030469L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Video completion reaches the listener as onAdReady. After that, the
                            // ContextSingleton for this context is released whether or not a
                            // listener exists.
                            adListener.onAdReady();
                        }
                        ContextSingleton.getInstance(context).release();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030469L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030469L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached at load time so SDK events that arrive before showAd still reach the
                // listener. showAd attaches it again.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded fires only after the download and interaction listeners are in place,
                // so a caller that shows immediately gets a fully wired ad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030470L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(logTag,
                        this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030470L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030470L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports INTERACTION as the source type for this loader.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing when no ad has loaded or the activity is null, and no callback reports that
        // the show was skipped.
        if (fullScreenVideoAd != null && activity != null) {
            //在获取到广告后展示
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            // Listeners are reattached right before showing. The show uses the GAME_GIFT_BONUS
            // scene with a null scene string.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows two fields inward from the stored ad by reflection, calls a method on the innermost
     * object, and casts the result to JSONObject. Any reflection failure, or a result of another
     * type, is thrown to the caller.
     */
    public JSONObject fetchBiddingResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject response = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject response = fetchBiddingResponse();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Requests a bidding token for the same slot description used for loading, passing true
        // and 8 as given to getBiddingToken.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Parent cleanup runs first, then the ad reference is dropped so showAd and
        // fetchBiddingResponse can no longer reach it. interactionListener is left set.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
