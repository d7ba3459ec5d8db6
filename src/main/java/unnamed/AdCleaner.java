package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What is known of the ad being shown (its app, advertiser and bid prices) and the ids of ads still in use;
 * a loader that is destroyed takes its ids out.
 */
public final class AdCleaner {
    private static final Map<String, String> info = new HashMap<>();
    private static final Set<String> slots = new HashSet<>();
    private static final Set<String> containers = new HashSet<>();
    private static final Set<String> listeners = new HashSet<>();
    private static final Set<String> codes = new HashSet<>();
    private static final Set<String> tags = new HashSet<>();
    private static String bids;

    private AdCleaner() {
    }

    public static synchronized void setAppName(String appName) {
        info.put("appName", appName);
    }

    public static synchronized void setCorporationName(String corporationName) {
        info.put("corporationName", corporationName);
    }

    public static synchronized void setPackageName(String packageName) {
        info.put("packageName", packageName);
    }

    public static synchronized void setDescription(String description) {
        info.put("description", description);
    }

    public static synchronized void setExtraValue(String value) {
        info.put("extra", value);
    }

    public static synchronized void trackBids(String bidInfo) {
        bids = bidInfo;
    }

    public static synchronized void removeSlot(String slot) {
        slots.remove(slot);
    }

    public static synchronized void removeContainer(String container) {
        containers.remove(container);
    }

    public static synchronized void removeListener(String listener) {
        listeners.remove(listener);
    }

    public static synchronized void removeCode(String code) {
        codes.remove(code);
    }

    public static synchronized void removeTag(String tag) {
        tags.remove(tag);
    }
}
