/*
 * Loads one native express ad through the Tencent ad SDK (com.qq.e), sized to the width of the
 * host container, and keeps the returned view for later display and bidding reports. onLoadReady
 * builds an anonymous SDK listener and starts the request. When the SDK answers, the listener
 * stores the first ad view, records its eCPM and extra info, sets the loaded flag and tells the
 * app's listener. doShow, notifyBidResult, handleNoFill and getRawAdInfo all act on that stored
 * view, so they depend on a successful onADLoaded having run first; doShow and both bid reports do
 * nothing while it is still null. The static helpers are how the listener reads and writes the
 * adapter's own and inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter for one ad position; the superclass supplies the shared state used here, such as
 * adListener, logTag, loaded, codeId, adUnitId, adState, upperPrice and the price and config
 * hooks.
 */
public class NativeExpressAdapter extends RewardBidAd {

    /**
     * The ad view returned by the SDK; null until onADLoaded stores the first list element through
     * setAdView. destroyAdView destroys the view but does not clear this reference.
     */
    private NativeExpressADView adView;

    /**
     * Only stores configuration through the superclass; no SDK request is made until onLoadReady
     * runs.
     */
    public NativeExpressAdapter(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String extra) {
        super(context, adProvider, positionConfigItem, adListener, adState, extra);
    }

