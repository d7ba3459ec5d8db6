/*
 * Wraps one ad loader, obtained from the component manager's ad component, and relays its
 * callbacks to a caller's AdCallback2 through the inner ForwardingAdListener. On each ready
 * callback the forwarder counts a launch for the ad position and shows any queued tip view or
 * dialog on the top activity before telling the caller. showWithTimeout arms a timeout on the
 * shared handler. Whichever comes first, the timeout or a load/error result, cancels the other
 * through removeCallbacksAndMessages and the timedOut flag. When a feature flag and a stored
 * property match, some show paths skip the loader and replay callbacks after a short delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdManager2 {
    /**
     * Created with the no-arg constructor, so it posts to the looper of the thread that built this
     * manager. Only the timeout runnable is posted here, and each show method and each load/error
     * callback clears it first.
     */
    private Handler handler = new Handler();
    // Set when the timeout fired first, so the late load/error callback is swallowed.
    private boolean timedOut = false;
    /**
     * Queued by showWithTip or showDialog, shown once by the next onAdReady, then nulled so later
     * ready callbacks don't repeat it.
     */
    private String tipText;
    /**
     * Queued by showDialog or showDialogTip, and consumed and nulled on the next onAdReady, so
     * each launch shows at most one dialog.
     */
    private Dialog2.Config dialogConfig = null;
    /**
     * Each override runs the base implementation first, then forwards. Two names change on the
     * way: onAdError reaches the delegate as onError, and onAdClosed reaches it as onFinish.
     */
    public class ForwardingAdListener extends AdCallback2 {
        private final LoginPlugin adLoader;
        private final AdCallback2 delegate;

        public ForwardingAdListener(LoginPlugin adLoader, AdCallback2 delegate) {
            this.adLoader = adLoader;
            this.delegate = delegate;
        }

        @Override
        public void onAdRequest() {
            super.onAdRequest();
            delegate.onAdRequest();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // A result has arrived, so any pending timeout runnable is cancelled before it can
            // fire.
            handler.removeCallbacksAndMessages(null);
            // Example: with a 5000 ms timeout that fires first, onTimeout sends an error to the
            // delegate and then sets timedOut. A load arriving later only resets the flag and
            // returns, so the delegate sees exactly one outcome.
            if (timedOut) {
                timedOut = false;
                return;
            }
            delegate.onAdLoaded();
        }

        @Override
        public void onAdReady() {
            super.onAdReady();
            // The launch count is skipped when the host request or its position is null.
            if (adLoader.getHost() != null && adLoader.getHost().getAdPosition() != null) {
                AppStatsStore.INSTANCE.incrementLaunchCount(adLoader.getHost().getAdPosition());
            }
            if (!TextUtils.isEmpty(tipText)) {
                // The tip goes on whatever activity is on top, not the one passed to launch. If
                // there is none, the tip is dropped but still cleared.
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView view = new AdTipView(activity);
                    view.showTip(AdManager2.this.getAdRequest().getAdPosition(), tipText, null);
                    view.updatePosition(AdManager2.this.getAdRequest().getAdPosition());
                }
                tipText = null;
            }
            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    new Dialog2(activity).show(dialogConfig);
                }
                dialogConfig = null;
            }
            // The delegate hears about readiness only after the tip and dialog have been put up.
            delegate.onAdReady();
        }

        @Override
        public void onAdError(String msg) {
            super.onAdError(msg);
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            delegate.onError(msg);
        }

        @Override
        public void onAdComplete() {
            super.onAdComplete();
            delegate.onAdComplete();
        }

        @Override
        public void onAdShow() {
            super.onAdShow();
            delegate.onAdShow();
        }

        @Override
        public void onAdExpose() {
            super.onAdExpose();
            delegate.onAdExpose();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
            delegate.onAdClick();
        }

        @Override
        public void onAdReward() {
            super.onAdReward();
            delegate.onAdReward();
        }

        @Override
        public void onAdFailed(NamedItem adInfo) {
            super.onAdFailed(adInfo);
            delegate.onAdFailed(adInfo);
        }

        @Override
        public void onAdSkip() {
            super.onAdSkip();
            delegate.onAdSkip();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onFinish();
        }
    }

    /**
     * Built once per manager; every public operation below forwards to this instance.
     */
    private final LoginPlugin adLoader;
    /**
     * Stays null until setAdListener or a listener-taking constructor runs. While it is null, the
     * timeout and replay helpers do nothing.
     */
    private ForwardingAdListener listener;

    public AdManager2(AdRequest adRequest) {
        // No listener is registered here, so setAdListener must be called before results can reach
        // a caller.
        adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adRequest);
    }

    /**
     * Builds a separate loader for the request and calls reset on it. A delay of zero or less runs
     * this at once on the calling thread.
     */
    public static void preload(AdRequest adRequest, int delayMs) {
        if (delayMs > 0) {
            MainThreadPoster.runDelayed(() -> ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adRequest).reset(), delayMs);
        } else {
            ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adRequest).reset();
        }
    }

    public void showIfReady() {
        // Nothing happens unless the stored preference says ads may be shown.
        if (AppPrefs.getInstance().isEligibleForAds()) {
            adLoader.reset();
        }
    }

    public AdInfo2 getAdInfo() {
        return adLoader.getState();
    }

    public void showWithTimeout(long timeout) {
        handler.removeCallbacksAndMessages(null);
        // When the flag is on and the stored property equals the expected value, the loader is
        // left untouched and onAdLoaded is replayed after 2000 ms.
        if (FeatureFlags.getAutoRestore()) {
            if (MediaStoreProperties.getInstance()
                    .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadPoster.runDelayed(() -> loadedOnTimeout(), 2000L);
                return;
            }
        }
        // With the flag and the debug switch both on, the caller gets an error after 2000 ms
        // instead of a load.
        if (FeatureFlags.getAutoRestore() && DramaDebug.isDebugSwitchOn()) {
            MainThreadPoster.runDelayed(() -> reportErrorOnTimeout(), 2000L);
            return;
        }
        adLoader.stop();
        // Cleared before arming, so a flag left over from an earlier timed-out run can't swallow
        // this run's result.
        timedOut = false;
        handler.postDelayed(() -> onTimeout(), timeout);
    }

    /**
     * The error is sent while timedOut is still false, so it passes through to the delegate.
     * Setting the flag afterwards swallows the late real result.
     */
    private void onTimeout() {
        ForwardingAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Unlike onTimeout, this leaves timedOut alone and posts nothing.
     */
    private void loadedOnTimeout() {
        ForwardingAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void reportErrorOnTimeout() {
        ForwardingAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays ready and then closed, so the delegate gets onAdReady followed by onFinish. Any tip
     * or dialog still queued from an earlier call is shown by that replay. The next two helpers do
     * the same thing.
     */
    private void closeOnBannerTimeout() {
        ForwardingAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdReady();
            this.listener.onAdClosed();
        }
    }

    private void closeOnDialogTimeout() {
        ForwardingAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdReady();
            this.listener.onAdClosed();
        }
    }

    private void closeOnActivityTimeout() {
        ForwardingAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdReady();
            this.listener.onAdClosed();
        }
    }

    /**
     * Default timeout of 5000 ms.
     */
    public void showWithDefaultTimeout() {
        showWithTimeout(5000);
    }

    public void showInActivity(Activity activity) {
        // A null tip means onAdReady shows no tip view.
        showWithTip(activity, null);
    }

    public void showWithTip(Activity activity, String tipText) {
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags.getAutoRestore()) {
            if (MediaStoreProperties.getInstance()
                    .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The 1 ms post makes the replay arrive after this method has returned to its
                // caller.
                MainThreadPoster.runDelayed(() -> closeOnBannerTimeout(), 1L);
                return;
            }
        }
        // Stored before launch so the ready callback can find it.
        this.tipText = tipText;
        adLoader.launch(activity);
    }

    public void showDialog(Activity activity, String tip, Dialog2.Config config) {
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags.getAutoRestore()) {
            if (MediaStoreProperties.getInstance()
                    .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadPoster.runDelayed(() -> closeOnDialogTimeout(), 1L);
                return;
            }
        }
        this.tipText = tip;
        this.dialogConfig = config;
        adLoader.launch(activity);
    }

    public void showDialogTip(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags.getAutoRestore()) {
            if (MediaStoreProperties.getInstance()
                    .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadPoster.runDelayed(() -> closeOnActivityTimeout(), 1L);
                return;
            }
        }
        Dialog2.Config config = new Dialog2.Config();
        this.dialogConfig = config;
        // Only the dialog is queued here; tipText is left untouched, so a tip queued earlier would
        // still be shown.
        config.showDuration = -1L;
        config.content = tip;
        adLoader.launch(activity);
    }

    public boolean isReady() {
        return adLoader.isAvailable();
    }

    /**
     * close, load and pause forward to the loader's start, cancel and refresh respectively. Their
     * effect is whatever the loader gives those calls.
     */
    public void close() {
        adLoader.start();
    }

    public void load() {
        adLoader.cancel();
    }

    public void pause() {
        adLoader.refresh();
    }

    public void release() {
        adLoader.release();
    }

    public AdRequest getAdRequest() {
        return adLoader.getHost();
    }

    /**
     * Replaces the forwarder used by the timeout and replay helpers and registers it on the host
     * request. A null host makes the setListener call throw.
     */
    public void setAdListener(AdCallback2 listener) {
        this.listener = new ForwardingAdListener(adLoader, listener);
        this.adLoader.getHost().setListener(this.listener);
    }

    /**
     * Builds the request from context, position and container, then hands the new forwarder to the
     * loader through performAction.
     */
    public AdManager2(Context context, String adPositionId, ViewGroup container, AdCallback2 listener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setAdPosition(adPositionId);
        adRequest.setContainer(container);
        adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adRequest);
        this.listener = new ForwardingAdListener(adLoader, listener);
        adLoader.performAction(this.listener);
    }

    /**
     * Same as above but with no container set on the request.
     */
    public AdManager2(Context context, String adPositionId, AdCallback2 listener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setAdPosition(adPositionId);
        adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adRequest);
        this.listener = new ForwardingAdListener(adLoader, listener);
        adLoader.performAction(this.listener);
    }

    public AdManager2(AdRequest adRequest, AdCallback2 listener) {
        adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adRequest);
        this.listener = new ForwardingAdListener(adLoader, listener);
        adLoader.performAction(this.listener);
    }
}
