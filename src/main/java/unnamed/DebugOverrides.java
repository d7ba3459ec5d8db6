package unnamed;

import android.content.Context;

/** Values a debug build may set in place of the real ones; null where none is set. */
public final class DebugOverrides {
    private static final String PREFS = "debug_overrides";
    private static final String KEY_VERSION_CODE = "version_code";

    private DebugOverrides() {
    }

    /** The version code to report in place of the installed one. */
    public static String getVersionCode() {
        Context context = AppHelper.getApplication();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_VERSION_CODE, null);
    }
}
