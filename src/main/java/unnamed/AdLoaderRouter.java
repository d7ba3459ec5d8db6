/*
 * Turns an ad channel name into objects by reflection. Both public methods look up the TypeBinding
 * that AdSourceManager holds for the name. findAdSource builds an AdProviderBase from the
 * binding's fallbackType, while createAdLoader builds an AdLoaderFactory from its type and passes
 * every argument on to createLoader. A failed lookup and a failed no-argument construction both
 * end in null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoader路由分发器。
 *
 * <p>通过AdSourceManager按渠道名称查找TypeBinding，
 * 再实例化对应的AdProviderBase或AdLoaderFactory。</p>
 *
 * <p>各方法附带耗时检测，耗时超过阈值时输出到标准输出。</p>
 */
public class AdLoaderRouter {

    /**
     * 根据渠道名称创建AdProviderBase实例。
     *
     * @param providerName 渠道名称
     * @return AdProviderBase实例，无注册时返回null
     */
    public static AdProviderBase findAdSource(String providerName) {
        long start = System.currentTimeMillis();
        // The binding may be absent; that case skips reflection and falls through to return null.
        TypeBinding binding = AdSourceManager.getRegisteredConfig(providerName);
        if (binding != null) {
            AdProviderBase adProviderBase = instantiateAdSource(binding.fallbackType);
            long elapsed = System.currentTimeMillis() - start;
            // Elapsed milliseconds are compared against a fixed limit, and only when it is
            // exceeded is the count printed with a decoded suffix.
            if (elapsed > 1715683030862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adProviderBase;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static AdProviderBase instantiateAdSource(Class<?> cls) {
        long start = System.currentTimeMillis();
        AdProviderBase adProviderBase = null;
        if (cls != null) {
            try {
                // Class.newInstance calls the no-argument constructor; a missing constructor, an
                // abstract class or a class that is not an AdProviderBase all raise an Exception
                // that the empty catch turns into null, while Errors are not caught.
                adProviderBase = (AdProviderBase) cls.newInstance();
            } catch (Exception ignored) {
            }
        }
        if (adProviderBase != null) {
            // The creation log reads getProviderName from the new instance, so it runs only after
            // a successful build.
            LogUtils.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adProviderBase.getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adProviderBase);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adProviderBase;
    }

    /**
     * 根据广告源的渠道名称创建对应的AdLoader实例。
     * 通过AdSourceManager查找对应的TypeBinding，实例化AdLoaderFactory后创建AdLoader。
     *
     * @param context        上下文
     * @param adRholderBase  广告源
     * @param item           广告位配置
     * @param adLoadListener 加载监听
     * @param adStateManager 状态管理
     * @param slotId         广告位ID
     * @return AdLoader实例，无对应创建器时返回null
     */
    public static AdLoader createAdLoader(Context context,
                                          AdProviderBase adRholderBase,
                                          PositionConfigBean.PositionConfigItem item,
                                          AdListener3 adLoadListener,
                                          AdState adStateManager,
                                          String slotId) {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + slotId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null provider is mapped to an empty name instead of being dereferenced, so the lookup
        // still runs and the warning can report the name.
        String providerName = adRholderBase != null ? adRholderBase.getProviderName() : "";

        TypeBinding binding = AdSourceManager.getRegisteredConfig(providerName);
        // Uses binding.type, unlike findAdSource; no binding or a failed build both leave the
        // factory null.
        AdLoaderFactory adLoaderFactory = binding != null ? instantiateLoaderCreator(binding.type) : null;
        if (adLoaderFactory != null) {
            // All six arguments go to the factory unchanged, and its loader is returned as
            // produced without further checks.
            AdLoader createLoader = adLoaderFactory.createLoader(context, adRholderBase, item, adLoadListener, adStateManager, slotId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createLoader;
        }
        // Reached both for an unknown channel and for a factory class that could not be built; the
        // two cases are logged the same way.
        LogUtils.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 实例化AdLoaderFactory，失败时返回null。
     */
    private static AdLoaderFactory instantiateLoaderCreator(Class<?> cls) {
        long start = System.currentTimeMillis();
        AdLoaderFactory adLoaderFactory;
        try {
            // There is no null check on cls: a null class throws NullPointerException inside the
            // try, which the catch turns into null just like a bad constructor or a failed cast.
            adLoaderFactory = (AdLoaderFactory) cls.newInstance();
        } catch (Exception ignored) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderFactory;
    }
}
