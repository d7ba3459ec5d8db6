/*
 * Shows the click-eye view of a CSJ splash ad over the activity's content once the splash has
 * ended. show() resets SplashAdManager when it is not visible; otherwise it attaches a view to the
 * content root through the manager, turns off the activity transition and registers a
 * ClickEyeListener on the splash ad. When the manager's callback fires onEyeEnd, the ad shows its
 * click-eye view in the content root and the manager is reset; when the ad reports close, the
 * listener hides and detaches the view and resets the manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {
    private final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when the manager holds no splash ad; otherwise it returns whatever
     * attachToGroup gives for the content root.
     */
    private View buildClickEyeView() {
        long __seg_start = System.currentTimeMillis();
        final SplashAdManager manager = SplashAdManager.getInstance();
        final CSJSplashAd splashAd = manager.getSplashAd();
        if (splashAd == null) {
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030444L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        // android.R.id.content is the root view that holds the activity's layout.
        ViewGroup contentView = (ViewGroup) this.activity.findViewById(android.R.id.content);
        ViewGroup __seg_ret = manager.attachToGroup(contentView, new SplashAdManager.ClickEyeCallback() {
            @Override
            public void onEyeEnd() {
                long __seg_start = System.currentTimeMillis();
                // The content root is looked up again when the callback fires, through the static
                // getActivity accessor.
                splashAd.showSplashClickEyeView((ViewGroup) SplashClickEyeHelper.getActivity(SplashClickEyeHelper.this).findViewById(android.R.id.content));
                manager.reset();
                long __seg_dur = System.currentTimeMillis() - __seg_start;
                if (__seg_dur > 1715683030444L) {
                    System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onEyeStart(int eyeHeight) {
                long __seg_start = System.currentTimeMillis();
                long __seg_dur = System.currentTimeMillis() - __seg_start;
                if (__seg_dur > 1715683030444L) {
                    System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030444L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    /**
     * Does nothing more than reset when the manager is not visible, and stops when no view could
     * be built.
     */
    public void show() {
        long __seg_start = System.currentTimeMillis();
        SplashAdManager manager = SplashAdManager.getInstance();
        if (!manager.isVisible()) {
            manager.reset();
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030444L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        View view = buildClickEyeView();
        if (view == null) {
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030444L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Passing 0 for both animations turns off the window animation of the pending activity
        // transition.
        this.activity.overridePendingTransition(0, 0);
        CSJSplashAd splashAd = manager.getSplashAd();
        // The listener is built even without an ad but registered only when the manager still
        // holds one.
        ClickEyeListener listener = new ClickEyeListener(view, splashAd);
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(listener);
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030444L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Soft references keep the listener from holding the view and ad strongly after the splash is
     * gone.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            this.viewRef = new SoftReference<>(view);
            this.adRef = new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            long __seg_start = System.currentTimeMillis();
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030444L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long __seg_start = System.currentTimeMillis();
            if (this.viewRef != null && this.viewRef.get() != null) {
                this.viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(this.viewRef.get());
                this.viewRef = null;
                this.adRef = null;
            }
            SplashAdManager.getInstance().reset();
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030444L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long __seg_start = System.currentTimeMillis();
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030444L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Static accessor that lets the anonymous callback reach the activity.
     */
    public static Activity getActivity(SplashClickEyeHelper that) {
        long __seg_start = System.currentTimeMillis();
        Activity __seg_ret = that.activity;
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030444L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }
}
