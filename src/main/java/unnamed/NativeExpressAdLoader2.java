/*
 * Loads, renders and shows one native express ad through the TTAdSdk API, as a bidding-capable
 * loader built on CsjBiddingLoader. onLoadReady builds an AdSlot with buildAdSlot and requests an
 * ad. On success it keeps the first ad, attaches a download listener and an interaction listener,
 * and calls render(). Success is reported to adListener only from onRenderSuccess, which also
 * stores the rendered view and its size for showAd to place in the container held by adState.
 * Every load or render failure goes back through the base class, and destroy releases the ad,
 * after which readMediaExtraInfo and showAd have nothing to work with.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Static helpers taking the loader as an explicit argument read and write the private fields for
 * the anonymous listener classes below; the many getAdCallbackFor methods all return the same
 * adListener field, and the getTagFor methods all return logTag.
 */
public class NativeExpressAdLoader2 extends CsjBiddingLoader {

    /**
     * View handed over by onRenderSuccess; it stays null until a render succeeds, and showAd
     * attaches it only while it has no parent.
     */
    private View expressAdView;

    /**
     * The single ad kept from the last successful load; null before loading and after destroy,
     * which the null checks throughout this class rely on.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Rendered width from onRenderSuccess; stays 0 until then, and showAd only sizes the view
     * explicitly when both this and expressHeight are above 0.
     */
    private int expressWidth;

    private int expressHeight;

