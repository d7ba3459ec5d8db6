package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The Kuaishou source's loader factory (registered by the Kuaishou initializer): AdLoaderFactory8 picks the loader
 * by the position's ad type; null where the provider is not Kuaishou's or the type has no loader.
 */
public class KuaishouAdLoader implements AdLoaderFactory {
    @Override
    public AdLoader createLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem item,
                                 AdListener3 adListener, AdState adState, String customBusinessId) {
        return AdLoaderFactory8.createAdLoader(context, provider, item, adListener, adState, customBusinessId);
    }
}
