// Stand-in for the short-drama content SDK's entry (not served): built with an app key, then started.
package unnamed;

import android.content.Context;

public final class AdSdk {
    private static volatile Builder config;
    private static volatile boolean started;

    private AdSdk() {
    }

    /** Starts the SDK once it has been built. */
    public static void start() {
        started = config != null;
    }

    public static boolean isStarted() {
        return started;
    }

    public static final class Builder {
        final Context context;
        String appKey;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public void build() {
            config = this;
        }
    }
}
