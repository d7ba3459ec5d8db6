/*
 * Declares ad-display operations on top of AdProvider, one per ad format, plus a nested
 * implementation. Each implementation method ignores its arguments, reads the clock twice in a
 * row, and writes to standard output only if the difference exceeds a fixed threshold. No state is
 * shared and no call order is required.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdPresenter extends AdProvider{
    void showFullScreenAd(Activity activity, Config3 config);
    void showAppOpenAd(Context context, CacheConfig appOpenAdCacheConfig);
    /**
     * Callers compiling against this method get a deprecation warning, though the implementation
     * still overrides it.
     */
    @Deprecated
    void showBannerAd(final Activity mActivity, final CacheConfig bannerAdCacheConfig);
    void showNativeAd(final Activity mActivity, final Settings2 nativeAdSettings);
    class AdPresenterImpl implements AdPresenter{

        @Override
        public void showFullScreenAd(Activity activity, Config3 config) {
            long startTime = System.currentTimeMillis();
            long time = System.currentTimeMillis() - startTime;
            // The two reads are back to back, so time is usually 0 or a few milliseconds; with
            // time = 0 the comparison is false and nothing prints.
            if (time > 1715683031311L) {
                // The elapsed milliseconds are concatenated with whatever StringDecoder returns
                // for the two arrays.
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void showAppOpenAd(Context context, CacheConfig appOpenAdCacheConfig) {
            long startTime = System.currentTimeMillis();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1715683031311L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void showBannerAd(Activity mActivity, CacheConfig bannerAdCacheConfig) {
            long startTime = System.currentTimeMillis();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1715683031311L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void showNativeAd(Activity mActivity, Settings2 nativeAdSettings) {
            long startTime = System.currentTimeMillis();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1715683031311L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
