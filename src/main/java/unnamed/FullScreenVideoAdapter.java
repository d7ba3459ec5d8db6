/*
 * Wraps a full-screen video ad from the Baidu mobads SDK so the app's ad loader base class can
 * load, show and bid on it. loadAd builds the SDK ad with an anonymous callback listener, applies
 * request parameters and the app sid, and starts the load. The callbacks log each event and pass
 * it on to the shared listener, or report failures through reportLoadFailure and markLoadFailed.
 * The price is read from the ad's ECPM level when the video has downloaded, confirmed with
 * biddingSuccess when the ad shows, and reported with biddingFail when another loader wins. The
 * static helpers each read one field or call one inherited method, and the callbacks reach the
 * adapter's state only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Loader for the full-video ad source, with state and lifecycle inherited from BaseSdkAdLoader.
 */
public class FullScreenVideoAdapter extends BaseSdkAdLoader {
    /**
     * SDK ad created by loadAd and kept for showing, pricing and reflection. It stays null until
     * loadAd runs, and showAd and loadRawData dereference it without a check, so loadAd must come
     * first.
     */
    private FullScreenVideoAd fullScreenAd = null;

    /**
     * Passes every argument to the base class unchanged and creates no SDK object, so nothing
     * loads until loadAd is called.
     */
    public FullScreenVideoAdapter(Context context, AdProviderBase providerBase, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener3, AdState adState, String str) {
        super(context, providerBase, configItem, listener3, adState, str);
    }

