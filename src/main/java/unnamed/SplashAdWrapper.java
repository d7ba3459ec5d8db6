/*
 * Loads one splash-screen ad through KsAdSDK and shows it in a container taken from the shared ad
 * state. It reports load, show, click, skip and close events to a single AdListener3. onLoadReady
 * starts the request, and the SDK's load callback stores the ad in splashAd. Only after that can
 * showAd attach the ad's view, or loadRawData pull the first AdInfo out of the SDK object by
 * reflection. Load failures go to the inherited markLoadFailed and reportLoadFailure. The static
 * helpers read or write fields for the anonymous callback classes; each listener getter returns
 * the same listener field and each log-tag getter the same logTag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Bidding adapter for splash ads. Its only own state is the loaded SDK ad; the listener, log tag,
 * ad state and failure reporting all come from KsBiddingAdapter.
 */
public class SplashAdWrapper extends KsBiddingAdapter {
    /**
     * Null until onSplashScreenAdLoad receives a non-null ad. showAd checks it before use;
     * loadRawData reads it directly.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Passes every argument unchanged to KsBiddingAdapter; no loading starts here, only through
     * onLoadReady.
     */
    public SplashAdWrapper(Context context, AdProviderBase owner, PositionConfigBean.PositionConfigItem targetPosition, AdListener3 callback, AdState stateRef, String logTag) {
        super(context, owner, targetPosition, callback, stateRef, logTag);
    }

