/*
 * Wraps one component obtained from the ComponentManager plugin provider and relays its lifecycle
 * events to a caller's AdCallback2 through ForwardingCallback. Several public methods forward a
 * single call to the component. scheduleResume adds a timeout: it arms a Handler message that
 * reports a failure if the component stays silent, and the shared suppressNext flag then swallows
 * the component's late pause or failure. The inner callback shares that Handler and flag and
 * cancels the timeout whenever a pause or failure arrives. When auto-restore is on and a
 * media-store property matches, scheduleResume and attachActivityWithTag skip the component and
 * post callbacks themselves instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ComponentController {

    /**
     * Created in every constructor and never replaced; every forwarding method below acts on this
     * instance.
     */
    private final LoginPlugin component;
    /**
     * Stays null after the AdRequest-only constructor until addCallback runs, which is why the
     * private notifiers check for null.
     */
    private ForwardingCallback callback;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the controller
     * must be built on a thread with a Looper; all timeout messages run there.
     */
    private Handler handler = new Handler();
    // Set when the timeout already reported a failure, so the next result from the component is swallowed
    private boolean suppressNext = false;

    public void attachActivity(Activity activity) {
        attachActivityWithTag(activity, null);
    }

    /**
     * Cancels any earlier timeout first, so only the latest deadline can fire. Trace with
     * scheduleDefaultResume: stop() is called, the flag is cleared, and if neither onPause nor
     * onFailed arrives within 5000 ms, notifyPaused reports a failure; a pause arriving at 3000 ms
     * instead removes the message and reaches the delegate normally.
     */
    public void scheduleResume(long delayMillis) {
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags.getAutoRestore()) {
            if (MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})).equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // Auto-restore path: the component is not stopped; a pause is delivered through
                // the forwarding callback after a delay of 2000 passed to MainThreadPoster.
                MainThreadPoster.post(() -> resumeCallback(),2000);
                return;
            }
        }
        component.stop();
        // Cleared so a swallow left over from an earlier timeout cannot eat the reply to this
        // request.
        suppressNext = false;
        handler.postDelayed(() -> notifyPaused(), delayMillis);
    }

    public void pauseComponent() {
        component.start();
    }

    public void startComponent() {
        component.release();
    }

    private void resumeCallback() {
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopComponent() {
        component.refresh();
    }

    public AdInfo2 getComponentStatus() {
        return component.getState();
    }

    public void destroyComponent() {
        component.cancel();
    }

    /**
     * Goes through ForwardingCallback.onFailed, which clears pending messages and, with the flag
     * still false, reaches the delegate; the flag is raised only afterwards so this reported
     * failure is not itself swallowed.
     */
    private void notifyPaused() {
        if (callback != null) {
            callback.onFailed(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        suppressNext = true;
    }

    public void attachActivityWithTag(Activity activity, String tag) {
        // Cancels pending timeouts before launching, so a timeout armed by scheduleResume cannot
        // fire during the launch.
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags.getAutoRestore()) {
            if (MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})).equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                MainThreadPoster.post(() -> stopAndDestroy(), 1);
                return;
            }
        }
        component.launch(activity);
    }

    /**
     * Reports ready and then destroy to the forwarding callback, in that order, on the
     * auto-restore path where the component is never launched.
     */
    private void stopAndDestroy() {
        if (callback != null) {
            callback.onReady();
            callback.onDestroy();
        }
    }

    /**
     * Replaces any earlier forwarding callback and registers it as the listener on the request
     * returned by getHost; unlike the constructors, it does not call performAction.
     */
    public void addCallback(AdCallback2 callback) {
        ComponentController.this.callback = new ForwardingCallback(component, callback);
        component.getHost().setListener(this.callback);
    }

    /**
     * Non-static inner class that reads the outer handler and suppressNext, so it belongs to one
     * controller. Each override calls super first and then the delegate; the delegate must be
     * non-null or every relayed event throws.
     */
    public class ForwardingCallback extends AdCallback2 {

        private final LoginPlugin component;
        private final AdCallback2 delegate;

        public ForwardingCallback(final LoginPlugin component, AdCallback2 delegate) {
            this.component = component;
            this.delegate = delegate;
        }

        @Override
        public void onStart() {
            super.onStart();
            delegate.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
            delegate.onStop();
        }

        /**
         * A pause ends the timeout window: pending messages are removed, and if the timeout
         * already fired, this late result is dropped once and the flag reset.
         */
        @Override
        public void onPause() {
            super.onPause();
            handler.removeCallbacksAndMessages(null);
            if (suppressNext) {
                suppressNext = false;
                return;
            }
            delegate.onPause();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            delegate.onDestroy();
        }

        @Override
        public void onResume() {
            super.onResume();
            delegate.onResume();
        }

        @Override
        public void onFailed(String adNetwork) {
            super.onFailed(adNetwork);
            handler.removeCallbacksAndMessages(null);
            if (suppressNext) {
                suppressNext = false;
                return;
            }
            delegate.onFailed(adNetwork);
        }

        @Override
        public void onHidden() {
            super.onHidden();
            delegate.onHidden();
        }

        @Override
        public void onAttach() {
            super.onAttach();
            delegate.onAttach();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            delegate.onDetach();
        }

        @Override
        public void onReady() {
            super.onReady();
            delegate.onReady();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            delegate.onFinish();
        }

        @Override
        public void onEvent(NamedItem additionalItem) {
           super.onEvent(additionalItem);
           delegate.onEvent(additionalItem);
        }
    }

    public void scheduleDefaultResume() {
        // 5 * 1000 gives a 5000 ms delay to Handler.postDelayed.
        scheduleResume(5 * 1000);
    }

    public boolean isComponentReady() {
        return component.isAvailable();
    }

    public void refreshIfOnline() {
        // Resets the component only when app preferences report eligibility; otherwise the call
        // does nothing.
        if (AppPrefs.getInstance().isEligibleForAds()) {
            component.reset();
        }
    }

    public AdRequest getParams() {
        return component.getHost();
    }

    /**
     * Creates a separate component for the request and resets it without keeping it in any
     * controller; a delay above zero defers this through MainThreadPoster, while zero or less runs
     * it at once on the calling thread.
     */
    public static void preloadComponent(AdRequest request, int delayInMilli) {
        if (delayInMilli > 0) {
            MainThreadPoster.post(() ->  ComponentManager.Companion.getInstance().getPluginProvider().createPlugin(request).reset(), delayInMilli);
        } else {
            ComponentManager.Companion.getInstance().getPluginProvider().createPlugin(request).reset();
        }
    }

    /**
     * Leaves callback unset; addCallback must run before any callback is delivered.
     */
    public ComponentController(AdRequest params) {
        this.component = ComponentManager.Companion.getInstance().getPluginProvider().createPlugin(params);
    }

    public ComponentController(Context context, String adPosition, AdCallback2 adCallback2) {
        AdRequest params = new AdRequest();
        params.setContext(context);
        params.setAdPosition(adPosition);
        this.component = ComponentManager.Companion.getInstance().getPluginProvider().createPlugin(params);
        callback = new ForwardingCallback(component, adCallback2);
        // Hands the wrapped callback to the component, so events flow through ForwardingCallback
        // from construction onward.
        component.performAction(callback);
    }

    public ComponentController(Context context, String adPosition, ViewGroup viewGroup, AdCallback2 adCallback2) {
        AdRequest params = new AdRequest();
        params.setContext(context);
        params.setAdPosition(adPosition);
        // Same as the three-argument constructor, plus the container view set on the request.
        params.setContainer(viewGroup);
        this.component = ComponentManager.Companion.getInstance().getPluginProvider().createPlugin(params);
        callback = new ForwardingCallback(component, adCallback2);
        component.performAction(callback);
    }

    public ComponentController(AdRequest params, AdCallback2 adCallback2) {
        this.component = ComponentManager.Companion.getInstance().getPluginProvider().createPlugin(params);
        callback = new ForwardingCallback(component, adCallback2);
        component.performAction(callback);
    }
}
