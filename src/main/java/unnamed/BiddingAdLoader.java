/*
 * Bidding variant of CsjBiddingLoader: it takes its bid token from the TTAdSdk ad manager, turns
 * the load-ready callback into a failure and shows nothing. The constructor passes every argument
 * unchanged to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BiddingAdLoader extends CsjBiddingLoader {

    public BiddingAdLoader(Context context, AdProviderBase provider,
                                   PositionConfigBean.PositionConfigItem item,
                                   AdListener3 listener, AdState adState,
                                   String s) {
        super(context, provider, item, listener, adState, s);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Asks for a token for this loader's position id; the true and 2 arguments are passed
        // through exactly as shown.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(getPositionId(), true, 2);
        {
            long durationMs = System.currentTimeMillis() - startTime;
            if (durationMs > 1715683030453L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return biddingToken;
    }

    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        // Every ready callback ends as a failure: the reason string is reported first, and the
        // loader is marked failed after that.
        reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        markLoadFailed();
        {
            long durationMs = System.currentTimeMillis() - startTime;
            if (durationMs > 1715683030453L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        {
            long durationMs = System.currentTimeMillis() - startTime;
            if (durationMs > 1715683030453L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
