/*
 * Shows ads by building a new ContentLoader for each request, giving it a content id taken from
 * the request along with the request itself, and then calling loadContent. The banner method
 * forwards to the app-open path, so both use the same loader chain. Each method times its own
 * wall-clock duration and prints it only when it exceeds a fixed constant. Calls share no state,
 * because each one builds its own loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdShowHelper implements AdPresenter {
    private AdProvider provider;

    @Override
    public void showBannerAd(Activity activity, CacheConfig infoRequest) {
        long j = System.currentTimeMillis();
        // An Activity is a Context, so the banner request reuses the app-open loading path
        // unchanged.
        showAppOpenAd(activity, infoRequest);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715683031311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAppOpenAd(Context context, CacheConfig infoRequest) {
        long j = System.currentTimeMillis();
        // A null request gives a null content id instead of a NullPointerException, and the null
        // request is still passed to setInfoRequest.
        new ContentLoader(context).setContentId(infoRequest == null ? null : infoRequest.getCacheKey()).setInfoRequest(infoRequest).loadContent();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715683031311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showNativeAd(Activity activity, Settings2 settings) {
        long j = System.currentTimeMillis();
        new ContentLoader(activity).setActivity(activity).setContentId(settings == null ? null : settings.getName()).setBannerRequest(settings).loadContent();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715683031311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showFullScreenAd(Activity activity, Config3 interstitialRequest) {
        long j = System.currentTimeMillis();
        new ContentLoader(activity).setActivity(activity).setContentId(interstitialRequest == null ? null : interstitialRequest.getName()).setVideoRequest(interstitialRequest).loadContent();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715683031311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
