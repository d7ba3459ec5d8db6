/*
 * Declares a single factory method that builds an AdLoader from a context, a provider, one
 * position config item, a listener, an AdState and a custom business id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器创建器
 */
public interface AdLoaderFactory {
    AdLoader createLoader(Context context,
                          AdProviderBase provider,
                          PositionConfigBean.PositionConfigItem item,
                          AdListener3 adListener,
                          AdState adState,
                          String customBusinessId);
}
