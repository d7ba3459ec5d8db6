package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 快手全屏视频广告，按全屏视频类型上报。
 */
public class KsFullScreenVideoAdapter extends KsFullScreenVideoAdWrapper {

    public KsFullScreenVideoAdapter(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem config,
                                    AdListener3 listener, AdState state, String slotId) {
        super(context, provider, config, listener, state, slotId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
