/*
 * Loads one native ad through the bytedance ad SDK for a configured position, on top of
 * CsjBiddingLoader's inherited fields and callbacks. buildAdSlot builds the request slot, which
 * serves both the bid token and the real load in onLoadReady; a non-empty adm makes it a bid-based
 * request. The SDK callback keeps the first returned ad in nativeAd, wraps it in a NativeRenderer
 * as adController and notifies the listener, or marks the load failed and reports a message.
 * destroy releases the stored ad before the inherited cleanup. The static accessors take the
 * loader explicitly and are what the anonymous listener calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 头条原生广告加载器，用于加载和管理头条原生广告。
 * 该类继承自CsjBiddingLoader，实现了广告加载和销毁等操作。
 *
 * @deprecated 当前类已弃用。
 */
@Deprecated
public class ToutiaoNativeLoader extends CsjBiddingLoader {
    /**
     * Set only through setNativeAd with the first ad from onNativeAdLoad; destroy skips it while
     * null.
     */
    private TTNativeAd nativeAd;

    /**
     * All arguments go unchanged to CsjBiddingLoader; the only state this class adds is nativeAd.
     */
    public ToutiaoNativeLoader(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem adInfo, AdListener3 loadListener, AdState callback, String id) {
        super(context, adProvider, adInfo, loadListener, callback, id);
    }

    /**
     * 构建广告位。
     * <p>
     * 此方法用于构建广告位信息，包括广告代码ID、是否支持深度链接、图片尺寸、广告类型和广告数量。
     * 特别地，它会检查竞价数据是否存在，如果存在，则将其添加到广告位构建中。
     * </p>
     *
     * @return 构建好的广告位对象。
     */
    public AdSlot buildAdSlot() {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 初始化广告位构建器
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // 如果竞价数据存在，则添加到广告位构建中
        if (!TextUtils.isEmpty(adm)) {
            // adm is inherited; when it holds bid data the slot carries it, otherwise a plain slot
            // for codeId is requested, e.g. adm null or "" gives no withBid call.
            builder.withBid(adm);
        }
        // 自定义广告槽位
        applyPreloadParams(builder);
        // 构建广告位
        AdSlot slot = builder.build();
        // 如果构建过程耗时较长，则打印耗时信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed only past the fixed threshold; the slot is returned
        // either way.
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A new slot is built on every call, so getBidToken and onLoadReady each get their own,
        // reflecting adm at that moment.
        return slot;
    }

    /**
     * 获取竞价令牌。
     * <p>
     * 此方法使用构建好的广告位向 TTAdSdk 获取竞价令牌。
     * </p>
     *
     * @return 竞价令牌字符串。
     */
    @Override
    public String getBidToken() {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 生成竞价令牌
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        // 如果令牌生成过程花费时间过长，则打印信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The token comes from the same buildAdSlot the load uses, so it covers the same codeId,
        // image size, native type and ad count.
        return token;
    }

