/*
 * Requests a full-screen video ad from the ByteDance open ad SDK (TTAdNative) and forwards each ad
 * event to the shared AdListener3. onLoadReady sends the request built by buildAdSlot, and the
 * result arrives only through the anonymous FullScreenVideoAdListener. On error that listener
 * destroys the loader and reports the failure. On success it stores the ad, applies its media
 * extra info, attaches a download listener and a fresh interaction listener, and only then signals
 * onAdLoaded. showAd later reads the two fields filled during loading, so it does nothing until a
 * load has succeeded. The public static helpers each read or write one field of the loader passed
 * in, and the callbacks reach all loader state through them. The bidding overrides report true,
 * supply a bid token built from the same ad slot, and return raw extra info read from the ad by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * A bidding variant of CsjBiddingLoader for full-screen video; fields such as adListener, adState,
 * codeId, placementId, logTag and application are not declared here and come from the superclass.
 */
public class FullScreenVideoAdLoader extends CsjBiddingLoader {
    /**
     * The SDK ad returned by the last successful load; it stays null until onFullScreenVideoAdLoad
     * stores it, and showAd and fetchMediaExtraInfo both work on it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * The interaction listener built during each successful load; it is attached to the ad right
     * after it is built and again just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to CsjBiddingLoader, so the inherited ids, listener, state
     * and context are set up there.
     */
    public FullScreenVideoAdLoader(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdState adState, String str) {
        super(context, adProviderBase, positionConfigItem, adListener3, adState, str);
    }

