/*
 * Loads and shows a Pangle template interstitial ad for one configured ad position, as a bidding
 * loader built on CsjBiddingLoader. onLoadReady builds an AdSlot with buildAdSlot and requests one
 * ad. It keeps the first result in expressAd, attaches download and interaction listeners, and
 * renders the ad; the listener's callbacks then drive adListener and the inherited failure
 * handling. A load is reported as finished only when rendering succeeds, and each failure path
 * (SDK error, empty result, render failure) ends in markLoadFailed. doShow later reattaches the
 * stored interaction listener and shows the ad on an Activity, destroy releases it, and the static
 * helpers let the anonymous callback classes reach the loader's fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板插屏广告加载器。
 */
@Deprecated
public class NativeExpressAdLoader extends CsjBiddingLoader {
    /**
     * The single ad taken from the last successful load; null before a load delivers one and after
     * destroy, in which case doShow does nothing.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Built when an ad is loaded and set on expressAd both right after loading and again in
     * doShow, so the same callbacks stay in place when the ad is shown.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Style code copied from the position config in the constructor; adjustHeight maps it to the
     * template height, so it is in place before any buildAdSlot call.
     */
    private int adStyle;

    /**
     * Hands every argument to the parent loader and caches the config item's ad style; item must
     * not be null, since getAdStyle is called on it.
     */
    public NativeExpressAdLoader(Context context, AdProviderBase parent, PositionConfigBean.PositionConfigItem item,
                                 AdListener3 listener, AdState initialState, String timeLine3) {
        super(context, parent, item, listener, initialState, timeLine3);
        adStyle = item.getAdStyle();
    }

