/*
 * Starts ad loads for a primary position and an optional secondary position, sends both through
 * one shared AdListener, and reports a single outcome to a Callback2. A primary load is reported
 * as soon as it arrives, while a secondary load is held back until the wait window armed by
 * startTimers ends. A later overall timeout marks the run timed out; a shared lock with the
 * finished and timedOut flags stops a load and a timeout from both being reported. showAd then
 * picks a loaded ad, preferring the higher price when both loaded, launches it and arms a display
 * timer that cancels it. Callers set the callback, call load and startTimers, then showAd and
 * finally destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DualAdLoader {

    public final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Built in load and given to both ad loads, so primary and secondary events meet here;
     * onElapsedMillis also calls it.
     */
    private AdListener primaryListener;

    /**
     * Static accessors like this one let the anonymous callbacks reach private state through an
     * explicit instance; each returns the live field object itself.
     */
    public static LoginPlugin getPrimaryAd(DualAdLoader p) {
        return p.primaryAd;
    }
    private LoginPlugin primaryAd;
    public static AtomicBoolean getPrimaryFailed(DualAdLoader p) {
        return p.primaryFailed;
    }

    /**
     * Builds a closeable request for the position and container and registers a callback that
     * turns ad-service events into listener calls. It stores the returned handle in primaryAd and
     * passes it to startLoad. Done, result, failure, skip and stale events cancel the pending
     * display timer on timeoutHandler before forwarding.
     */
    private void loadPrimaryAd(Context context, String position, ViewGroup container, @NonNull AdListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setAdPosition(position);
        request.setContainer(container);
        request.setCloseable(true);
        request.setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // primaryAd is assigned only when loadAd returns, so an event delivered before that would
        // see it unset and isPrimaryReady would report false.
        primaryAd = ComponentManager.Companion.getInstance().getAdService().loadAd(request, new AdCallback2() {
            // True only when the handle exists, has state, and the ad service still accepts its ad
            // id; after destroy nulls primaryAd this is false.
            private boolean isPrimaryReady() {
                return getPrimaryAd(DualAdLoader.this) != null
                        && getPrimaryAd(DualAdLoader.this).getState() != null
                        && ComponentManager.Companion.getInstance().getAdService().isAdValid(getPrimaryAd(DualAdLoader.this).getState().getAdId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Set before notifying, so showAd and the shared listener's failure path can see
                // that the primary is available.
                DualAdLoader.getLoaded(DualAdLoader.this).set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdDone() {
                // Cancels a display timer that showAd may have armed, so onDisplayTimeout does not
                // later cancel an ad that has already reported done.
                getTimeoutHandler(DualAdLoader.this).removeCallbacksAndMessages(null);
                listener.onAdDone(isPrimaryReady());
            }

            @Override
            public void onAdResult() {
                getTimeoutHandler(DualAdLoader.this).removeCallbacksAndMessages(null);
                listener.onAdResult(isPrimaryReady());
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String clip = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                getTimeoutHandler(DualAdLoader.this).removeCallbacksAndMessages(null);
                // Set before forwarding because the shared listener's onAdFailed reads this flag
                // to decide whether both sides have failed.
                getPrimaryFailed(DualAdLoader.this).set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onAdSkipped() {
                getTimeoutHandler(DualAdLoader.this).removeCallbacksAndMessages(null);
                listener.onAdSkipped(isPrimaryReady());
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdDismissed();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            // Only the primary callback forwards stale events; the secondary callback does not
            // override onAdStale.
            @Override
            public void onAdStale(NamedItem memory) {
                super.onAdStale(memory);
                getTimeoutHandler(DualAdLoader.this).removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String clip2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + memory.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdStale();
            }
        });
        String clip3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoad(primaryAd);
    }


    /**
     * Runs just before the wait window ends. Recording the elapsed time in whole seconds opens the
     * gate in the secondary's onAdLoaded. If the secondary has already loaded, it is reported now
     * through the shared listener, which does nothing if a result was already delivered or the run
     * timed out.
     */
    private void onElapsedMillis(int elapsed) {
        String clip4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
        // For a 3000 ms window this stores 3, and the secondary's check then compares 3 * 1000 >=
        // 3000, which passes.
        elapsedSeconds.set(elapsed / 1000);

        if (secondaryEnabled.get()) {
            primaryListener.onAdLoaded();
        }
    }
    /**
     * Calls release and then stop on the handle returned by loadAd; both loaders call this right
     * after registering their callback.
     */
    private void startLoad(LoginPlugin ad) {
        ad.release();
        ad.stop();
    }
    /**
     * The wait window is the remote config timeout in seconds converted to milliseconds, capped by
     * the cached timeout. For example, a 5 s config with a cached 3000 gives 3000, while a 2 s
     * config gives 2000.
     */
    private int getTimeoutMillis() {
        int configMs = getConfigTimeout() * 1000;
        int limitMs = ConfigCache.getInstance().getTimeout();
        return configMs >= limitMs ? limitMs : configMs;
    }

    public static AtomicBoolean getSecondaryFailed(DualAdLoader p) { return p.secondaryFailed; }

    private LoginPlugin secondaryAd;
    public static AtomicInteger getElapsedSeconds(DualAdLoader p) { return p.elapsedSeconds; }

    /**
     * Mirrors loadPrimaryAd, but its callback never cancels the display timer and has no stale
     * handler, and a loaded secondary sets secondaryEnabled instead of loaded.
     */
    private void loadSecondaryAd(Context context, String position, ViewGroup container, AdListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setAdPosition(position);
        request.setContainer(container);
        request.setCloseable(true);
        request.setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdService().loadAd(request, new AdCallback2() {
            private boolean isSecondaryReady() {
                return getSecondaryAd(DualAdLoader.this) != null && getSecondaryAd(DualAdLoader.this).getState() != null
                        && ComponentManager.Companion.getInstance().getAdService().isAdValid(getSecondaryAd(DualAdLoader.this).getState().getAdId());
            }

            @Override
            public void onAdDone() {
                listener.onAdDone(isSecondaryReady());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Set even when reporting is held back, so onElapsedMillis and the failure path
                // can report it later. elapsedSeconds starts at -1, so before the window ends the
                // left side below is -1000 and the check fails for any non-negative window.
                DualAdLoader.getSecondaryEnabled(DualAdLoader.this).set(true);
                // Only report when the timeout window has already passed
                if (getElapsedSeconds(DualAdLoader.this).get() * 1000 >= getTimeoutMillisOf(DualAdLoader.this)) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdResult() {
                listener.onAdResult(isSecondaryReady());
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String clip5 = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // Recorded before forwarding so the shared listener can tell when both sides have
                // failed.
                getSecondaryFailed(DualAdLoader.this).set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onAdSkipped() {
                listener.onAdSkipped(isSecondaryReady());
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdDismissed();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });
        String clip6 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + position;
        startLoad(secondaryAd);
    }

    /**
     * -1 means the wait window has not ended yet; onElapsedMillis and onTimeout overwrite it with
     * whole seconds.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set once a load has been reported to the callback; onTimeout then stays silent.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Overall deadline posted by startTimers. Under the lock, if no load has been reported yet, it
     * sets timedOut, which makes the shared listener ignore any later load, and tells the
     * callback.
     */
    private void onTimeout(int elapsed) {
        elapsedSeconds.set(elapsed / 1000);
        String clip7 = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (lock) {
            if (!finished.get()) {
                timedOut.set(true);

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Callback2 callback = this.callback;
                if (callback != null) {
                    callback.onTimeout();
                }
            }
        }
    }
    /**
     * Guards the check-then-set on finished and timedOut between the main-thread timer tasks and
     * the ad callbacks.
     */
    private final Object lock = new Object();


    public static Object getLock(DualAdLoader p) { return p.lock; }

    public static int getTimeoutMillisOf(DualAdLoader p) { return p.getTimeoutMillis(); }

    /**
     * True once the secondary ad reports loaded; read by showAd, onElapsedMillis and the failure
     * path.
     */
    private final AtomicBoolean secondaryEnabled = new AtomicBoolean(false);

    public static AtomicBoolean getSecondaryEnabled(DualAdLoader p) { return p.secondaryEnabled; }

    public static LoginPlugin getSecondaryAd(DualAdLoader p) { return p.secondaryAd; }
    /**
     * Per-side failure flags; when a secondary is in use, onAdFailed needs both set before it
     * gives up.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    public static AtomicBoolean getLoaded(DualAdLoader p) { return p.loaded; }
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * True once the primary ad reports loaded.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    public static AtomicBoolean getUseSecondary(DualAdLoader p) { return p.useSecondary; }


    /**
     * Fires after the configured display delay and calls cancel on whichever ad showAd launched,
     * if any.
     */
    private void onDisplayTimeout(int displayMs) {
        String clip8 = StringDecoder.decode(new byte[]{}, new byte[]{}) + displayMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        LoginPlugin active = this.currentAd;
        if (active != null) {
            active.cancel();
        }
    }

    /**
     * -1 means not fetched yet; see getConfigTimeout.
     */
    private int configTimeoutCache = -1;
    private LoginPlugin currentAd;
    /**
     * Set in load only when a non-empty secondary position is given.
     */
    private final AtomicBoolean useSecondary = new AtomicBoolean(false);
    private Callback2 callback;

    /**
     * Runs the wait-window and overall-timeout tasks; clearMainHandler cancels both together.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    public static AtomicBoolean getTimedOut(DualAdLoader p) { return p.timedOut; }

    public static AtomicBoolean getFinished(DualAdLoader p) { return p.finished; }

    /**
     * A separate main-thread handler for the display timer, so clearing the load timers leaves it
     * alone and the reverse.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    public static Handler getTimeoutHandler(DualAdLoader p) { return p.timeoutHandler; }

    public static Callback2 getCallback(DualAdLoader p) { return p.callback; }

    /**
     * Installs the shared listener, then starts the primary load and, only for a secondary
     * position, the secondary load. Both loads report to the same listener, which tells the sides
     * apart through the loaded, failed and enabled flags that their callbacks set.
     */
    public void load(@NonNull Context context, @NonNull String primaryAdPosition, @Nullable String secondaryAdPosition, @NonNull ViewGroup container) {
        this.primaryListener = new AdListener() {
            public boolean clicked = false;

            @Override
            public void onAdLoaded() {
                // Holding the lock orders this against onTimeout: after a timeout nothing is
                // reported, and finished keeps the callback's onAdLoaded to one call.
                synchronized (getLock(DualAdLoader.this)) {
                    if (!getTimedOut(DualAdLoader.this).get()) {
                        // Cancels the pending wait-window and timeout tasks whenever a load
                        // arrives before the timeout, even if nothing is reported.
                        clearMainHandler();
                        if (getCallback(DualAdLoader.this) != null && !getFinished(DualAdLoader.this).get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            getCallback(DualAdLoader.this).onAdLoaded();
                            getFinished(DualAdLoader.this).set(true);
                        }
                    }
                }
            }

            // Done, result and skip events from either side all end up as the callback's
            // onAdResult, carrying the ready flag computed by the side that sent them.
            private void forwardResult(boolean willShow) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getCallback(DualAdLoader.this) != null) {
                    getCallback(DualAdLoader.this).onAdResult(willShow);
                }
            }

            @Override
            public void onAdResult(boolean willShow) {
                forwardResult(willShow);
            }

            @Override
            public void onAdStale() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getCallback(DualAdLoader.this) != null) {
                    getCallback(DualAdLoader.this).onAdStale();
                }
            }

            @Override
            public void onAdDone(boolean willShow) {
                forwardResult(willShow);
            }

            @Override
            public void onAdSkipped(boolean willShow) {
                forwardResult(willShow);
            }

            @Override
            public void onAdDismissed() {
                if (getCallback(DualAdLoader.this) != null) {
                    getCallback(DualAdLoader.this).onAdDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            // With a secondary in use, one failure is not fatal: if either side has already
            // loaded, that load is reported through onAdLoaded; otherwise this waits for the other
            // side. Only when both flags are set does it cancel the timers and report a skip.
            // Without a secondary, the primary's failure alone gives the skip.
            @Override
            public void onAdFailed(String reason) {
                boolean bothBad;
                if (getUseSecondary(DualAdLoader.this).get()) {
                    if (getPrimaryFailed(DualAdLoader.this).get() && getSecondaryFailed(DualAdLoader.this).get()) {
                        bothBad = true;
                    } else {
                        bothBad = false;
                    }
                    if (!bothBad) {
                        // One side failed but the other has already loaded
                        if (getLoaded(DualAdLoader.this).get() || getSecondaryEnabled(DualAdLoader.this).get()) {
                            // A repeat is harmless: finished stops a second report to the
                            // callback.
                            onAdLoaded();
                        }
                        return;
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String failMessage = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + reason;
                    clearMainHandler();
                    if (getCallback(DualAdLoader.this) != null) {
                        getCallback(DualAdLoader.this).onAdSkipped();
                    }
                    return;
                }
                if (getPrimaryFailed(DualAdLoader.this).get()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                    clearMainHandler();
                    if (getCallback(DualAdLoader.this) != null) {
                        getCallback(DualAdLoader.this).onAdSkipped();
                    }
                }
            }
        };
        // A null or empty secondary position leaves useSecondary false and skips the second load.
        if (!TextUtils.isEmpty(secondaryAdPosition)) {
            useSecondary.set(true);
        }
        loadPrimaryAd(context, primaryAdPosition, container, primaryListener);
        if (useSecondary.get()) {
            loadSecondaryAd(context, secondaryAdPosition, container, primaryListener);
        }
    }

    /**
     * Calls start on each handle and drops the reference, which also makes the ready checks in the
     * callbacks return false from then on. A second call skips the nulled handles.
     */
    public void destroy() {
        LoginPlugin primary = this.primaryAd;
        if (primary != null) {
            primary.start();
            primaryAd = null;
        }
        LoginPlugin secondary = this.secondaryAd;
        if (secondary != null) {
            secondary.start();
            secondaryAd = null;
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }
    /**
     * Cancels both the wait-window and the overall-timeout tasks; the display timer lives on
     * timeoutHandler and is not affected.
     */
    public void clearMainHandler() { mainHandler.removeCallbacksAndMessages(null); }

    /**
     * Picks the ad to launch: the primary if it loaded, the secondary if only it loaded, and when
     * both loaded, the secondary only if its price is strictly higher, so a tie keeps the primary.
     * For example, prices 1.2 and 1.5 pick the secondary.
     */
    public void showAd(Activity activity) {
        // Reset first so that, when nothing is chosen, getCurrentAd and onDisplayTimeout see null
        // rather than an earlier ad.
        currentAd = null;
        if (loaded.get()) {
            currentAd = this.primaryAd;
        }

        if (secondaryEnabled.get()) {
            if (this.currentAd == null) {
                currentAd = this.secondaryAd;
                String clip25 = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeoutMillis() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                // Both loaded: show the one with the higher ecpm
                double primaryScore = this.currentAd.getState().getPrice();
                double secondaryScore = this.secondaryAd.getState().getPrice();
                String clip26 = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryScore + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryScore;
                if (secondaryScore > primaryScore) {
                    currentAd = this.secondaryAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }
        if (this.currentAd != null) {
            currentAd.refresh();
            currentAd.launch(activity);
            String sourceName = this.currentAd.getState() != null ? this.currentAd.getState().getSource() : "";
            String clip27 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sourceName;
            // A delay of -1 turns the display timer off; any other value is taken as seconds and
            // schedules onDisplayTimeout, replacing a timer from an earlier call.
            int delaySeconds = ConfigCache.getInstance().getDelay();
            if (delaySeconds != -1) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.postDelayed(() -> this.onDisplayTimeout(delaySeconds), delaySeconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // No ad loaded: nothing is launched and any earlier display timer is cancelled.
            timeoutHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Arms the two load timers, replacing earlier ones: the wait-window task 10 ms before
     * getTimeoutMillis elapses, and onTimeout after the cached timeout taken as milliseconds.
     * Because getTimeoutMillis never exceeds the cached timeout, the window ends first; with a
     * 3000 ms window, onElapsedMillis runs at 2990 ms and onTimeout at 3000 ms. A window of 0 or
     * less posts no wait-window task. Without this call, a secondary load is never reported by its
     * own callback.
     */
    public void startTimers() {
        clearMainHandler();
        String clip29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        final int timeoutSeconds = ConfigCache.getInstance().getTimeout();
        int waitMs = getTimeoutMillis();
        final int displayTimeoutSeconds = waitMs;
        if (displayTimeoutSeconds > 0) {
            mainHandler.postDelayed(() -> this.onElapsedMillis(displayTimeoutSeconds), displayTimeoutSeconds - 10);
        }
        mainHandler.postDelayed(() -> onTimeout(timeoutSeconds), timeoutSeconds);
    }

    /**
     * Fetches the remote timeout in seconds once and caches it; a fetched -1 looks the same as not
     * fetched, so it is fetched again on each call.
     */
    public int getConfigTimeout() {
        if (configTimeoutCache == -1) {
            configTimeoutCache = ComponentManager.Companion.getInstance().getRemoteConfig().getTimeoutSeconds();
        }
        return configTimeoutCache;
    }

    /**
     * The ad chosen by the last showAd, or null if none was chosen.
     */
    public LoginPlugin getCurrentAd() {
        return this.currentAd;
    }

    /**
     * JSON-bound settings whose fields map to the keys timeout and userGroup.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup with String.split, which treats the separator as a regular expression
         * and drops trailing empty entries; returns null when userGroup is null.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Event interface that both ad callbacks report into; the boolean on result, skip and done
     * says whether that side's handle is present and still accepted as valid by the ad service.
     */
    public interface AdListener {
        void onAdLoaded();
        void onAdResult(boolean showAd);
        void onAdSkipped(boolean showAd);
        void onAdFailed(String error);
        void onAdClicked();
        void onAdDismissed();
        void onAdStale();
        void onAdDone(boolean showedAd);
    }

    /**
     * Outward interface: onAdLoaded and onTimeout never both fire, because whichever takes the
     * lock first stops the other, while skips, results, stale events and dismissals are passed on
     * as they come.
     */
    public interface Callback2 {
        void onAdSkipped();
        void onAdStale();
        void onAdDismissed();
        void onAdResult(boolean showedAd);
        void onAdLoaded();
        void onTimeout();
    }
}