    /**
     * 加载原生广告。
     * <p>
     * 处理加载成功和失败的情况，并设置相关的广告包装对象。
     */
    @Override
    public void onLoadReady() {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 获取广告原生API并加载广告
        getAdNative().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            // Marks the loader failed first, then reports code and message joined into one string;
            // the empty-list path in onNativeAdLoad follows the same order.
            @Override
            /**
             * 处理广告加载失败的情况。
             *
             * @param code 错误代码
             * @param message 错误信息
             */
            public void onError(int code, String message) {
                // 记录开始时间
                long startTime = System.currentTimeMillis();
                // 重置加载器状态
                release(ToutiaoNativeLoader.this);
                // 通知加载失败
                reportError(ToutiaoNativeLoader.this, (code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message));
                // 如果方法执行时间过长，打印提示信息
                {
                    // This startTime shadows the outer one, so only the callback itself is timed,
                    // not the span since onLoadReady.
                    long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
                    if (timeElapsedForLongOperations > 1715683030477L) {
                        System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // A null or empty list counts as a failure just like onError, since there is no ad to
            // wrap.
            @Override
            /**
             * 处理广告加载成功的情况。
             *
             * @param ads 加载成功的广告列表
             */
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // 记录开始时间
                long startTime = System.currentTimeMillis();
                // 检查广告列表是否为空
                if (ads == null || ads.isEmpty()) {
                    // 处理广告列表为空的情况
                    releaseState(ToutiaoNativeLoader.this);
                    // releaseState and reportFailure do what release and reportError do in
                    // onError: markLoadFailed, then reportLoadFailure, here with a fixed message.
                    reportFailure(ToutiaoNativeLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 处理广告列表不为空的情况
                    setNativeAd(ToutiaoNativeLoader.this, ads.get(0));
                    // nativeAd must be stored first, because getNativeAd reads the field, not
                    // ads.get(0); the ad's media extra info goes to the inherited applyConfigMap.
                    applyConfigMap(getNativeAd(ToutiaoNativeLoader.this).getMediaExtraInfo());
                    // The renderer gets the ad, the listener and this loader, and becomes
                    // adController before onAdLoaded fires, so a listener reacting to the load
                    // finds it in place.
                    setAdWrapper(ToutiaoNativeLoader.this, new NativeRenderer(getNativeAd(ToutiaoNativeLoader.this), getAdListener(ToutiaoNativeLoader.this), ToutiaoNativeLoader.this));
                    // The success log uses the loader's adId as its tag.
                    LogUtils.info(getAdId(ToutiaoNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // getLoadListener and getFeedbackListener both read loader.listener, so this
                    // check guards the very object that receives onAdLoaded; with no listener the
                    // ad stays stored without notice.
                    if (getLoadListener(ToutiaoNativeLoader.this) != null) {
                        getFeedbackListener(ToutiaoNativeLoader.this).onAdLoaded();
                    }
                }
                {
                    // 如果方法执行时间过长，打印提示信息
                    long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
                    // Same threshold print as elsewhere, measured from the callback's own start.
                    if (timeElapsedForLongOperations > 1715683030477L) {
                        System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        // The SDK callbacks keep their own timers, apart from this one.
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将Activity绑定到广告加载器。
     * 此方法重写了父类的方法。
     *
     * @param activity 需要绑定的Activity实例。
     */
    @Override
    public void doShow(Activity activity) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 标记已使用
        markUsed();
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        // doShow renders nothing itself; its only work before this timing is the inherited
        // markUsed.
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取扩展信息的方法。
     *
     * @return JSONObject 类型的扩展信息
     * @throws Throwable 如果方法执行过程中遇到错误，则抛出异常
     */
    @Override
    public Object loadRawData() throws Throwable {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 获取扩展信息
        JSONObject extraInfo = fetchMediaExtraInfo();
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        // Any reflective failure in fetchMediaExtraInfo propagates from here as Throwable.
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The JSONObject is handed back typed as a plain Object.
        return extraInfo;
    }

    /**
     * 获取扩展信息。
     * <p>
     * 此方法通过反射机制访问广告对象的内部字段和方法，返回最终得到的 JSON 对象。
     * </p>
     *
     * @return 反射得到的 JSON 对象。
     * @throws Throwable 如果反射过程中出现错误，则抛出异常。
     */
    public JSONObject fetchMediaExtraInfo() throws Throwable {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 通过反射获取广告对象的内部字段、方法，并最终获取扩展信息
        JSONObject jsonObject = ((JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        // The reflection above walks nativeAd to one field, then to a field of that value, then
        // calls a no-argument method on it and casts the result to JSONObject; a missing member or
        // a result of another type throws.
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result depends on nativeAd at call time, which only onNativeAdLoad sets.
        return jsonObject;
    }

    /**
     * 销毁方法，用于释放广告相关资源。
     * 重写自父类的销毁方法，增加了针对native广告对象的销毁逻辑。
     */
    @Override
    public void destroy() {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 销毁native广告对象
        TTNativeAd ad = this.nativeAd;
        // nativeAd stays null when no ad was loaded, so the SDK destroy is skipped then.
        if (ad != null) {
            // The SDK ad is destroyed before super.destroy runs the inherited cleanup.
            ad.destroy();
        }
        // 调用父类销毁方法，释放其他相关资源
        super.destroy();
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置native广告对象。
     * <p>
     * 此方法用于将传入的native广告对象设置到加载器的成员变量中。
     * </p>
     *
     * @param loader   要设置的加载器实例。
     * @param nativeAd 待设置的native广告对象。
     * @return 返回设置的native广告对象。
     */
    public static TTNativeAd setNativeAd(ToutiaoNativeLoader loader, TTNativeAd nativeAd) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 设置native广告对象
        loader.nativeAd = nativeAd;
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only past the fixed threshold.
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the value passed in, not the field's previous value.
        return nativeAd;
    }

    /**
     * 通知加载失败的静态方法。
     *
     * @param loader 加载器实例。
     * @param msg    失败信息。
     */
    public static void reportFailure(ToutiaoNativeLoader loader, String msg) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 通知加载失败
        loader.reportLoadFailure(msg);
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        // Same body as reportError; this one serves the empty-list path.
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as release: marks the loader failed through the inherited markLoadFailed.
     */
    public static void releaseState(ToutiaoNativeLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载监听器的静态方法。
     *
     * @param loader 加载器实例，用于获取监听器。
     * @return 返回加载监听器。
     */
    public static AdListener3 getLoadListener(ToutiaoNativeLoader loader) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 获取加载监听器
        AdListener3 adLoadListener = loader.listener;
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    /**
     * Called by onError before reportError, so the failed mark precedes the report.
     */
    public static void release(ToutiaoNativeLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the message to the inherited reportLoadFailure unchanged.
     */
    public static void reportError(ToutiaoNativeLoader loader, String msg) {
        long startTime = System.currentTimeMillis();
        loader.reportLoadFailure(msg);
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field directly; in onNativeAdLoad it is non-null only because setNativeAd ran just
     * before.
     */
    public static TTNativeAd getNativeAd(ToutiaoNativeLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = loader.nativeAd;
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * 设置广告包装对象的方法。
     *
     * @param loader    要设置的加载器实例。
     * @param adWrapper 广告包装对象。
     * @return 返回设置的广告包装对象。
     */
    public static NativeAdController2 setAdWrapper(ToutiaoNativeLoader loader, NativeAdController2 adWrapper) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 设置加载器的广告包装对象
        loader.adController = adWrapper;
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    /**
     * getAdListener, getLoadListener and getFeedbackListener all return the same inherited
     * listener field and differ only by name.
     */
    public static AdListener3 getAdListener(ToutiaoNativeLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adLoadListener = loader.listener;
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    /**
     * 获取加载监听器。
     *
     * @param loader 加载器实例，用于获取监听器。
     * @return 返回加载器中的监听器实例。
     */
    public static AdListener3 getFeedbackListener(ToutiaoNativeLoader loader) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 获取监听器
        AdListener3 adLoadListener = loader.listener;
        // 如果方法执行时间过长，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        // Same threshold check as every accessor in this class.
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    /**
     * 获取广告ID的方法。
     *
     * @param loader 需要获取广告ID的加载器实例。
     * @return 返回广告ID。
     */
    public static String getAdId(ToutiaoNativeLoader loader) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 获取广告ID
        String id = loader.adId;
        // 如果方法执行时间超过阈值，打印提示信息
        long timeElapsedForLongOperations = System.currentTimeMillis() - startTime;
        if (timeElapsedForLongOperations > 1715683030478L) {
            System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // adId is inherited and serves as the log tag when a load succeeds.
        return id;
    }
}