    /**
     * Starts one load; this method does not get the ad itself, and every outcome is handled in the
     * listener callbacks below.
     */
    @Override
    public void onLoadReady() {
        // Start of an elapsed-time check that brackets the request call; the same pattern recurs
        // in every method, printing the span only when it exceeds the fixed constant in the
        // comparison.
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same buildAdSlot as getBidToken, so the request and the bid token describe the
        // same slot.
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i2, String str) {
                // Failure path: log, tear down, then report, in that order.
                long currentTimeMillis2 = System.currentTimeMillis();
                // Inside this anonymous class the bare toString() is the listener's own, not the
                // loader's. The log joins the code id, placement id, error code and message with
                // decoded literal pieces.
                LogUtils.error(FullScreenVideoAdLoader.getLogTagOnError(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getAdUnitIdOnError(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getPlacementIdOnError(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Destroys the loader before the failure is reported, so whatever handles the
                // report sees an already torn-down loader.
                FullScreenVideoAdLoader.destroyAd(FullScreenVideoAdLoader.this);
                // The failure reason is the error code followed by a decoded piece and the
                // message; for code 20001 with message "m" it is "20001" + piece + "m".
                FullScreenVideoAdLoader.reportLoadFailure(FullScreenVideoAdLoader.this, i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715683030476L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                // Success path; the steps below depend on each other's order.
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils.info(FullScreenVideoAdLoader.getLogTagOnLoad(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getAdUnitIdOnLoad(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getPlacementIdOnLoad(FullScreenVideoAdLoader.this));
                // The ad must be stored first, because the next two lines and the listener
                // attachment read it back through getFullScreenVideoAd; moving this later would
                // leave them reading null.
                FullScreenVideoAdLoader.setFullScreenVideoAd(FullScreenVideoAdLoader.this, tTFullScreenVideoAd);
                // Passes the ad's media extra info from the SDK to the inherited applyConfigMap.
                FullScreenVideoAdLoader.this.applyConfigMap(FullScreenVideoAdLoader.getFullScreenVideoAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
                // The download listener gets the loader itself, so download events can reach the
                // same loader state.
                FullScreenVideoAdLoader.getFullScreenVideoAd(FullScreenVideoAdLoader.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdLoader.this));
                // A new interaction listener is built on every successful load and stored in the
                // field; each callback logs, then forwards to adListener only when it is non-null.
                FullScreenVideoAdLoader.setInteractionListener(FullScreenVideoAdLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Unlike the load and error logs, the show log does not start with
                        // toString(), only with decoded pieces plus the code id and placement id.
                        LogUtils.info(FullScreenVideoAdLoader.getLogTagOnShow(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getAdUnitIdOnShow(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getPlacementIdOnShow(FullScreenVideoAdLoader.this));
                        // The check and the call read the same adListener field through two
                        // different helpers, so the check guards the onAdStarted call.
                        if (FullScreenVideoAdLoader.getCallbackOnShowCheck(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getCallbackOnShow(FullScreenVideoAdLoader.this).onAdStarted();
                        }
                        // The event is reported whatever adListener holds. The source comes from
                        // adState, and an empty string is sent when adState is null.
                        ContextSingleton.getInstance(FullScreenVideoAdLoader.getApplicationOnShow(FullScreenVideoAdLoader.this)).reportEvent(FullScreenVideoAdLoader.getAdInfoOnShowCheck(FullScreenVideoAdLoader.this) != null ? FullScreenVideoAdLoader.getAdInfoOnShow(FullScreenVideoAdLoader.this).getSource() : "");
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1715683030475L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Click handling forwards only onAdClicked; no event is reported to
                        // ContextSingleton here.
                        LogUtils.info(FullScreenVideoAdLoader.getLogTagOnClick(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getCallbackOnClick(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getCallbackOnClickNotify(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1715683030475L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        LogUtils.info(FullScreenVideoAdLoader.getLogTagOnClose(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // On close the listener receives onAdShown and then onAdClosed, so "shown"
                        // is signalled at close time; onAdShow above only sends onAdStarted.
                        if (FullScreenVideoAdLoader.getCallbackOnCloseCheck(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getCallbackOnClose(FullScreenVideoAdLoader.this).onAdShown();
                            FullScreenVideoAdLoader.getCallbackOnClosed(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1715683030475L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        LogUtils.info(FullScreenVideoAdLoader.getLogTagOnComplete(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onAdCompleted is forwarded only when adListener is set.
                        if (FullScreenVideoAdLoader.getCallbackOnComplete(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getCallbackOnCompleteNotify(FullScreenVideoAdLoader.this).onAdCompleted();
                        }
                        // The release on ContextSingleton runs on completion even when adListener
                        // is null, because it sits outside the null check.
                        ContextSingleton.getInstance(FullScreenVideoAdLoader.getApplicationOnComplete(FullScreenVideoAdLoader.this)).release();
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1715683030475L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Skip is logged and forwarded as onSkippedVideo; unlike completion,
                        // nothing is released here.
                        LogUtils.info(FullScreenVideoAdLoader.getLogTagOnSkip(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getCallbackOnSkip(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getCallbackOnSkipNotify(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1715683030475L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener just stored; showAd attaches the same field again before
                // showing.
                FullScreenVideoAdLoader.getFullScreenVideoAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdLoader.getInteractionListener(FullScreenVideoAdLoader.this));
                // onAdLoaded fires last, after the ad is stored and both listeners are attached,
                // so a listener that calls showAd at once finds everything ready.
                if (FullScreenVideoAdLoader.getCallbackOnLoadedCheck(FullScreenVideoAdLoader.this) != null) {
                    FullScreenVideoAdLoader.getCallbackOnLoaded(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715683030476L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // The no-argument cached callback only logs and changes no state.
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils.info(FullScreenVideoAdLoader.getLogTagOnCached(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715683030476L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                // The cached callback that receives the ad does nothing besides the timing check;
                // the ad stored at load time is kept as is.
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715683030476L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This span covers only issuing the request, not the time until a callback arrives.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper used by the error callback; it simply calls the inherited destroy() on the
     * loader.
     */
    public static void destroyAd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check in onAdShow.
     */
    public static AdListener3 getCallbackOnShowCheck(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns codeId for the onAdShow log line.
     */
    public static String getAdUnitIdOnShow(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener so onAdClose can call onAdShown.
     */
    public static AdListener3 getCallbackOnClose(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns the stored interaction listener so the load callback can attach it to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = fullScreenVideoAdLoader.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030477L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Returns the inherited application so onAdShow can obtain the ContextSingleton instance.
     */
    public static Application getApplicationOnShow(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = fullScreenVideoAdLoader.application;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the same application field for the release done in onVideoComplete.
     */
    public static Application getApplicationOnComplete(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = fullScreenVideoAdLoader.application;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030477L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns logTag for the error log.
     */
    public static String getLogTagOnError(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the onAdLoaded call at the end of a successful load.
     */
    public static AdListener3 getCallbackOnLoaded(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030477L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns codeId for the error log.
     */
    public static String getAdUnitIdOnError(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns placementId for the onAdShow log line.
     */
    public static String getPlacementIdOnShow(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check that guards both close notifications.
     */
    public static AdListener3 getCallbackOnCloseCheck(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns logTag for the onAdShow log.
     */
    public static String getLogTagOnShow(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the interaction listener field and returns the same listener, which the caller in the
     * load callback ignores.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader fullScreenVideoAdLoader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.interactionListener = fullScreenVideoAdInteractionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Static bridge to the inherited reportLoadFailure(String); the error callback passes the
     * code-plus-message text.
     */
    public static void reportLoadFailure(FullScreenVideoAdLoader fullScreenVideoAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.reportLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the skip log.
     */
    public static String getLogTagOnSkip(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030477L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId for the load-success log.
     */
    public static String getAdUnitIdOnLoad(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the onAdClosed call that follows onAdShown.
     */
    public static AdListener3 getCallbackOnClosed(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Stores the loaded ad and returns it; this is the only place in this class that sets the
     * field.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader fullScreenVideoAdLoader, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.fullScreenVideoAd = tTFullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Returns adListener for the onAdStarted call in onAdShow.
     */
    public static AdListener3 getCallbackOnShow(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns logTag for the no-argument cached log.
     */
    public static String getLogTagOnCached(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030477L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns placementId for the load-success log.
     */
    public static String getPlacementIdOnLoad(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the completion log.
     */
    public static String getLogTagOnComplete(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check in the click callback.
     */
    public static AdListener3 getCallbackOnClick(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns logTag for the load-success log.
     */
    public static String getLogTagOnLoad(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the click log.
     */
    public static String getLogTagOnClick(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check in the skip callback.
     */
    public static AdListener3 getCallbackOnSkip(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030477L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns adState so onAdShow can read its source.
     */
    public static AdState getAdInfoOnShow(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdState adState = fullScreenVideoAdLoader.adState;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adState;
    }

    /**
     * Returns placementId for the error log.
     */
    public static String getPlacementIdOnError(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored ad; in the load callback it is read only after setFullScreenVideoAd, so
     * the reads there see the new ad.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = fullScreenVideoAdLoader.fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Returns adListener for the onAdClicked call.
     */
    public static AdListener3 getCallbackOnClickNotify(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the onSkippedVideo call.
     */
    public static AdListener3 getCallbackOnSkipNotify(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030477L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the null check in the completion callback.
     */
    public static AdListener3 getCallbackOnComplete(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns adState for the null check that chooses between its source and an empty string.
     */
    public static AdState getAdInfoOnShowCheck(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdState adState = fullScreenVideoAdLoader.adState;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adState;
    }

    /**
     * Returns logTag for the close log.
     */
    public static String getLogTagOnClose(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check before onAdLoaded.
     */
    public static AdListener3 getCallbackOnLoadedCheck(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030477L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the onAdCompleted call.
     */
    public static AdListener3 getCallbackOnCompleteNotify(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = this.fullScreenVideoAd;
        if (tTFullScreenVideoAd != null && activity != null) {
            // Attaches the current interaction listener again right before showing, so a show uses
            // the listener from the latest load.
            tTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Reads the extra info out of the SDK's internal ad objects by reflection
    public JSONObject fetchMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three reflective steps from the ad: read a field, read a field of that result,
        // then call a no-argument method and cast its result to JSONObject. If a name is not
        // found, the ReflectUtils error is not caught here and leaves through the declared
        // Throwable.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject fetchMediaExtraInfo = fetchMediaExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchMediaExtraInfo;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK's ad manager for a bidding token for the slot from buildAdSlot, passing the
        // fixed arguments true and 8 unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
