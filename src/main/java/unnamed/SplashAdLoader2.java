/*
 * Loads and shows a CSJ splash ad for one placement and forwards its load, render, click, show and
 * close events to the loader's shared AdListener3. onLoadReady builds an AdSlot through
 * buildAdSlot and starts the request. Only a successful render stores the ad, applies its media
 * extra info, reports it loaded and attaches the per-ad listeners, so showAd does nothing until
 * then. When useIcon is set, showing also attaches a ClickEyeListener that works with the
 * SplashAdManager singleton. The loader's close handler and that listener both read the manager's
 * visible flag and call reset, which decides which of them cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * slotId, adListener, adState, codeId, adm and context are inherited from CsjBiddingLoader; this
 * class only adds the splash-specific load, show and click-eye handling on top of them.
 */
public class SplashAdLoader2 extends CsjBiddingLoader {

    public SplashAdLoader2(Context context, AdProviderBase sourceConfig, PositionConfigBean.PositionConfigItem item,
                           AdListener3 eventListener, AdState params, String positionId) {
        super(context, sourceConfig, item, eventListener, params, positionId);
        // useIcon is final and fixed here from the position item; it selects the custom AdSlot
        // path in buildAdSlot, click-eye attachment in showAd and the manager reset on close.
        useIcon = item.isUseIcon();
    }