    /**
     * Kept in a field so that showAd can attach the very same listener instance again before
     * display.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    public NativeExpressAdLoader2(Context context, AdProviderBase builder, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adloadListener, AdState adState, String ch) {
        super(context, builder, positionConfigItem, adloadListener, adState, ch);
    }

    /**
     * Returns null while no ad is held, as before loading or after destroy; otherwise reads two
     * nested fields of the ad object and calls a method on the result, all by reflection, with
     * member names produced by StringDecoder.
     */
    public JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        if (this.expressAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // The cast result is a JSONObject only if the reflected method returns one; a missing
            // field or method makes ReflectUtils throw, which escapes through the declared
            // Throwable.
            JSONObject extraInfo = ReflectUtils.reflect(
                    (Object) ReflectUtils.reflect(
                            (Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                    ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
            ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extraInfo;
        }
    }

    /**
     * 构建广告请求参数
     *
     * @return 广告请求参数
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();

        // Fallback width, used when there is no container or it has not been laid out yet and so
        // reports width 0.
        int expressViewAcceptedWidth = 320;
        // Both adState and its container may be absent, so either being null falls back to the
        // default width.
        ViewGroup adContainer = this.adState != null && this.adState.getContainer() != null
                ? this.adState.getContainer()
                : null;

        if (adContainer != null) {
            // Usable width excludes horizontal padding; for example a container 400 wide with 16
            // padding on each side gives 368, which then passes through FloatConverter.roundFloat.
            int acceptedWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            // 如果实际宽度大于0，采用实际宽度；
            // 否则采用默认宽度
            if (acceptedWidth > 0) {
                expressViewAcceptedWidth = FloatConverter.roundFloat(acceptedWidth);
            }
        }

        // Requests exactly one ad with deep links allowed; height is passed as 0 and the real
        // rendered size only becomes known later in onRenderSuccess.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewAcceptedWidth, 0)
                .setImageAcceptedSize(640, 320);

        // When the base class holds a bid response in adm, the slot is tied to that bid; with adm
        // null or empty a normal request is built.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }

        // Runs just before build, so any setter it calls on the builder replaces the values set
        // above.
        applyPreloadParams(builder);

        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        // A new slot is built on every load, so the container width is measured at request time
        // rather than cached.
        AdSlot adSlot = buildAdSlot();
        TTAdNative nAdNative = this.getAdNative();
        // The request is asynchronous; exactly one of the two callbacks below carries the outcome.
        nAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The failure text joins the error code and message; it is reported before
                // markLoadFailed changes the loader state.
                reportLoadError(NativeExpressAdLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger4.error(NativeExpressAdLoader2.getTagForError(NativeExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                cleanupAfterLoadError(NativeExpressAdLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030456L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();

                // An empty or null list counts as a failed load: the state is marked failed and
                // nothing is rendered or reported as loaded.
                if (ads == null || ads.isEmpty()) {
                    cleanupAfterNoAd(NativeExpressAdLoader2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030456L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger4.info(getTagForLoadSuccess(NativeExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only the first ad is used, which matches the count of 1 requested in
                // buildAdSlot.
                setExpressAd(NativeExpressAdLoader2.this, ads.get(0));
                // The SDK's own extra-info map is handed to applyConfigMap as soon as the ad
                // arrives, before rendering.
                applyConfigMap(getExpressAd(NativeExpressAdLoader2.this).getMediaExtraInfo());
                getExpressAd(NativeExpressAdLoader2.this).setDownloadListener(new AppDownloadListener(NativeExpressAdLoader2.this));
                // The listener is stored first and then attached below, so render callbacks and
                // showAd use one shared instance.
                setExpressInteractionListener2(NativeExpressAdLoader2.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // adListener may be absent, so the click is forwarded only when one is
                        // set.
                        if (getAdCallbackForClick(NativeExpressAdLoader2.this) != null) {
                            getAdCallbackForClickNotify(NativeExpressAdLoader2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030456L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (getAdCallbackForShow(NativeExpressAdLoader2.this) != null) {
                            getAdCallbackForExpire(NativeExpressAdLoader2.this).onAdExpired();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030456L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        // Render failure is logged, then reported through the same
                        // reportLoadFailure path as a load error, so callers see both kinds of
                        // failure alike.
                        Logger4.error(getTagForRenderFail(NativeExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        reportRenderError(NativeExpressAdLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // Unlike load errors, which only mark the state failed, a render failure
                        // destroys the loader, leaving expressAd null and expressAdView unset.
                        cleanupAfterRenderFail(NativeExpressAdLoader2.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030456L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // The rendered view and size are stored before adListener is told, so
                        // showAd already has what it needs when the loaded callback arrives.
                        setExpressAdView(NativeExpressAdLoader2.this, view);
                        setExpressWidth(NativeExpressAdLoader2.this, FloatConverter.truncateFloat(width));
                        setExpressHeight(NativeExpressAdLoader2.this, FloatConverter.truncateFloat(height));

                        Logger4.info(getTagForRenderSuccess(NativeExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // This is the only place onAdLoaded is sent, so "loaded" means fetched and
                        // rendered, not just fetched.
                        if (getAdCallbackForLoadCheck(NativeExpressAdLoader2.this) != null) {
                            getAdCallbackForLoad(NativeExpressAdLoader2.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030456L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // The interaction listener must be attached before render(), because render
                // reports its outcome through onRenderSuccess or onRenderFail on that listener.
                getExpressAd(NativeExpressAdLoader2.this).setExpressInteractionListener(getExpressInteractionListener(NativeExpressAdLoader2.this));
                getExpressAd(NativeExpressAdLoader2.this).render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030456L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A load error only marks the state failed; the ad, if any, is not destroyed here.
     */
    public static void cleanupAfterLoadError(NativeExpressAdLoader2 $this$cleanupAfterLoadError) {
        long startTime = System.currentTimeMillis();
        $this$cleanupAfterLoadError.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty response is handled the same way as a load error.
     */
    public static void cleanupAfterNoAd(NativeExpressAdLoader2 $this$cleanupAfterNoAd) {
        long startTime = System.currentTimeMillis();
        $this$cleanupAfterNoAd.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads adListener, which may be null; callers check it with one helper before calling through
     * another that returns the same field.
     */
    public static AdListener3 getAdCallbackForExpire(NativeExpressAdLoader2 $this$onAdExpired) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = $this$onAdExpired.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * May return null once destroy has run, so callers in the dislike path check before use.
     */
    public static TTNativeExpressAd getExpressAd(NativeExpressAdLoader2 $this$expressAd) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ad = $this$expressAd.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener3 getAdCallbackForShow(NativeExpressAdLoader2 $this$onAdShow$0) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = $this$onAdShow$0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same behaviour as reportLoadError; both end in reportLoadFailure.
     */
    public static void reportRenderError(NativeExpressAdLoader2 $this$onLoadFailed, String s) {
        long startTime = System.currentTimeMillis();
        $this$onLoadFailed.reportLoadFailure(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getAdCallbackForLoadCheck(NativeExpressAdLoader2 $this$onLoadSucceed) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = $this$onLoadSucceed.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdCallbackForClick(NativeExpressAdLoader2 $this$onAdClicked) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = $this$onAdClicked.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Destroys the loader, releasing the ad through the overridden destroy.
     */
    public static void cleanupAfterRenderFail(NativeExpressAdLoader2 $this$release) {
        long startTime = System.currentTimeMillis();
        $this$release.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForRenderFail(NativeExpressAdLoader2 $this$erTag) {
        long startTime = System.currentTimeMillis();
        String tag = $this$erTag.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void reportLoadError(NativeExpressAdLoader2 $this$onLoadFailed, String s) {
        long startTime = System.currentTimeMillis();
        $this$onLoadFailed.reportLoadFailure(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so the call can be used as an expression.
     */
    public static TTNativeExpressAd setExpressAd(NativeExpressAdLoader2 $this$expressAd, TTNativeExpressAd value) {
        long startTime = System.currentTimeMillis();
        $this$expressAd.expressAd = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagForError(NativeExpressAdLoader2 $this$erTag) {
        long startTime = System.currentTimeMillis();
        String tag = $this$erTag.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getAdCallbackForLoad(NativeExpressAdLoader2 $this$onLoadSucceed) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = $this$onLoadSucceed.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdCallbackForClickNotify(NativeExpressAdLoader2 $this$onAdClicked) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = $this$onAdClicked.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the listener that onNativeExpressAdLoad attaches and showAd reuses.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setExpressInteractionListener2(NativeExpressAdLoader2 $this$expressInteractionListener, TTNativeExpressAd.ExpressAdInteractionListener value) {
        long startTime = System.currentTimeMillis();
        $this$expressInteractionListener.expressInteractionListener = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Called only from onRenderSuccess; width and height are set together there.
     */
    public static int setExpressWidth(NativeExpressAdLoader2 $this$expressWidth, int value) {
        long startTime = System.currentTimeMillis();
        $this$expressWidth.expressWidth = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getExpressInteractionListener(NativeExpressAdLoader2 $this$expressInteractionListener) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = $this$expressInteractionListener.expressInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdCallbackForClose(NativeExpressAdLoader2 $this$onAdClosed) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = $this$onAdClosed.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForRenderSuccess(NativeExpressAdLoader2 $this$erTag) {
        long startTime = System.currentTimeMillis();
        String tag = $this$erTag.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagForLoadSuccess(NativeExpressAdLoader2 $this$erTag) {
        long startTime = System.currentTimeMillis();
        String tag = $this$erTag.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static int setExpressHeight(NativeExpressAdLoader2 $this$expressHeight, int value) {
        long startTime = System.currentTimeMillis();
        $this$expressHeight.expressHeight = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the rendered view; showAd checks it for null and for an existing parent.
     */
    public static View setExpressAdView(NativeExpressAdLoader2 $this$expressAdView, View value) {
        long startTime = System.currentTimeMillis();
        $this$expressAdView.expressAdView = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getAdCallbackForCloseCheck(NativeExpressAdLoader2 $this$onAdClosed) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = $this$onAdClosed.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the base class the reflected extra info, or null while no ad is held; reflection
     * errors propagate.
     */
    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = this.readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without an Activity the dislike callback cannot be bound, so the call only logs and
        // returns.
        if (activity == null) {
            Logger4.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The download and interaction listeners are attached again at show time, using the same
        // stored interaction listener that was set after loading.
        if (this.expressAd != null) {
            this.expressAd.setDownloadListener(new AppDownloadListener(this));
            this.expressAd.setExpressInteractionListener(this.expressInteractionListener);
            // The dislike dialog is bound to the Activity passed to this call, so each showAd call
            // rebinds it to its own Activity.
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                /**
                 * 关闭原因对话框已展示
                 */
                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030457L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 关闭原因对话框已关闭
                 */
                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030457L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    // Choosing a dislike reason removes the ad view from its parent before the
                    // close callback, so the container no longer shows it.
                    if (getExpressAd(NativeExpressAdLoader2.this) != null) {
                        ViewUtils.detachView(getExpressAd(NativeExpressAdLoader2.this).getExpressAdView());
                    }
                    // onAdClosed is sent only after a dislike selection; onShow and onCancel of
                    // the dialog do nothing.
                    if (getAdCallbackForCloseCheck(NativeExpressAdLoader2.this) != null) {
                        getAdCallbackForClose(NativeExpressAdLoader2.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030457L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // The parent check keeps a second showAd call from adding the same view twice, which
        // Android would reject with an IllegalStateException.
        if (this.expressAdView != null && this.expressAdView.getParent() == null) {
            // Without a container nothing is attached and no error is reported.
            if (this.adState != null && this.adState.getContainer() != null) {
                ViewGroup container = this.adState.getContainer();
                // The wrapper fills the container's width and wraps its content height, centred
                // inside the container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // A new wrapper FrameLayout is created and added on each call that gets this far,
                // built with the Activity as its context.
                FrameLayout frameLayout = new FrameLayout(activity);
                params.gravity = Gravity.CENTER;
                container.addView(frameLayout, params);

                // Uses the rendered pixel size only when both sides are positive; for example 360
                // by 0 falls through to the default layout params.
                if (expressWidth > 0 && expressHeight > 0) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    layoutParams.gravity = Gravity.CENTER;
                    frameLayout.addView(this.expressAdView, layoutParams);
                } else {
                    frameLayout.addView(this.expressAdView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is cleaned up first, then the SDK ad is destroyed and cleared so null
        // checks elsewhere stop using it; expressAdView is not cleared here.
        super.destroy();

        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot, including adm when present, and asks the SDK ad manager for a
        // bidding token for it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
