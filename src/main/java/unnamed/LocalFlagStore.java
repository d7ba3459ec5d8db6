/*
 * Implements FlagStore with one in-memory boolean map plus values kept through PrefsHelper in two
 * preference stores, settings and cache. The enabled flag lives only in the map, so it falls back
 * to its default of true whenever a new process creates the singleton. The other methods each open
 * preferences for the application and read or write one string, or one string set, under a decoded
 * key.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalFlagStore implements FlagStore {

    /**
     * Not persisted; written only by setEnabled and read only through getFlag.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    public static LocalFlagStore getInstance() {
        return InstanceHolder.getInstance();
    }

    // 静态内部类持有单例
    public static class InstanceHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the single instance is
         * created lazily and JVM class initialisation makes that creation thread-safe.
         */
        private final static LocalFlagStore INSTANCE = new LocalFlagStore();

        private InstanceHolder() {

        }

        public static LocalFlagStore getInstance() {
            return InstanceHolder.INSTANCE;
        }

    }


    /**
     * Falls back to defaultValue both when the key is absent and when it maps to null, so unboxing
     * the stored Boolean never sees a null.
     */
    private boolean getFlag(String flagKey, boolean defaultValue) {
        if (!flags.containsKey(flagKey))
            return defaultValue;

        if (flags.get(flagKey) == null) {
            return defaultValue;
        }

        return flags.get(flagKey);
    }


    @Override
    public boolean isEnabled() {
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public int countItems(Set<String> enabledTracks) {
        PrefsHelper sharedPreferences = PrefsHelper.getSettingsPrefs(AppHelper.getApplication());
        Set<String> tracks = sharedPreferences.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // Removes the stored entries from the caller's own set, so the argument is changed:
        // passing {a, b, c} with {b} stored leaves {a, c} and returns 2. A null argument returns
        // 0.
        if (enabledTracks != null) {
            //求差集
            enabledTracks.removeAll(tracks);
            int size = enabledTracks.size();
            return size;
        }
        return 0;
    }

    @Override
    public String getToken() {
        PrefsHelper sharedPreferences = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String token = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return token;
    }

    @Override
    public void setToken(String token) {
        PrefsHelper sharedPreferences = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        Set<String> set = sharedPreferences.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // The token is added to the stored string set rather than replacing it, so successive
        // distinct tokens collect as separate entries.
        set.add(token);
        sharedPreferences.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        sharedPreferences.apply();
    }

    @Override
    public void saveItems(Set<String> eventNames) {
        if (eventNames == null)
            return;
        PrefsHelper sharedPreferences = PrefsHelper.getSettingsPrefs(AppHelper.getApplication());
        sharedPreferences.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), eventNames);
        sharedPreferences.apply();
    }

    @Override
    public void clearItems() {
        PrefsHelper sharedPreferences = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        // Stores the current server time as text formatted with the YYYY_MM_DD_HH_MM_SS style
        // under a decoded key; nothing is removed here.
        sharedPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil.formatDate(new Date(ServerClock2.getInstance().getServerTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        sharedPreferences.apply();
    }

    @Override
    public boolean contains2(String eventName) {
        PrefsHelper sharedPreferences = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        // When no set is stored, the empty default set makes the result false.
        Set<String> set = sharedPreferences.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return set.contains(eventName);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
    }

    /**
     * Private so that only InstanceHolder creates the instance.
     */
    private LocalFlagStore() {
    }

}