    /**
     * Returns the adapter's current app listener. This and the other listener getters read the
     * same inherited field, so a null check and the call that follows it see the same value unless
     * the field is changed in between.
     */
    public static AdListener3 getCloseListenerCheck(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getExposureListener(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited log tag. Every tag getter in this class reads the same field; the
     * separate names only mark which callback uses them.
     */
    public static String getRenderSuccessLogTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Marks the load as failed through the superclass; the no-ad callback calls this before
     * reporting the error text.
     */
    public static void resetAd(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the view on the adapter and returns the same argument, so a caller can chain on the
     * stored value.
     */
    public static NativeExpressADView setAdView(NativeExpressAdapter adapter, NativeExpressADView adView) {
        long startTime = System.currentTimeMillis();
        adapter.adView = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static String getClickLogTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the stored ad view; onADLoaded calls it right after setAdView, so at that point it
     * returns the view just stored.
     */
    public static NativeExpressADView getAdView(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        NativeExpressADView adView = adapter.adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static String getCloseLogTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderFailLogTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getClickListenerCheck(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getExposureLogTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCloseListener(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getExposureListenerCheck(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited loaded flag through its set method and returns the value that was
     * passed in.
     */
    public static boolean setLoaded(NativeExpressAdapter adapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        adapter.loaded.set(loaded);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String getLoadLogTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the composed error text to the superclass failure report. The no-ad callback calls it
     * only after resetAd has marked the load as failed.
     */
    public static void reportError(NativeExpressAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailLogTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getLoadListenerCheck(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadListener(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLeaveLogTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same effect as resetAd; used when the SDK returns no usable views, and unlike the no-ad path
     * it reports no error message.
     */
    public static void resetAdOnEmpty(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous load of exactly one ad. Results arrive later on the listener built
     * here, not as a return value, so callers must wait for the app listener's onAdLoaded before
     * showing.
     */
    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long callbackStart = System.currentTimeMillis();
                LogUtils.info(getLoadLogTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list only marks the load as failed; the app listener gets no
                // callback on this path and the loaded flag is not set.
                if (list == null || list.isEmpty()) {
                    resetAdOnEmpty(NativeExpressAdapter.this);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1715683030553L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Stores the first view before anything reads it, because the price, config and
                // show steps all reach the view through getAdView.
                setAdView(NativeExpressAdapter.this, list.get(0));
                AdData boundData = getAdView(NativeExpressAdapter.this).getBoundData();
                // Bound data can be null; the price is then left as it was and loading still goes
                // on to the next step.
                if (boundData != null) {
                    updatePrice(boundData.getECPM(), boundData.getECPMLevel());
                }
                // Hands the view's extra info to the superclass config handling before the ad is
                // marked as loaded.
                applyConfigMap(getAdView(NativeExpressAdapter.this).getExtraInfo());
                // The flag is set before the app listener is told, so code reacting to onAdLoaded
                // already sees the ad as loaded.
                setLoaded(NativeExpressAdapter.this, true);
                if (getLoadListenerCheck(NativeExpressAdapter.this) != null) {
                    getLoadListener(NativeExpressAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long callbackStart = System.currentTimeMillis();
                LogUtils.info(getFailLogTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestUrl("", 0, 3);
                resetAd(NativeExpressAdapter.this);
                String message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                reportError(NativeExpressAdapter.this, message);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                long callbackStart = System.currentTimeMillis();
                LogUtils.info(getExposureLogTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListenerCheck(NativeExpressAdapter.this) != null) {
                    getExposureListener(NativeExpressAdapter.this).onAdExpired();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                long callbackStart = System.currentTimeMillis();
                LogUtils.info(getClickLogTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(NativeExpressAdapter.this) != null) {
                    getClickListener(NativeExpressAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                long callbackStart = System.currentTimeMillis();
                LogUtils.info(getCloseLogTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerCheck(NativeExpressAdapter.this) != null) {
                    getCloseListener(NativeExpressAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                long callbackStart = System.currentTimeMillis();
                LogUtils.info(getLeaveLogTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                long callbackStart = System.currentTimeMillis();
                LogUtils.info(getRenderSuccessLogTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                long callbackStart = System.currentTimeMillis();
                LogUtils.info(getRenderFailLogTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Prefers the current activity as the SDK context and falls back to the application
        // context when no activity is available.
        ContextWrapper wrapper = getActivity();
        if (wrapper == null) {
            wrapper = application;
        }

        // Ad width in dp: the container's inner width if known, else 320
        int width = 320;
        if (adState != null && adState.getContainer() != null) {
            ViewGroup container = adState.getContainer();
            // Inner width in pixels, with padding removed. Example: a 1080 px container with 24 px
            // padding on each side gives 1032 px, which px2dp turns into 344 dp on a screen of
            // density 3. A container not yet laid out has width 0, so the result is not positive
            // and 320 stays.
            int innerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (innerWidth > 0) {
                width = SizeUtils.px2dp(innerWidth);
            }
        }

        NativeExpressAD ad;
        // Without an ad unit id the four-argument constructor is used; otherwise the id is passed
        // as an extra argument. Both use the computed width and automatic height.
        if (TextUtils.isEmpty(adUnitId)) {
            ad = new NativeExpressAD(wrapper, new ADSize(width, ADSize.AUTO_HEIGHT), codeId, listener);
        } else {
            ad = new NativeExpressAD(wrapper, new ADSize(width, ADSize.AUTO_HEIGHT), codeId, listener, adUnitId);
        }

        // Video ads start muted, using the autoplay policy value given here.
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Asks for one ad, which matches onADLoaded keeping only the first element of the list.
        ad.loadAD(1);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports that the ad can be shown, whether or not an ad has loaded; doShow does its
     * own check on the view.
     */
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adView != null && adView.getParent() == null) {
            if (adState != null) {
                ViewGroup container = adState.getContainer();
                if (container != null) {
                    // Rendering is started before the view is put into the layout; its outcome
                    // arrives later at onRenderSuccess or onRenderFail.
                    adView.render();
                    // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, so the
                    // wrapper frame fills the container's width, wraps its height and is centered.
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(-1, -2);
                    FrameLayout frame = new FrameLayout(activity);
                    frameParams.gravity = Gravity.CENTER;
                    container.addView(frame, frameParams);

                    // Inside the frame the ad view wraps both its width and height and is
                    // centered, so a narrower ad sits in the middle of the full-width frame.
                    FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(-2, -2);
                    adParams.gravity = Gravity.CENTER;
                    frame.addView(adView, adParams);
                    // Hands the frame and the ad view to ViewRemoveHelper along with a callback
                    // that destroys the ad view. The helper decides when that callback runs.
                    ViewRemoveHelper.attachRemoveListener(frame, adView, () -> {
                        destroyAdView();
                    });
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object info = getRawAdInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void notifyBidResult(String winnerAdnId, int winPrice) {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            adView.sendLossNotification(winPrice, 1, winnerAdnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleNoFill() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(upperPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks nested SDK-internal fields of the ad view by reflection to reach its raw JSON data
    public JSONObject getRawAdInfo() throws Throwable {
        // Precondition: adView must be set, because its class is read directly and a null view
        // throws a NullPointerException before any lookup runs.
        long startTime = System.currentTimeMillis();
        Object view = adView;
        Class viewClass = adView.getClass();
        // Four steps, each reading a field named by a decoded string. The first step uses the
        // view's own class, the second the first value's class, and the third and fourth the
        // superclass of the value before them. A null link at any step throws, and the final value
        // must be a JSONObject or the cast throws ClassCastException.
        Object first = ReflectUtils2.getFieldValue(view, viewClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectUtils2.getFieldValue(first, first.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectUtils2.getFieldValue(second, second.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object raw = ReflectUtils2.getFieldValue(third, third.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) raw;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Frees the SDK view when the removal callback runs; it does nothing while no ad has loaded.
     */
    private void destroyAdView() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
