/*
 * Specializes KsNativeAdLoader for interaction ads: it reports AdSourceType.INTERACTION as its
 * source type and shows an ad by passing the activity straight to the inherited doShow. The
 * constructor forwards every argument unchanged to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdSource extends KsNativeAdLoader {

    public InteractionAdSource(Context context, AdProviderBase adCacheManager, PositionConfigBean.PositionConfigItem itemConfig, AdListener3 adDisplayListener, AdState adState, String logTag) {
        super(context, adCacheManager, itemConfig, adDisplayListener, adState, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same value is returned whatever the loader's state.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031259L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity is not checked for null here, so whatever doShow does with null applies.
        doShow(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031259L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
