package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the server address in use and the addresses used before; reports carry them.
 */
public final class ConfigLoader {

    public interface Callback {
        void onResult(String result);
    }

    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private final Set<String> cachedUrls = new LinkedHashSet<>();
    private volatile String currentUrl;

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void setCurrentUrl(String url) {
        currentUrl = url;
        if (url != null && !url.isEmpty()) {
            cachedUrls.add(url);
        }
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public synchronized List<String> getCachedUrls() {
        return new ArrayList<>(cachedUrls);
    }

    /** Answers the address in use ("" when none is known yet) on the main thread. */
    public void requestData(Context context, Callback callback) {
        final String url = currentUrl == null ? "" : currentUrl;
        MainThreadPoster.post(() -> callback.onResult(url));
    }
}