    /**
     * Each of these static accessors returns either slotId, used as the log tag, or the same
     * adListener instance. A null check through one accessor and a call through another therefore
     * always hit the same object.
     */
    public static String getRenderSuccessTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static String getCloseTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static AdListener3 getClickListener(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static AdListener3 getCloseListenerThree(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static AdListener3 getCloseListenerOne(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    /**
     * Load failures and render failures are handled identically: both cleanups call markLoadFailed
     * and both notify helpers call reportLoadFailure.
     */
    public static void runRenderFailCleanup(SplashAdLoader2 loader) {
        loader.markLoadFailed();
    }

    public static void runLoadFailCleanup(SplashAdLoader2 loader) {
        loader.markLoadFailed();
    }

    public static AdListener3 getLoadedListener(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static void notifyLoadFail(SplashAdLoader2 loader, String message) {
        loader.reportLoadFailure(message);
    }

    public static AdListener3 getClickCallback(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static String getCloseThreeTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static String getClickTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static AdListener3 getShowListener(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static void notifyRenderFail(SplashAdLoader2 loader, String message) {
        loader.reportLoadFailure(message);
    }

    public static AdListener3 getCloseCallbackThree(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static void runClickEyeCheck(SplashAdLoader2 loader) {
        loader.checkClickEyeState();
    }

    public static String getShowTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static AdListener3 getCloseListenerDefault(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static AdListener3 getCloseListenerOther(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static AdListener3 getShowCallback(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static String getCloseOtherTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static String getRenderFailTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static AdListener3 getCloseListenerOneOrNull(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static String getLoadFailTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static AdListener3 getCloseHandler(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static CSJSplashAd setSplashAd(SplashAdLoader2 loader, CSJSplashAd ad) {
        loader.splashAd = ad;
        return ad;
    }

    public static AdListener3 getCloseCallbackDefault(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static String getCloseOneTag(SplashAdLoader2 loader) {
        return loader.slotId;
    }

    public static AdListener3 getCloseCallbackOther(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static AdListener3 getLoadedListenerOrNull(SplashAdLoader2 loader) {
        return loader.adListener;
    }

    public static boolean isIconUsed(SplashAdLoader2 loader) {
        return loader.useIcon;
    }

    @Override
    public void showAd(Activity activity) {
        // If the ad has not rendered yet, or there is no AdState or container, the call returns
        // silently without showing anything or notifying the listener.
        if (splashAd != null && adState != null && adState.getContainer() != null) {
            splashAd.showSplashView(adState.getContainer());
            // The click-eye listener is attached only after showSplashView, because it needs the
            // view returned by getSplashView.
            if (useIcon) {
                AdLog.warn(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                attachClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                AdLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 1. 初始化广告需要的参数
     * 2. 设置广告回调的代码实现
     * 3. 发起广告请求
     */
    @Override
    public void onLoadReady() {
        // The slot is built at request time, so in the useIcon path it uses the container size as
        // laid out at this moment.
        final AdSlot adSlot = buildAdSlot();

        // The last argument, 5000, is the load timeout handed to the SDK. onSplashLoadSuccess is
        // left empty, so the listener hears onAdLoaded only after a successful render.
        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // The loader is marked failed before the failure is reported. The message is the
                // SDK error code, a decoded separator and the SDK message, concatenated in that
                // order.
                runLoadFailCleanup(SplashAdLoader2.this);
                notifyLoadFail(SplashAdLoader2.this
                        , csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                AdLog.info(getLoadFailTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                runRenderFailCleanup(SplashAdLoader2.this);
                notifyRenderFail(SplashAdLoader2.this
                        , csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                AdLog.info(getRenderFailTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                AdLog.info(getRenderSuccessTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // This is the only place in the load flow that assigns splashAd, which is what
                // makes showAd and getMediaExtraJson usable.
                splashAd = csjSplashAd;

                // The media extra info is applied before onAdLoaded fires, so it is already in
                // place when the listener is notified.
                applyConfigMap(splashAd.getMediaExtraInfo());

                if (getLoadedListenerOrNull(SplashAdLoader2.this) != null) {
                    getLoadedListener(SplashAdLoader2.this).onAdLoaded();
                }

                // A download listener is attached only for download-type interactions; other
                // interaction types get none.
                if (splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    splashAd.setDownloadListener(new AppDownloadListener(SplashAdLoader2.this));
                }

                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    // 开屏广告被点击
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AdLog.info(getClickTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getClickListener(SplashAdLoader2.this) != null) {
                            getClickCallback(SplashAdLoader2.this).onAdClicked();
                        }
                    }

                    // 开屏广告被关闭
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        AdLog.info(getCloseTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);

                        // The click-eye state is checked first on every close, before any listener
                        // is called. That check only logs, plus a debug toast.
                        runClickEyeCheck(SplashAdLoader2.this);

                        // Close types 2 and 4 call onAdReady and then onAdClosed. Types 1 and 3
                        // and any other value call only onAdClosed, differing just in the log
                        // line. For example, closeType 4 produces onAdReady followed by
                        // onAdClosed.
                        switch (closeType) {
                            case 2:
                            case 4:
                                AdLog.info(getCloseOtherTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseListenerOther(SplashAdLoader2.this) != null) {
                                    getCloseHandler(SplashAdLoader2.this).onAdReady();
                                    getCloseCallbackOther(SplashAdLoader2.this).onAdClosed();
                                }
                                break;
                            case 3:
                                AdLog.info(getCloseThreeTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseListenerThree(SplashAdLoader2.this) != null) {
                                    getCloseCallbackThree(SplashAdLoader2.this).onAdClosed();
                                }
                                break;
                            case 1:
                                AdLog.info(getCloseOneTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseListenerOneOrNull(SplashAdLoader2.this) != null) {
                                    getCloseListenerOne(SplashAdLoader2.this).onAdClosed();
                                }
                                break;
                            default:
                                if (getCloseListenerDefault(SplashAdLoader2.this) != null) {
                                    getCloseCallbackDefault(SplashAdLoader2.this).onAdClosed();
                                }
                                break;
                        }

                        // The manager is reset here only when useIcon is set and no click-eye view
                        // is visible. Once onSplashClickEyeReadyToShow has set visible to true,
                        // the reset is left to ClickEyeListener, in onEyeEnd or
                        // onSplashClickEyeClose.
                        final boolean isVisible = SplashAdManager.getInstance().isVisible();
                        if (isIconUsed(SplashAdLoader2.this) && !isVisible) {
                            SplashAdManager.getInstance().reset();
                        }
                    }

                    // 显示广告时调用
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AdLog.info(getShowTag(SplashAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getShowListener(SplashAdLoader2.this) != null) {
                            getShowCallback(SplashAdLoader2.this).onAdExpired();
                        }
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {
            }
        }, 5000);
    }

    private void attachClickEye(Activity activity, CSJSplashAd splashAd, View splashView) {
        // If either argument is null, nothing is attached, so clickEyeManager stays null and
        // checkClickEyeState skips its check.
        if (splashAd == null || splashView == null) {
            return;
        }
        // adState.isShown() is captured once here as the listener's supportsClickEye flag. Later
        // changes to AdState do not reach the listener.
        clickEyeListener = new ClickEyeListener(activity, splashAd
                , adState.getContainer(), splashView, adState.isShown());
        splashAd.setSplashClickEyeListener(clickEyeListener);
        clickEyeManager = SplashAdManager.getInstance();
        View decorView = activity.getWindow().getDecorView();
        // The ad, its splash view and the activity's decor view are bound to the singleton
        // manager, which later animates the view into the container.
        clickEyeManager.bindAd(splashAd, splashView, decorView);
    }

    public Object getSplashAdObject() {
        return splashAd;
    }

    @Override
    public Object loadRawData() throws Throwable {
        // The raw data for this source is the media extra JSON read reflectively from the stored
        // ad, so it depends on the ad having rendered.
        return getMediaExtraJson();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public String getBidToken() {
        // The bidding token is requested for the same slot that buildAdSlot would produce for a
        // real load, including the container-size logic when useIcon is set.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 3);
    }

    public JSONObject getMediaExtraJson() throws Throwable {
        // This walks two nested fields of the SDK ad object and then invokes a method on the
        // result. Any name that does not match throws, which propagates to the caller as a
        // Throwable.
        final Object rawObject = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // A null result is returned as null. Any other result is cast, so a non-JSONObject value
        // fails with a ClassCastException.
        if (rawObject != null) {
            return (JSONObject) rawObject;
        }

        return null;
    }

    public AdSlot buildAdSlot() {
        AdSlot adSlot;
        if (useIcon) {
            // 1080x1920 is only the starting size. It is overwritten when a container exists: a
            // measured 720x1280 container gives 720x1280, an unmeasured 0x0 container gives the
            // app screen size, and a null container keeps 1080x1920.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = adState.getContainer();

            if (container != null) {
                final int width = container.getWidth();
                final int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),
                            ScreenUtils.getAppScreenHeight());
                }
            }

            // The bid payload is attached only when adm is non-empty; otherwise the slot is a
            // plain code-id request.
            if (!TextUtils.isEmpty(adm)) {
                builder.withBid(adm);
            }

            // Preload parameters are applied last, just before build, so they can override
            // anything set above.
            applyPreloadParams(builder);
            adSlot = builder.build();
        } else {
            // Without useIcon, slot construction is left entirely to CsjBiddingLoader.
            adSlot = super.buildAdSlot();
        }
        return adSlot;
    }

    /**
     * Receives the SDK's click-eye callbacks for one splash ad and moves its view into the
     * container through SplashAdManager. It holds the activity only through a SoftReference, so
     * the activity may be gone by the time a callback runs.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * When this is false, showClickEye returns before starting any animation, even though the
         * visible flag has already been set to true.
         */
        private boolean supportsClickEye = false;
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View clickEyeView;

        public ClickEyeListener(Activity activity, CSJSplashAd ad
                , ViewGroup container, View clickEyeView, boolean supportClickEye) {
            super();
            this.activityRef = new SoftReference<>(activity);
            splashAd = ad;
            this.container = container;
            this.clickEyeView = clickEyeView;
            this.supportsClickEye = supportClickEye;
        }

        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        private void showClickEye(final CSJSplashAd ad) {
            // The null check is on the stored splashAd, but the view is shown on the ad passed to
            // the callback.
            if (activityRef.get() != null && splashAd != null && container != null) {
                if (!supportsClickEye) {
                    return;
                }
                SplashAdManager.getInstance().animateIntoGroup(clickEyeView, container
                        , new SplashAdManager.ClickEyeCallback() {

                            @Override
                            public void onEyeStart(final int moveLeft) {
                            }

                            // When the animation ends, the click-eye view is placed in the
                            // container and the manager is reset; this is the reset that the
                            // loader's close handler skips while visible is true.
                            @Override
                            public void onEyeEnd() {
                                ad.showSplashClickEyeView(container);
                                SplashAdManager.getInstance().reset();
                            }
                        });
            }
        }

        public static ViewGroup getContainer(ClickEyeListener listener) {
            return listener.container;
        }

        @Override
        public void onSplashClickEyeClose() {
            AdLog.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdManager manager = SplashAdManager.getInstance();
            manager.isVisible();
            // Closing the click-eye view resets the shared manager unconditionally, whatever the
            // loader's close handler did earlier.
            manager.reset();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            AdLog.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Visible is set before the animation starts, so a splash close arriving in the
            // meantime sees the click eye as visible and skips its own reset.
            SplashAdManager.getInstance().setVisible(true);
            showClickEye(splashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
            AdLog.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkClickEyeState() {
        // This only logs the manager's visibility and, in debug mode, shows a toast when it is not
        // visible. With useIcon set but no manager bound it does nothing, and without useIcon it
        // only logs.
        if (useIcon && clickEyeManager != null) {
            final boolean isClickEyeVisible = clickEyeManager.isVisible();
            final String testMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isClickEyeVisible;
            AdLog.warn(null, testMsg);
            if (AppCore.isDebugMode() && !isClickEyeVisible) {
                Toast.makeText(context, testMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AdLog.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * useIcon is fixed at construction. clickEyeListener and clickEyeManager stay null until
     * attachClickEye runs in showAd, and splashAd stays null until a render succeeds.
     */
    private final boolean useIcon;
    private ClickEyeListener clickEyeListener;
    private SplashAdManager clickEyeManager;
    private CSJSplashAd splashAd;
}
