package unnamed;

import java.io.File;

/** App-wide environment switches and paths. */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();
    private volatile boolean setFlag;

    /** Where log lines that must be kept are appended. */
    public static final class Paths {
        public static final String packageCacheDir =
                new File(AppHelper.getApplication().getCacheDir(), "app.log").getAbsolutePath();

        private Paths() {
        }
    }

    private AppEnvironment() {
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    /** Set when the device's ids must not be read. */
    public boolean isSetFlag() {
        return setFlag;
    }
}
