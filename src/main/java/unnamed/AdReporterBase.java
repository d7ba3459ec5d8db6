package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Loader that only reports: it stands in a chain for a source that cannot load, logging its events
 * under the source's platform label (or its provider's name when the platform has none).
 */
public abstract class AdReporterBase extends AdLoader {
    public String primaryLabel;
    public String fallbackLabel;

    public AdReporterBase(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem configItem,
                          AdListener3 listener, AdState state, String slotId) {
        super(context, provider, configItem, listener, state, slotId);
        this.primaryLabel = configItem == null ? null : configItem.getAdPlatform();
        this.fallbackLabel = provider == null ? slotId : provider.getClass().getSimpleName();
    }

    public void logAdEvent(String event) {
        LogUtils.info(logTag, event);
    }

    public void trackShow() {
        markUsed();
    }
}