    /**
     * Returns the loader's adListener, which may be null; onAdShow tests it with this helper
     * before calling onAdShown through getShowCallback, which reads the same field.
     */
    public static AdListener3 getShowCallbackOrNull(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener as it is, with no null check; onAdClicked calls through it only after
     * getClickCallbackOrNull has returned non-null.
     */
    public static AdListener3 getClickCallback(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the listener on the loader and returns the same object, so the callbacks built after
     * a load are kept for doShow.
     */
    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(NativeExpressAdLoader loader,
            TTNativeExpressAd.AdInteractionListener interactionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.interactionListener = interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Returns adListener; onRenderSuccess uses it as the null test before reporting that the ad
     * has loaded.
     */
    public static AdListener3 getLoadCallbackOrNull(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Builds the request for one template ad with deep links enabled, a template 350 wide whose
     * height comes from adjustHeight, and a 640 by 320 image size. For style 53 the template size
     * is 350 by 525; for an unknown style it is 350 by 0. Both getBidToken and onLoadReady call
     * it, so a token and a load describe the same slot.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setAdCount(1).setExpressViewAcceptedSize(350, adjustHeight(350)).setImageAcceptedSize(640, 320);
        // A non-empty adm from the parent loader turns this into a load of that bid response; with
        // null or empty adm the slot stays a plain request.
        if (!TextUtils.isEmpty(adm)) {
            slotBuilder.withBid(adm);
        }
        // Parent hook applied after the bid data and before build, so whatever it sets ends up in
        // the built slot.
        applyPreloadParams(slotBuilder);
        AdSlot adSlot = slotBuilder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns the parent's logTag; getTag, getShowTag, getClickTag, getRenderTag and getDismissTag
     * all return this same field.
     */
    public static String getTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the message to the parent's reportLoadFailure; onError calls this before
     * finishLoadFromError.
     */
    public static void reportFailure(NativeExpressAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportLoadFailure(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onAdShow, the same value getTag returns.
     */
    public static String getShowTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener stored by setInteractionListener, or null if no ad has loaded yet.
     */
    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd.AdInteractionListener interactionListener = loader.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Same field as getClickCallback; used only for the null test in onAdClicked.
     */
    public static AdListener3 getClickCallbackOrNull(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for onAdDismiss, again the shared logTag.
     */
    public static String getDismissTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onAdShow to call onAdShown once the null test has passed.
     */
    public static AdListener3 getShowCallback(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null test used by onAdDismiss before it calls onAdClosed.
     */
    public static AdListener3 getDismissCallbackOrNull(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Marks the load failed after an SDK load error; finishLoadFromRender and finishLoadEmpty make
     * the same call, so the three differ only in which path uses them.
     */
    public static void finishLoadFromError(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onRenderSuccess to call onAdLoaded after its null test.
     */
    public static AdListener3 getLoadCallbackForLoaded(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Marks the load failed when the loaded ad could not be rendered.
     */
    public static void finishLoadFromRender(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the load failed when the SDK returned no ads.
     */
    public static void finishLoadEmpty(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the held ad, or null before a load or after destroy; the load callback calls it only
     * after setExpressAd, so there it is non-null.
     */
    public static TTNativeExpressAd getExpressAd(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd expressAd = loader.expressAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * Used by onAdDismiss to forward the close to adListener.
     */
    public static AdListener3 getDismissCallback(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for onRenderFail, the shared logTag.
     */
    public static String getRenderTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Replaces the held ad and returns it; an ad already held is not destroyed here.
     */
    public static TTNativeExpressAd setExpressAd(NativeExpressAdLoader loader, TTNativeExpressAd expressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.expressAd = expressAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * Log tag for onAdClicked, the shared logTag.
     */
    public static String getClickTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 通过反射读取广告素材中的 JSON 数据
    public JSONObject readAdJson() throws Throwable {
        // Reads a field declared on the runtime class of expressAd itself, not on its
        // superclasses, then invokes a no-argument method declared on that field's value and casts
        // the result to JSONObject. It throws NullPointerException when no ad is held, and
        // NoSuchFieldException or NoSuchMethodException when the SDK class lacks the named member;
        // all of these reach the caller through throws Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lifts the access check so a private field can be read.
        field.setAccessible(true);
        Object obj = field.get(expressAd);
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) method.invoke(obj);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public Object loadRawData() throws Throwable {
        // Parent hook for the raw ad material; it returns readAdJson's result unchanged and lets
        // its exceptions propagate, so it only succeeds after a load has set expressAd.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = readAdJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent cleanup runs first; the ad is then destroyed and cleared, so a later doShow skips
        // showing instead of using a destroyed ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK for a bidding token for the same slot a load would use; the last two
        // arguments are passed through as they stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is asynchronous: results arrive later in the listener below, so this method
        // returns before any ad is held.
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message, reports them joined into one string, then
                // marks the load failed; no ad is stored on this path.
                LogUtils.error(getTag(NativeExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportFailure(NativeExpressAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                finishLoadFromError(NativeExpressAdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030454L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A null or empty list counts as a failed load; on this path nothing goes through
                // reportLoadFailure.
                if (list == null || list.size() == 0) {
                    finishLoadEmpty(NativeExpressAdLoader.this);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715683030454L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, matching the count of 1 requested in buildAdSlot.
                setExpressAd(NativeExpressAdLoader.this, list.get(0));
                //设置mediaExtraInfo
                applyConfigMap(getExpressAd(NativeExpressAdLoader.this).getMediaExtraInfo());

                // A fresh download listener tied to this loader; doShow sets another one before
                // showing.
                getExpressAd(NativeExpressAdLoader.this).setDownloadListener(new AppDownloadListener(NativeExpressAdLoader.this));
                // The callbacks are stored on the loader before being set on the ad, so doShow can
                // reattach the same object later.
                setInteractionListener(NativeExpressAdLoader.this, new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs the click and forwards it to adListener only when one is set.
                        LogUtils.info(getClickTag(NativeExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallbackOrNull(NativeExpressAdLoader.this) != null) {
                            getClickCallback(NativeExpressAdLoader.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715683030454L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs the impression and forwards it as onAdShown only when adListener is
                        // set.
                        LogUtils.info(getShowTag(NativeExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowCallbackOrNull(NativeExpressAdLoader.this) != null) {
                            getShowCallback(NativeExpressAdLoader.this).onAdShown();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715683030454L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs the message and marks the load failed; the code argument is not
                        // used and, unlike onError, reportLoadFailure is not called.
                        LogUtils.error(getRenderTag(NativeExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        finishLoadFromRender(NativeExpressAdLoader.this);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715683030454L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The load counts as finished only here, after rendering, so onAdLoaded
                        // fires only for an ad that rendered; with a null adListener the event is
                        // dropped.
                        if (getLoadCallbackOrNull(NativeExpressAdLoader.this) != null) {
                            getLoadCallbackForLoaded(NativeExpressAdLoader.this).onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715683030454L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs the close and forwards it as onAdClosed only when adListener is
                        // set.
                        LogUtils.info(getDismissTag(NativeExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getDismissCallbackOrNull(NativeExpressAdLoader.this) != null) {
                            getDismissCallback(NativeExpressAdLoader.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715683030454L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });

                // Set before render is called, so the render callbacks above are in place when
                // rendering starts.
                getExpressAd(NativeExpressAdLoader.this).setExpressInteractionListener(getInteractionListener(NativeExpressAdLoader.this));
                // Starts rendering; its outcome reaches onRenderSuccess or onRenderFail.
                getExpressAd(NativeExpressAdLoader.this).render();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030454L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void doShow(Activity activity) {
        // Does nothing unless an ad is held and an Activity is given; otherwise it attaches a new
        // download listener and the stored interaction listener, then shows the ad on that
        // Activity.
        long currentTimeMillis = System.currentTimeMillis();
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadListener(NativeExpressAdLoader.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按广告样式由宽度计算模板高度，未知样式返回 0
    private int adjustHeight(int wpx) {
        // Integer division runs before multiplication, so results truncate first: for wpx 350,
        // style 52 gives 350, style 53 gives 175 times 3 = 525, and style 54 gives 116 times 2 =
        // 232.
        long currentTimeMillis = System.currentTimeMillis();
        switch (adStyle) {
            case 52: {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030455L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // Style 52 is square: the height equals the width.
                return wpx;
            }
            case 53: {
                // Height is one and a half times the width, after halving with truncation.
                int height = wpx / 2 * 3;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030455L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return height;
            }
            case 54: {
                // Height is two thirds of the width, after dividing by three with truncation.
                int height = wpx / 3 * 2;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030455L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return height;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030455L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Any other style falls through to 0, which buildAdSlot passes on as the template height.
        return 0;
    }


}
