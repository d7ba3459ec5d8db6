/*
 * Builds the concrete AdLoader for one ad slot from the provider and the slot's config, keeping no
 * state between calls. The provider's name decides whether any loader is built at all; only when
 * it matches the single supported name does the config's ad type pick one loader class, and every
 * case passes the same six arguments to its constructor. A null provider, a null config or an
 * unlisted type yields null instead of throwing, so callers must be ready for a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 创建广告加载器 create an advertisement loader
 */
public class AdLoaderFactory6 {

    /**
     * Returns a newly constructed loader or null; the arguments reach the chosen constructor
     * unchanged, so the loader holds the same context, callback and config references the caller
     * passed in.
     */
    public static AdLoader createAdLoader(
            Context context,
            AdProviderBase provider,
            PositionConfigBean.PositionConfigItem config,
            AdListener3 callback,
            AdState spareState,
            String uuid) {
        long startTime = System.currentTimeMillis();
        // A null provider becomes an empty name, so the name test below fails and the method
        // returns null rather than dereferencing the provider.
        String factoryName = provider != null ? provider.getProviderName() : "";
        // -1 stands for a missing config; it matches no case, so the switch reaches default and
        // the loader stays null.
        int adType = -1;
        if (config != null) {
            adType = config.getAdType();
        }
        AdLoader loader = null;
        //factoryName 決定了create哪種廣告loader
        if (factoryName.hashCode() == 67034
                && factoryName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Reached only when the name's hashCode is 67034 and equals confirms it, because
            // different strings can share a hash. Each listed type maps to exactly one class:
            // adType 5 gets FullScreenVideoAdLoader, 25 gets TtFullScreenVideoAdapter and 26 gets
            // FullScreenVideoAd2, so similar loaders are told apart only by this number.
            switch (adType) {
                case 2: {
                    loader = new RewardVideoAdapter2(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 6: {
                    loader = new ToutiaoNativeLoader(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 7: {
                    loader = new SplashAdLoader2(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 12: {
                    loader = new ActivityAdLoader(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 15: {
                    loader = new NativeExpressAdLoader(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 16: {
                    loader = new NativeExpressAdLoader2(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 17: {
                    loader = new ExpressFeedAd(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 21: {
                    loader = new PangleNativeAd(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 22: {
                    loader = new SplashAdSource(context, provider, config, callback, spareState, uuid);
                    break;
                }

                // The cases are not in numeric order, which has no effect; every case builds its
                // loader and breaks, so no case falls through into the next.
                case 1:
                {
                    loader = new BiddingAdLoader(context, provider, config, callback, spareState, uuid);
                    break;
                }

                case 4:
                {
                    loader = new TtFeedAdLoader(context, provider, config, callback, spareState, uuid);
                    break;
                }

                case 5: {
                    loader = new FullScreenVideoAdLoader(context, provider, config, callback, spareState, uuid);
                    break;
                }

                case 8:
                {
                    loader = new DrawFeedAdLoader(context, provider, config, callback, spareState, uuid);
                    break;
                }

                case 20:
                {
                    loader = new NativeExpressAdAdapter(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 23:
                {
                    loader = new AdPositionView(context, provider, config, callback, spareState, uuid);
                    break;
                }

                case 25: {
                    loader = new TtFullScreenVideoAdapter(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 26: {
                    loader = new FullScreenVideoAd2(context, provider, config, callback, spareState, uuid);
                    break;
                }
                case 27: {
                    loader = new RewardVideoAd2(context, provider, config, callback, spareState, uuid);
                    break;
                }
                // Types 0, 3, 9 to 11, 13, 14, 18, 19, 24, negative values and anything above 27
                // end up here and leave the loader null.
                default:
                    break;
            }
        }

        //time cost of this method
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030483L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means no loader fits this provider and type; it is returned as is, not replaced by
        // a default.
        return loader;

    }
}