    /**
     * Returns the inherited listener field, the same one returned by getLoadListener.
     * onVideoDownloadSuccess tests one of these and calls through the other, so both must keep
     * reading the same field.
     */
    public static AdListener3 getLoadedListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Marks the load as failed through the inherited markLoadFailed. onAdFailed calls it only
     * after the error message has been recorded.
     */
    public static void finishLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener used to forward clicks. getClickListenerOrNull reads the same
     * field, so the null test and the call see the same value.
     */
    public static AdListener3 getClickListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns the listener that onVideoDownloadSuccess null-checks before it forwards the loaded
     * event.
     */
    public static AdListener3 getLoadListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns the same listener field as getShowListener. Despite its name it does no extra work
     * and returns null only when the field itself is null.
     */
    public static AdListener3 getShowListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getSkipListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Every tag helper below returns the one inherited tag field, so all log lines from this
     * adapter share a single tag whatever event they describe.
     */
    public static String getLoadedTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getShowStartTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the download-failure message to the inherited reportLoadFailure, the same path that
     * setErrorOnAdFail uses.
     */
    public static void setErrorOnDownloadFail(FullScreenVideoAdapter fullScreenVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.reportLoadFailure(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Gives the callbacks access to the private SDK ad. It can return null only if a callback
     * fires before loadAd assigns the field.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = fullScreenVideoAdapter.fullScreenAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static String getECPMTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getDownloadFailTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Skip, click, close and completion each have an OrNull and a plain form, and both forms
     * return the listener field. Callbacks use one for the null test and the other for the call.
     */
    public static AdListener3 getSkipListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getClickListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Records the SDK's failure text through reportLoadFailure before finishLoad marks the load as
     * failed.
     */
    public static void setErrorOnAdFail(FullScreenVideoAdapter fullScreenVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.reportLoadFailure(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited slotId, the same id that loadAd passes to the SDK constructor, so
     * pricing logs name the slot that was requested.
     */
    public static String getSlotId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadSuccessTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getCloseListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getCompletionListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static String getCloseTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getCloseListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Stores the parsed price through the inherited setEcpm. A null Double is passed on as it is.
     */
    public static void setBiddingPrice(FullScreenVideoAdapter fullScreenVideoAdapter, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.setEcpm(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same effect as finishLoad. The download-failure path calls it after setErrorOnDownloadFail.
     */
    public static void finishLoadOnDownloadFail(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getShowListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getCompletionListenerOrNull(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = fullScreenVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static String getCompletionTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Adds nothing to the base class check. It returns whatever super.isEnabled reports.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Always reports FULL_VIDEO, whatever the configuration, so the base class treats this loader
     * as a full-screen video source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Starts an asynchronous load. The result arrives later through the callbacks below, not
     * through a return value.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is bound to the loader's context and slotId, and the final false argument is
        // passed to the SDK as it stands. Each call to loadAd replaces any earlier ad object.
        FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(this.context, this.slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void playCompletion() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(FullScreenVideoAdapter.getCompletionTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Completion is forwarded only when a listener is set. Otherwise the event is just
                // logged.
                if (FullScreenVideoAdapter.getCompletionListenerOrNull(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getCompletionListener(FullScreenVideoAdapter.this).onAdCompleted();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(FullScreenVideoAdapter.getClickTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is always logged and forwarded only when a listener is set.
                if (FullScreenVideoAdapter.getClickListenerOrNull(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdClose(float f) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(FullScreenVideoAdapter.getCloseTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdapter.getCloseListenerOrNull(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdFailed(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The SDK's error text is appended to the logged message so the cause appears in
                // the log.
                AdLogger.error(FullScreenVideoAdapter.getFailTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The message is reported before the load is marked failed. finishLoad has no
                // message of its own to record.
                FullScreenVideoAdapter.setErrorOnAdFail(FullScreenVideoAdapter.this, str);
                FullScreenVideoAdapter.finishLoad(FullScreenVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(FullScreenVideoAdapter.getLoadedTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(FullScreenVideoAdapter.getShowStartTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The shown event goes to the listener before the price is confirmed to the SDK.
                if (FullScreenVideoAdapter.getShowListenerOrNull(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getShowListener(FullScreenVideoAdapter.this).onAdShown();
                }
                // Guards the ECPM reads, which need the SDK ad. When it exists, the provider name,
                // slot id and ECPM level are logged together.
                if (FullScreenVideoAdapter.getFullScreenAd(FullScreenVideoAdapter.this) != null) {
                    AdLogger.debugChunks(FullScreenVideoAdapter.getECPMTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getSlotId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getFullScreenAd(FullScreenVideoAdapter.this).getECPMLevel());
                    // Reports a win to the SDK at the ad's own ECPM level, so the confirmed price
                    // is the one the SDK quoted. This happens at show time, not at load time.
                    FullScreenVideoAdapter.getFullScreenAd(FullScreenVideoAdapter.this).biddingSuccess(FullScreenVideoAdapter.getFullScreenAd(FullScreenVideoAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onAdSkip(float f) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(FullScreenVideoAdapter.getSkipTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdapter.getSkipListenerOrNull(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.error(FullScreenVideoAdapter.getDownloadFailTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A fixed message is recorded because this callback gives no error text. Then the
                // load is marked failed, in the same order as onAdFailed.
                FullScreenVideoAdapter.setErrorOnDownloadFail(FullScreenVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullScreenVideoAdapter.finishLoadOnDownloadFail(FullScreenVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(FullScreenVideoAdapter.getLoadSuccessTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is taken only if the base class already reports the ad as loaded.
                // parsePrice converts the SDK's ECPM level string, and the result is boxed and
                // stored through setBiddingPrice.
                if (FullScreenVideoAdapter.this.isLoaded()) {
                    FullScreenVideoAdapter.setBiddingPrice(FullScreenVideoAdapter.this, Double.valueOf(FullScreenVideoAdapter.this.parsePrice(FullScreenVideoAdapter.getFullScreenAd(FullScreenVideoAdapter.this).getECPMLevel())));
                }
                // Null-checks through getLoadListener but calls through getLoadedListener. Both
                // read the same field, so the loaded event reaches the listener whenever one is
                // set.
                if (FullScreenVideoAdapter.getLoadListener(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getLoadedListener(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1715683030258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Assigned before load() so that callbacks reading the ad through getFullScreenAd find it
        // set.
        this.fullScreenAd = fullScreenVideoAd;
        // Request parameters come from the base class builder and must be set before load() for
        // them to apply to this request.
        fullScreenVideoAd.setRequestParameters(createRequestBuilder().build());
        // The app sid comes from the global app config, not from this loader's configuration item.
        this.fullScreenAd.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        // Triggers the SDK request. From here on, results come only through the listener above.
        this.fullScreenAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fullScreenAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a named field from the SDK ad through ReflectUtils, then a second named field from
        // that value, and returns the second value untouched. A missing field or a null
        // intermediate value makes ReflectUtils throw, which the declared Throwable lets through.
        Object reflect = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflect;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first, whether or not an SDK ad exists. The SDK is
        // notified only when there is an ad to notify.
        super.reportBiddingFail(adLoader);
        if (this.fullScreenAd != null) {
            // The price status and the bid result map both come from base class helpers. The map
            // is built from the winning loader passed in.
            String priceStatus = getPriceStatus();
            HashMap buildBidResultMap = buildBidResultMap(adLoader);
            AdLogger.debugChunks(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildBidResultMap.toString());
            // The status and map are logged together with the provider and slot, then passed to
            // the SDK's biddingFail unchanged.
            this.fullScreenAd.biddingFail(priceStatus, buildBidResultMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
