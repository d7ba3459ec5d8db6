/*
 * Ad source that reuses ExpressInterstitialAdapter for loading and display but reports itself as a
 * splash source.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource2 extends ExpressInterstitialAdapter {

    /**
     * Passes every argument to the parent unchanged and keeps no extra state.
     */
    public SplashAdSource2(Context ctx, AdProviderBase provider, PositionConfigBean.PositionConfigItem config, AdListener3 adListener, AdState state, String sessionId) {
        super(ctx, provider, config, adListener, state, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always SPLASH, so code that branches on source type treats this adapter as splash, not
        // interstitial.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030261L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
