/*
 * Chooses a concrete AdLoader from the provider name and the configured ad type, passing all six
 * arguments unchanged to the chosen constructor. A null provider gives an empty name and a null
 * config item gives type -1. Both cases fall through to a null result instead of throwing, so
 * callers must be ready for no loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂。
 */
public class AdLoaderFactory8 {
    public static AdLoader createAdLoader(Context context,
                                     AdProviderBase adProvider,
                                     PositionConfigBean.PositionConfigItem positionConfigItem,
                                     AdListener3 wall,
                                     AdState adState, String adPositionId) {
        long startTime = System.currentTimeMillis();
        String providerName = (adProvider != null) ? adProvider.getProviderName() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader result;
        // 通过广告提供商名称 与 广告类型创建广告加载器对象。
        if (providerName.hashCode() == 1202078029 && providerName.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // Each listed type code maps to exactly one loader class. Unlisted codes such as 6 or
            // 8, and the -1 used for a missing config item, yield null.
            result = switch (adType) {
                case 1 -> new RewardVideoAd3(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                case 2 -> new KsFullScreenVideoAdWrapper(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                case 11 -> new InteractionAdSource(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                case 3 -> new KsNativeAdLoader(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                case 10 -> new KsFullScreenVideoAdapter(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                case 4 -> new FeedAdLoader(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                case 9 -> new KsInterstitialAdapter(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                case 7 -> new SplashAdWrapper(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                case 5 -> new DrawAdLoader2(context, adProvider, positionConfigItem, wall, adState, adPositionId);
                default -> null;
            };
        } else {
            result = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is null whenever the provider name or the ad type did not match.
        return result;
    }
}
