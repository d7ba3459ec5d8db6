package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings and cache preference files, with an editor kept open between writes. */
public class PrefStore {
    private static final String SETTINGS = "settings";
    private static final String CACHE = "cache";
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefStore getSettingsPrefs(Context context) {
        return new PrefStore(context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE));
    }

    public static PrefStore getCachePrefs(Context context) {
        return new PrefStore(context.getSharedPreferences(CACHE, Context.MODE_PRIVATE));
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public PrefStore putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public PrefStore putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    /** Writes the pending changes at once; true when they were written. */
    public boolean commit2() {
        return editor == null || editor.commit();
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
        }
    }
}
