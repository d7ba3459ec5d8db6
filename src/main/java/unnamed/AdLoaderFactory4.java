package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The Baidu source's loader factory (registered by the Baidu initializer): AdLoaderFactory3 picks the loader
 * by the position's ad type; null where the provider is not Baidu's or the type has no loader.
 */
public class AdLoaderFactory4 implements AdLoaderFactory {
    @Override
    public AdLoader createLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem item,
                                 AdListener3 adListener, AdState adState, String customBusinessId) {
        return AdLoaderFactory3.createLoader(context, provider, item, adListener, adState, customBusinessId);
    }
}
