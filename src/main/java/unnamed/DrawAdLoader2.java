/*
 * Loads one draw ad through KsAdSDK for a bidding adapter, keeps it, and later adds its view to a
 * container when shown. onLoadReady hands requestDrawAd to runWhenReady. The SDK callback then
 * takes one of two paths. On success it stores the first ad, copies its media extra info,
 * registers a listener that logs interaction events and forwards clicks and shows to adListener,
 * and signals onAdLoaded. On an empty result or an error it marks the load failed and reports a
 * failure string. The callback writes drawAd and interactionListener, and doShow and loadRawData
 * read them, so those two belong after a successful load; the static helpers each read or write
 * one loader field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Bidding adapter whose isBiddingEnabled returns true in every case, so the base class treats this
 * source as one taking part in bidding.
 */
public class DrawAdLoader2 extends KsBiddingAdapter {

    /**
     * Stays null until onDrawAdLoad receives a usable list. doShow checks it for null, but
     * loadRawData dereferences it directly, so loadRawData needs a prior successful load.
     */
    private KsDrawAd drawAd;
    /**
     * Built inside the load callback and set on the ad there, then set on the ad again in doShow
     * just before its view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to the base adapter unchanged; this class adds no state of its own at
     * construction.
     */
    public DrawAdLoader2(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdState adState, String str) {
        super(context, adProviderBase, positionConfigItem, adListener3, adState, str);
    }

