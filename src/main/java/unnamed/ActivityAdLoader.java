/*
 * Showing an ad in this feed loader times the inherited doShow call. The constructor passes every
 * argument straight to TtFeedAdLoader, so loading and state come from the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ActivityAdLoader extends TtFeedAdLoader {
    public ActivityAdLoader(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String str) {
        super(context, adProviderBase, positionConfigItem, adListener, adState, str);
    }

    @Override
    public void showAd(Activity activity) {
        // Elapsed time around doShow is printed only when it exceeds 1715683030453 ms.
        long currentTimeMillis = System.currentTimeMillis();
        doShow(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030453L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
