/*
 * Picks an AdLoader for a provider and a slot configuration, building one of eleven concrete
 * loaders chosen by the config's ad type. The provider is matched first by the hash of its name
 * and then by an exact string comparison, and only a match reaches the ad-type switch. Every other
 * combination returns null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {

    /**
     * All six arguments go unchanged to whichever loader is built; the context, listener, state
     * and slot id are not read here.
     */
    public static AdLoader createLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem pullActiveLotConfigItem, AdListener3 adInteractionListener, AdState pullActiveLotState, String slotId) {

        long startTime = System.currentTimeMillis();
        AdLoader result = null;
        // A null provider gives an empty tag, which fails the match below and leads to a null
        // result.
        String adProviderTag = provider != null ? provider.getProviderName() : "";
        // A null config gives -1, which no case handles, so the result is null.
        int adType = pullActiveLotConfigItem != null ? pullActiveLotConfigItem.getAdType() : -1;

        short providerIndex = -1;
        // The hash is only a quick filter; equals then confirms the name, because different
        // strings can share the hash 70423.
        switch(adProviderTag.hashCode()) {
            case 70423:
                if (adProviderTag.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    providerIndex = 0;
                }
        }

        // Only providerIndex 0 has loaders; -1 falls through to default and leaves result null.
        switch(providerIndex) {
            case 0:
                // Example: a matching provider with ad type 6 yields RewardVideoAdapter4, and type
                // 8 yields GdtSplashAd even though its case is listed last.
                switch(adType) {
                    case 3:
                        result = new NativeExpressAdapter(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 6:
                        result = new RewardVideoAdapter4(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 7:
                        result = new NativeAdLoader(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 9:
                        result = new InterstitialAdAdapter(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 10:
                        result = new GdtBannerAd(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 11:
                        result = new GdtNativeAd(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 12:
                        result = new InterstitialAdImpl(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 13:
                        result = new TtRewardVideoLoader(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 22:
                        result = new SplashAdLoader(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 23:
                        result = new GdtInterstitialAd(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    case 8:
                        result = new GdtSplashAd(context, provider, pullActiveLotConfigItem, adInteractionListener, pullActiveLotState, slotId);
                        break;
                    // Unlisted ad types, such as 1 or 24, leave result null.
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this constant; the check never changes
        // the returned loader.
        if (elapsed > 1715683030560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;

    }

}
