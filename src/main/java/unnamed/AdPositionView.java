/*
 * Native express ad adapter that hands every constructor argument to NativeExpressAdAdapter
 * unchanged and then fixes expressHeight.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionView extends NativeExpressAdAdapter {

    public AdPositionView(Context context, AdProviderBase request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 callback, AdState callback2, String adpid) {
        super(context, request, positionConfigItem, callback, callback2, adpid);
        // Set after super() returns, so it replaces any value the parent constructor assigned.
        this.expressHeight = 45;
    }
}
