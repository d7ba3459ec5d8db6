/*
 * Wraps one SharedPreferences file with a single editor created when the file is opened, so reads
 * go straight to the preferences while put calls only stage changes in that editor. Staged changes
 * are written by apply, which hands the commit to MainThreadPoster, or by commit2, which commits
 * in the call. Named stores are opened by static factories whose file names come from
 * StringDecoder, and getInstance keeps one lazily opened helper. Getters return the default and
 * puts are skipped whenever preferences or editor is null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/**
 * 全局偏好存储
 *
 */
public final class PrefsHelper {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PrefsHelper() {}

    public static PrefsHelper getUserPrefs(Context context) {
        return PrefsHelper.openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static PrefsHelper getAppPrefs(Context context) {
        String prefName = StringDecoder.decode(new byte[]{}, new byte[]{}
        );
        return PrefsHelper.openPrefs(context, prefName, Context.MODE_PRIVATE);
    }

    /**
     * Clears the cache, settings and user stores with one synchronous commit each, then calls
     * clearAll on the MmkvProvider instance and deletes all WebView web storage.
     */
    public static void clearAll(Context context) {
        getCachePrefs(context).clear2();
        getSettingsPrefs(context).clear2();
        getUserPrefs(context).clear2();

        MmkvProvider.getInstance().clearAll();

        // WebView携带缓存清空
        clearWebStorage();
    }

    public static PrefsHelper getCachePrefs(Context context) {
        String prefName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return PrefsHelper.openPrefs(context, prefName, Context.MODE_PRIVATE);
    }

    /**
     * 清空WebStorage缓存
     */
    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * 预加载偏好设置对象
     */
    public static void preloadPrefs() {
        // Opens the three stores through the application from AppHelper and discards the helpers,
        // so only the getSharedPreferences calls made while opening them have any effect.
        PrefsHelper.getUserPrefs(AppHelper.getApplication());
        PrefsHelper.getCachePrefs(AppHelper.getApplication());
        PrefsHelper.getSettingsPrefs(AppHelper.getApplication());
    }

    public static PrefsHelper getSettingsPrefs(Context context) {
        String prefName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return PrefsHelper.openPrefs(context, prefName, Context.MODE_PRIVATE);
    }

    /**
     * Captures the editor in a Runnable given to MainThreadPoster.post, so the write happens when
     * that Runnable runs, not before apply returns, and the commit result is discarded.
     */
    private static void commitAsync(final SharedPreferences.Editor editor) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Returns null when context is null or when opening the file or creating the editor throws, so
     * callers of every static factory may receive null; each call builds a new helper with its own
     * editor.
     */
    public static PrefsHelper openPrefs(Context context, String prefName, int mode) {
        if (context == null) {
            return null;
        }
        try {
            final PrefsHelper helper = new PrefsHelper();
            helper.preferences = context.getSharedPreferences(prefName, mode);
            helper.editor = helper.preferences.edit();
            return helper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * helper.
     */
    private volatile static PrefsHelper instance;

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // Creates an editor only when none exists and preferences are available; an existing
        // editor keeps its staged puts.
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    /**
     * Does nothing without an editor; the same editor stays in use afterwards, so later puts are
     * staged on it for the next write.
     */
    public void apply() {
        if (editor != null) {
            commitAsync(editor);
        }
    }

    public static PrefsHelper getInstance(Context context) {
        // If openPrefs returns null, instance stays null and the next call tries again; after the
        // first success the context argument is ignored.
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = PrefsHelper.openPrefs(context, StringDecoder.decode(new byte[]{}
                    , new byte[]{}
                    ), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        if (preferences != null) {
            return preferences.getLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        if (preferences != null) {
            return preferences.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        if (preferences != null) {
            return preferences.getFloat(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        if (preferences != null) {
            return preferences.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (preferences != null) {
            return preferences.getStringSet(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Each put only stages the value in the shared editor; nothing reaches storage until apply,
     * commit2 or clear2 commits it.
     */
    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    @TargetApi(11)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public boolean contains(String key) {
        if (preferences != null && key != null) {
            return preferences.contains(key);
        }
        return false;
    }

    /**
     * Uses a fresh editor and commits at once, so values staged on the shared editor are neither
     * written nor dropped by this call.
     */
    public void remove2(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * Clears through the shared editor when there is one, so values staged with put on it are
     * committed in the same synchronous call; otherwise it creates and keeps a new editor first.
     */
    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
        } else if (preferences != null) {
            editor = preferences.edit();
            editor.clear().commit();
        }
    }

    /**
     * Commits staged changes in the calling thread and returns the commit result, or false when
     * there is no editor.
     */
    public boolean commit2() {
        return editor != null ? editor.commit() : false;
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