    private void requestSplashAd() {
        long startTime = System.currentTimeMillis();
        // Sends the scene built by the inherited buildScene to the SDK. The result comes back
        // through one of the callbacks below, not through a return value, so this method ends
        // before the outcome is known.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message under the wrapper's log tag; the two pieces
                // are joined with fixed separator strings.
                LogUtils.error(SplashAdWrapper.getErrorLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Marks the load as failed before reporting, so the failure state is set by the
                // time the report is made.
                SplashAdWrapper.dispatchLoadFailureOnError(SplashAdWrapper.this);
                // The report text is the numeric code followed by the message, for example code
                // 40003 with message "no fill" gives those two values joined by a separator.
                SplashAdWrapper.reportFailure(SplashAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int count) {
                // Receives the SDK's count of returned ads; nothing is done with it apart from the
                // timing check.
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                long startTime = System.currentTimeMillis();
                // Logs the received ad object, including when it is null, before the null check
                // below.
                LogUtils.info(SplashAdWrapper.getLoadLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad);
                // A null ad counts as a failed load, handled the same way as onError, but the
                // report uses a fixed message because there is no SDK code or text.
                if (ad == null) {
                    SplashAdWrapper.dispatchLoadFailure(SplashAdWrapper.this);
                    SplashAdWrapper.reportFailureMessage(SplashAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1715683031265L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here leaves splashAd unchanged, so a later showAd finds nothing to
                    // show and does nothing.
                    return;
                }
                // The ad must be stored before onAdLoaded fires, because a listener that reacts at
                // once by calling showAd or loadRawData reads splashAd.
                SplashAdWrapper.setSplashAd(SplashAdWrapper.this, ad);
                SplashAdWrapper wrapper = SplashAdWrapper.this;
                // Copies the SDK's media extra info into the inherited extra data right after
                // storing the ad.
                wrapper.setExtraData(SplashAdWrapper.getSplashAd(wrapper).getMediaExtraInfo());
                // The null check and the call read the same listener field through two accessors,
                // so onAdLoaded is reached only when a listener is set.
                if (SplashAdWrapper.getLoadCallback(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getLoadListener(SplashAdWrapper.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires splashAd to be non-null; showAd checks this before calling. The SDK builds the view
     * and reports user interaction through the callbacks passed here.
     */
    private void attachSplashView(Activity activity, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // Each callback below logs under logTag and then forwards to the listener only
                // when that listener is non-null.
                long startTime = System.currentTimeMillis();
                LogUtils.info(SplashAdWrapper.getClickLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getClickCallback and getClickTarget both return the listener field, so the check
                // guards the very object that is called.
                if (SplashAdWrapper.getClickCallback(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getClickTarget(SplashAdWrapper.this).onAdClicked();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                // Natural end of the splash display; it is forwarded as onAdClosed, the same event
                // that onSkippedAd forwards.
                LogUtils.info(SplashAdWrapper.getShowEndLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Guards with one accessor and calls through another; both read the same listener
                // field.
                if (SplashAdWrapper.getCloseCallback(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getEndListener(SplashAdWrapper.this).onAdClosed();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Show errors are only logged with code and message; the listener is not notified
                // and no failure is reported.
                LogUtils.info(SplashAdWrapper.getShowErrorLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(SplashAdWrapper.getShowStartLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getStartListener and getShowListener both return the listener field, so the call
                // happens only when a listener is set.
                if (SplashAdWrapper.getStartListener(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getShowListener(SplashAdWrapper.this).onAdExpired();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The three download-dialog callbacks do nothing apart from the timing check.
            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                // A skip is logged separately from the natural end, but the listener receives the
                // same onAdClosed call for both.
                LogUtils.info(SplashAdWrapper.getSkipLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWrapper.getSkipCallback(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getCloseListener(SplashAdWrapper.this).onAdClosed();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683031265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The SDK may return no view; in that case nothing is added and the container stays as it
        // was.
        if (view != null) {
            // Appends the ad view to the container without removing existing children.
            container.addView(view);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The ad template is held in a private field of the SDK's splash ad object.
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reflection cannot read a non-public field without this call; otherwise field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        // The cast assumes the field holds an AdTemplate; any other type throws
        // ClassCastException.
        AdTemplate template = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList leaves adInfo null, so callers must accept a null
        // result.
        if (template != null && template.adInfoList.size() > 0) {
            // Only the first entry is used; any later AdInfo entries in the list are ignored.
            adInfo = template.adInfoList.get(0);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && adState != null && adState.getContainer() != null) {
            // The container is read from adState twice, once for the check and once here, so it
            // must not change between the two reads.
            attachSplashView(activity, adState.getContainer());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        runWhenReady(() -> requestSplashAd());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static reader of splashAd, used by the load callback after setSplashAd to fetch the media
     * extra info.
     */
    public static KsSplashScreenAd getSplashAd(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        KsSplashScreenAd ad = wrapper.splashAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Stores the ad and returns the same reference so a caller could chain on it;
     * onSplashScreenAdLoad ignores the return value.
     */
    public static KsSplashScreenAd setSplashAd(SplashAdWrapper wrapper, KsSplashScreenAd ksSplashScreenAd) {
        long startTime = System.currentTimeMillis();
        wrapper.splashAd = ksSplashScreenAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    /**
     * Returns the inherited listener field. Every AdListener3 accessor in this class does the
     * same, so a null check through one accessor holds for a call through another.
     */
    public static AdListener3 getShowListener(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getLoadListener(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks the load as failed via the inherited markLoadFailed; used by onError, while
     * dispatchLoadFailure does the same for a null ad.
     */
    public static void dispatchLoadFailureOnError(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markLoadFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the code-and-message text from onError to the inherited reportLoadFailure.
     */
    public static void reportFailure(SplashAdWrapper wrapper, String str) {
        long startTime = System.currentTimeMillis();
        wrapper.reportLoadFailure(str);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag; this and the other log-tag getters differ only in name, so all callbacks log
     * under one tag.
     */
    public static String getLoadLogTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSkipLogTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used after a skip to reach onAdClosed; returns the same listener field as getSkipCallback.
     */
    public static AdListener3 getCloseListener(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowEndLogTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null-check side of the skip callback; paired with getCloseListener, which returns the same
     * field.
     */
    public static AdListener3 getSkipCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowErrorLogTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same effect as dispatchLoadFailureOnError; called when the SDK delivers a null ad.
     */
    public static void dispatchLoadFailure(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markLoadFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check side of the load callback; paired with getLoadListener, which returns the same
     * field.
     */
    public static AdListener3 getLoadCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickLogTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Call side of the show-end callback; paired with getCloseCallback for the null check.
     */
    public static AdListener3 getEndListener(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the fixed null-ad message to reportLoadFailure; same effect as reportFailure.
     */
    public static void reportFailureMessage(SplashAdWrapper wrapper, String str) {
        long startTime = System.currentTimeMillis();
        wrapper.reportLoadFailure(str);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowStartLogTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tag used when logging SDK load errors from onError.
     */
    public static String getErrorLogTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null-check side of the click callback; paired with getClickTarget, which returns the same
     * field.
     */
    public static AdListener3 getClickCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getClickTarget(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null-check side of the show-start callback; paired with getShowListener, which returns the
     * same field.
     */
    public static AdListener3 getStartListener(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = wrapper.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683031266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
