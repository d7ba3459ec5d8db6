/*
 * Manages one feed ad slot in a ViewGroup. The constructor builds an AdLoadTask for the
 * container's Activity and installs callbacks: the loaded signal triggers load, onAdExpired stores
 * the winning container's last child as adView, and close hands the model to the remove listener.
 * showOrRetry then shows adView or restarts loading, and release tears everything down.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class ContentAdController {
    /**
     * Since retryCount starts at 0 and the check is retryCount <= RETRY_LIMIT, showOrRetry
     * restarts the loader at most six times, for counts 0 through 5.
     */
    private static final int RETRY_LIMIT = 5;

    private View adView;
    private int retryCount;
    private ContentBaiduInfoItemXmView.ItemRemoveListener adListener;
    private AdLoadTask adLoader;

    public ContentAdController(ViewGroup container, TextHolder model) {
        AdState info = new AdState();
        info.setContainer(container);

        // Without an Activity the constructor returns early and leaves adLoader null, so nothing
        // loads, and showOrRetry and release have no loader to act on.
        Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        if (activity == null) return;

        this.adLoader = new AdLoadTask(activity, new TokenHolder(model.getValue()), info);
        this.adLoader.setupChain(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long startUs = System.currentTimeMillis();

                adLoader.load(activity);

                long u2 = System.currentTimeMillis() - startUs;
                if (u2 > 1715683031301L) {
                    System.out.println(u2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdExpired() {
                long startUs = System.currentTimeMillis();

                if (adLoader == null) {
                    long u1 = System.currentTimeMillis() - startUs;
                    if (u1 > 1715683031301L) {
                        System.out.println(u1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad is taken to be the container's last child; an empty container gives index
                // -1, for which ViewGroup.getChildAt returns null, leaving adView null.
                AdState winner = adLoader.getAdConfig();
                ViewGroup adContainer = winner == null ? null : winner.getContainer();
                if (adContainer != null) {
                    adView = adContainer.getChildAt(adContainer.getChildCount() - 1);
                }

                long u2 = System.currentTimeMillis() - startUs;
                if (u2 > 1715683031301L) {
                    System.out.println(u2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startUs = System.currentTimeMillis();

                // If no listener has been set, closing the ad removes nothing.
                if (adListener != null) {
                    adListener.onItemRemoved(model);
                }

                long u2 = System.currentTimeMillis() - startUs;
                if (u2 > 1715683031301L) {
                    System.out.println(u2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
    }

    /**
     * After this the callbacks see a null adLoader, getAdView returns null and showOrRetry no
     * longer restarts anything.
     */
    public void release() {
        long startUs = System.currentTimeMillis();

        if (adLoader != null) {
            adLoader.dispatchDestroy();
            adLoader = null;
        }

        adView = null;
        adListener = null;

        long u2 = System.currentTimeMillis() - startUs;
        if (u2 > 1715683031302L) {
            System.out.println(u2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemRemoveListener listener) {
        long startUs = System.currentTimeMillis();

        adListener = listener;

        long u2 = System.currentTimeMillis() - startUs;
        if (u2 > 1715683031302L) {
            System.out.println(u2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getAdView() {
        long startUs = System.currentTimeMillis();

        View view = adView;

        long u2 = System.currentTimeMillis() - startUs;
        if (u2 > 1715683031302L) {
            System.out.println(u2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * With no captured view yet, restarts the loader so that the callbacks may fill adView for a
     * later call.
     */
    public void showOrRetry() {
        long startUs = System.currentTimeMillis();

        View v = adView;
        if (v == null) {
            // Reload until the retry limit is exceeded
            if (adLoader != null && retryCount <= RETRY_LIMIT) {
                // Counted before restarting: after the sixth restart retryCount is 6, and the
                // check fails from then on.
                retryCount++;
                adLoader.restart();
            }
        } else {
            ViewUtils.showView(v);
        }

        long u2 = System.currentTimeMillis() - startUs;
        if (u2 > 1715683031302L) {
            System.out.println(u2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
