/*
 * Creates an AdLoader for one slot only when the provider's name matches a fixed name ignoring
 * case, and otherwise logs an error and returns null. On a match it passes every argument
 * unchanged to AdLoaderFactory7.createLoader, then logs either the created loader's class name or
 * a warning that includes the ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory {
    @Override
    public AdLoader createLoader(Context activity, AdProviderBase provider, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdState adState, String slotId) {
        long st = System.currentTimeMillis();
        // A null provider or config does not throw here: the name falls back to an empty string
        // and the ad type to -1, and the ad type is used only in log text.
        String providerName = provider != null ? provider.getProviderName() : "";
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        // slotId is folded into the tag used for every log line of this call; a null slotId
        // appears as the text null.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + providerName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adType);
        if (!providerName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + providerName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - st;
            if (cost > 1715683030545L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The delegate may return null, which is logged as a warning and passed back to the caller
        // unchanged.
        AdLoader adLoader = AdLoaderFactory7.createLoader(activity, provider, positionConfig, listener, adState, slotId);
        if (adLoader != null) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getClass().getSimpleName());
        } else {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030545L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }
}
