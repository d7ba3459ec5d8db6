/*
 * Fans ad events out to a fixed, ordered list of two strategy callbacks, a sliding-window limiter
 * followed by a frequency-cap filter, reached through a lazily created shared instance. Impression
 * settings are routed to each strategy by its concrete type. Load and failure events are forwarded
 * to every strategy, and show checks stop at the first strategy that returns a positive value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdEventDispatcher {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AdEventDispatcher instance;
    private ArrayList<StrategyCallback> listeners = new ArrayList<StrategyCallback>();

    public AdEventDispatcher() {
        // Insertion order decides which strategy tryShow consults first.
        this.listeners.add(new SlidingWindowLimiter());
        this.listeners.add(new FrequencyCapFilter());
    }

    public static AdEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdEventDispatcher.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new AdEventDispatcher();
                }
            }
        }
        return instance;
    }

    public void notifyImpression(int windowSize, int maxImpressions, int impressionConstraint, List<String> constraintValues) {
        for (StrategyCallback listener : this.listeners) {
            if (listener instanceof SlidingWindowLimiter) {
                ((SlidingWindowLimiter)listener).configure(windowSize, maxImpressions);
                // Skips the later type test, so each listener takes at most one branch.
                continue;
            }
            if (listener instanceof FrequencyCapFilter) {
                ((FrequencyCapFilter)listener).configure(impressionConstraint, constraintValues);
            }
        }
    }

    public void notifyLoaded(String eventName, String key1, String key2) {
        for (StrategyCallback listener : this.listeners) {
            // Every listener gets the three arguments unchanged through onError.
            listener.onError(eventName, key1, key2);
        }
    }

    public void logEvent(String eventType, String details) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType, details);
    }

    // Returns the first positive result among the strategies, or 0 if none gives one.
    public int tryShow(String placementId, String posId, String location, boolean showContext, boolean dryRun) {
        for (StrategyCallback listener : this.listeners) {
            int result = listener.onCheck(placementId, posId, location, showContext, dryRun);
            // Example: if the limiter returns 0 and the filter returns 3, the result is 3; a
            // positive limiter result means the filter is never called.
            if (result > 0) {
                return result;
            }
        }
        return 0;
    }

    public void notifyFailed(String errorCode, String posId, String headerBidding, int errorDetail, String position) {
        for (StrategyCallback listener : this.listeners) {
            listener.onEvent(errorCode, posId, headerBidding, errorDetail, position);
        }
    }
}
