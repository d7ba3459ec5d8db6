/*
 * Reward-video loader that takes all of its behavior from RewardVideoAdapter4, passing the
 * constructor arguments straight through and only fixing its source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class TtRewardVideoLoader extends RewardVideoAdapter4 {

    public TtRewardVideoLoader(Context context, AdProviderBase request, PositionConfigBean.PositionConfigItem configItem,
            AdListener3 callback, AdState adConfig, String slotTag) {
        super(context, request, configItem, callback, adConfig, slotTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

}