    /**
     * Used on the empty-result path; its body matches releaseOnError, and both delegate to
     * markLoadFailed.
     */
    public static void releaseOnEmptyLoad(DrawAdLoader2 loader) {
        // Each helper wraps its one real step in this timing pattern: it takes the elapsed
        // milliseconds and prints them only if they exceed the fixed constant, and the result
        // never depends on that branch.
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adapter's adListener, which may be null, so the click handler calls
     * callbackForClickCheck first and calls this only when that returned non-null.
     */
    public static AdListener3 callbackForClick(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adCallback = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adId, which the play-error handler passes to LogUtils as the log tag.
     */
    public static String adIdForPlayErrorLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Reads the same adListener field as callbackForLoad; the pair is used as a null check
     * followed by the onAdLoaded call.
     */
    public static AdListener3 callbackForLoadCheck(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adCallback = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adId for the play-end log entry.
     */
    public static String adIdForPlayEndLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the stored ad, which is null before a successful load; callers inside the success
     * branch run after setDrawAd, so they see the new ad.
     */
    public static KsDrawAd getDrawAd(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsDrawAd drawAd = loader.drawAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    /**
     * Returns adId for the show log entry.
     */
    public static String adIdForShowLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Null-check half of the show path, read just before callbackForShow fetches the same field
     * again.
     */
    public static AdListener3 callbackForShowCheck(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adCallback = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdListener3 callbackForClickCheck(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adCallback = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adListener for the onAdLoaded notification at the end of the success branch.
     */
    public static AdListener3 callbackForLoad(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adCallback = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adId for the play-resume log entry.
     */
    public static String adIdForPlayResumeLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener3 callbackForShow(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adCallback = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Issues an asynchronous load and returns straight away; every outcome arrives later through
     * onDrawAdLoad or onError on the anonymous listener.
     */
    private void requestDrawAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request comes from the base class's buildScene builder, so the position settings
        // passed to the constructor decide what is asked for.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.error(DrawAdLoader2.adIdForLoadLog(DrawAdLoader2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Only the first element counts. A null list, an empty list, or a null first
                // element all fall to the failure branch. For example, [null, adA] fails, while
                // [adA, adB, adC] keeps adA and ignores the rest.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    DrawAdLoader2.setDrawAd(DrawAdLoader2.this, list.get(0));
                    DrawAdLoader2 drawAdLoader = DrawAdLoader2.this;
                    // Must follow setDrawAd, because it reads the ad back through getDrawAd; in
                    // the reverse order it would dereference the previous value, or null on a
                    // first load.
                    drawAdLoader.setExtraData(DrawAdLoader2.getDrawAd(drawAdLoader).getMediaExtraInfo());
                    // The listener is stored on the loader as well as set on the ad, so doShow can
                    // register the same instance again later.
                    DrawAdLoader2.setInteractionListener(DrawAdLoader2.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils.info(DrawAdLoader2.adIdForClickLog(DrawAdLoader2.this),
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // With no listener registered, a click is only logged.
                            if (DrawAdLoader2.callbackForClickCheck(DrawAdLoader2.this) != null) {
                                DrawAdLoader2.callbackForClick(DrawAdLoader2.this).onAdClicked();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1715683031263L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils.info(DrawAdLoader2.adIdForShowLog(DrawAdLoader2.this),
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // A show event is logged, and if a listener exists, it is passed on as
                            // that listener's onAdExpired call.
                            if (DrawAdLoader2.callbackForShowCheck(DrawAdLoader2.this) != null) {
                                DrawAdLoader2.callbackForShow(DrawAdLoader2.this).onAdExpired();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1715683031263L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            // The four video callbacks below only write a log entry tagged with
                            // adId and forward nothing to adListener.
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils.info(DrawAdLoader2.adIdForPlayEndLog(DrawAdLoader2.this),
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1715683031263L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils.info(DrawAdLoader2.adIdForPlayErrorLog(DrawAdLoader2.this),
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1715683031263L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils.info(DrawAdLoader2.adIdForPlayPauseLog(DrawAdLoader2.this),
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1715683031263L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils.info(DrawAdLoader2.adIdForPlayResumeLog(DrawAdLoader2.this),
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1715683031263L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils.info(DrawAdLoader2.adIdForPlayStartLog(DrawAdLoader2.this),
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1715683031263L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
                    // The listener goes onto the ad before onAdLoaded fires, so interactions that
                    // follow the load notification already reach it.
                    DrawAdLoader2.getDrawAd(DrawAdLoader2.this).setAdInteractionListener(DrawAdLoader2.getInteractionListener(DrawAdLoader2.this));
                    // onAdLoaded is the last step of the success path. By then drawAd, the extra
                    // data and the listener are all set, so a listener that shows the ad at once
                    // finds the state complete.
                    if (DrawAdLoader2.callbackForLoadCheck(DrawAdLoader2.this) != null) {
                        DrawAdLoader2.callbackForLoad(DrawAdLoader2.this).onAdLoaded();
                    }
                } else {
                    // Empty-result failure: markLoadFailed runs first, then reportLoadFailure
                    // receives a fixed decoded message, matching the order used in onError.
                    DrawAdLoader2.releaseOnEmptyLoad(DrawAdLoader2.this);
                    DrawAdLoader2.reportEmptyLoad(DrawAdLoader2.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683031264L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The log line embeds the SDK's numeric code and message, joined by decoded text.
                LogUtils.error(DrawAdLoader2.adIdForErrorLog(DrawAdLoader2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Error path in the same order as the empty path: mark failed first, then report
                // "code, separator, message". For example, code 40003 and message "no fill" are
                // reported as 40003 followed by the separator and "no fill".
                DrawAdLoader2.releaseOnError(DrawAdLoader2.this);
                DrawAdLoader2.reportLoadError(DrawAdLoader2.this,
                        i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683031264L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to markLoadFailed; used only from onError.
     */
    public static void releaseOnError(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the assembled error text to reportLoadFailure unchanged; reportEmptyLoad has the
     * same body and serves the empty-result path.
     */
    public static void reportLoadError(DrawAdLoader2 loader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportLoadFailure(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored listener, which the success branch reads back right after storing it.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener interactionListener = loader.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    public static String adIdForClickLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Stores the ad and returns the same reference, so a call can also serve as a value.
     */
    public static KsDrawAd setDrawAd(DrawAdLoader2 loader, KsDrawAd drawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.drawAd = drawAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    /**
     * Returns adId for the log entry written on each load result.
     */
    public static String adIdForLoadLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Stores the listener and returns it unchanged.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(DrawAdLoader2 loader, KsDrawAd.AdInteractionListener interactionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.interactionListener = interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Returns adId for the error log entry.
     */
    public static String adIdForErrorLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String adIdForPlayStartLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same delegation as reportLoadError, called only when the result list is unusable.
     */
    public static void reportEmptyLoad(DrawAdLoader2 loader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportLoadFailure(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String adIdForPlayPauseLog(DrawAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // Reads the ad template held by the SDK object through reflection and returns its first AdInfo.
    @Override
    public Object loadRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField searches only the ad's runtime class and not its superclasses. If no
        // field of the decoded name exists there, NoSuchFieldException propagates through the
        // throws clause.
        Field declaredField = drawAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Needed because the field is not reachable by normal access; without it, get throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything but an AdTemplate.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        // A null template or an empty adInfoList gives null; otherwise the first AdInfo is
        // returned, and any later entries are ignored.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onLoadReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load runs inside this lambda whenever the base class's runWhenReady chooses to call
        // it, so requestDrawAd may run after onLoadReady has returned.
        runWhenReady(() -> requestDrawAd());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        // Nothing runs between the two clock reads, so the elapsed time is always about zero and
        // the method returns true.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        KsDrawAd drawAd = this.drawAd;
        // Three conditions must hold: a loaded ad, a non-null activity, and a draw view that has
        // no parent yet. The parent check stops the same view being added to a second parent,
        // which Android refuses with an IllegalStateException.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            AdState adState = this.adState;
            // Without a state object or a container, the call does nothing and nothing is
            // reported.
            if (adState != null && adState.getContainer() != null) {
                // The stored listener is set again before the view is attached, so shows and
                // clicks from this display reach the same handlers built at load time.
                this.drawAd.setAdInteractionListener(interactionListener);
                adState.getContainer().addView(this.drawAd.getDrawView(activity));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031264L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
