/*
 * Builds an ad loader for a position only when the provider's name matches one fixed channel name,
 * ignoring case. For any other provider it logs an error and returns null without building
 * anything. For a matching provider it hands every argument unchanged to
 * AdLoaderFactory3.createLoader and logs whether a loader came back. Null provider and null
 * position config are tolerated for logging, but only the provider name decides whether a loader
 * is built.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂实现类
 */
public class ChannelAdLoaderFactory implements AdLoaderFactory {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    @Override
    public AdLoader createLoader(Context context, AdProviderBase adprovider, PositionConfigBean.PositionConfigItem ration, AdListener3 paramAdViewListener, AdState state, String stType) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null provider becomes an empty name, which then goes through the same case-insensitive
        // name check as any other name.
        String channel = adprovider != null ? adprovider.getProviderName() : "";
        // The ad type feeds only the log lines below; -1 marks a missing position config.
        int adType = ration != null ? ration.getAdType() : -1;
        // Log tag for every message of this call, built from stType between two constant parts.
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + stType + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 记录日志
        LogUtils.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // 仅处理指定渠道，其他渠道不创建加载器
        if (!channel.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Rejection path: callers must expect null here as well as from the delegate below.
            LogUtils.error(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030282L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The context, provider, position config, listener, state and stType all go through as
        // received.
        AdLoader loader = AdLoaderFactory3.createLoader(context, adprovider, ration, paramAdViewListener, state, stType);
        if (loader != null) {
            LogUtils.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // A null loader from the delegate is only logged as a warning and is still returned to
            // the caller.
            LogUtils.warn(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683030282L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
