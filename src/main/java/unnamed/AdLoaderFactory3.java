/*
 * Maps an ad provider and a position's ad type to a concrete AdLoader. Only a provider whose name
 * matches one decoded string gets a loader. For that provider, ad types 2 through 15 each select
 * one class, and all of them are built from the same six arguments. Any other provider, a null
 * provider or item, or an unlisted type yields null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {
    public static AdLoader createLoader(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem item,
            AdListener3 listener, AdState adState, String item2) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = null;
        // A null provider becomes "" and a null item becomes -1, so the checks below fall through
        // instead of throwing.
        String provider = adProvider != null ? adProvider.getProviderName() : "";
        int adType = item != null ? item.getAdType() : -1;
        // The hashCode test is a cheap precheck before equals and both must hold; if the decoded
        // name ever changes, this constant must match its new String.hashCode or nothing will
        // match.
        if (provider.hashCode() == 93498907 && provider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Type 1, and any value outside 2 to 15, reaches default.
            switch (adType) {
                case 2:
                    loader = new BaiduSplashAd(context, adProvider, item, listener, adState, item2);
                    break;
                case 3:
                    loader = new BaiduFeedAd3(context, adProvider, item, listener, adState, item2);
                    break;
                case 4:
                    loader = new BaiduNativeFeedAd(context, adProvider, item, listener, adState, item2);
                    break;
                case 5:
                    loader = new BaiduFeedAdLoader(context, adProvider, item, listener, adState, item2);
                    break;
                case 6:
                    loader = new RewardVideoAdapter(context, adProvider, item, listener, adState, item2);
                    break;
                case 7:
                    loader = new DrawAdLoader(context, adProvider, item, listener, adState, item2);
                    break;
                case 8:
                    loader = new BaiduFeedAd2(context, adProvider, item, listener, adState, item2);
                    break;
                case 9:
                    loader = new BaiduExpressAd(context, adProvider, item, listener, adState, item2);
                    break;
                case 10:
                    loader = new ExpressInterstitialAdapter(context, adProvider, item, listener, adState, item2);
                    break;
                case 11:
                    loader = new RewardVideoAdapter3(context, adProvider, item, listener, adState, item2);
                    break;
                case 12:
                    loader = new BaiduFeedAd(context, adProvider, item, listener, adState, item2);
                    break;
                case 13:
                    loader = new BaiduFeedAdLoader2(context, adProvider, item, listener, adState, item2);
                    break;
                case 14:
                    loader = new FullScreenVideoAdapter(context, adProvider, item, listener, adState, item2);
                    break;
                case 15:
                    loader = new SplashAdSource2(context, adProvider, item, listener, adState, item2);
                    break;
                // Leaves loader null.
                default:
                    break;
            }
        }
        {
            long durationMs = System.currentTimeMillis() - startTime;
            if (durationMs > 1715683030282L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Null when the provider or type did not match.
        return loader;
    }
}
