/*
 * Keeps app settings in three persistent stores plus an in-memory map, all reached through one
 * lazily created instance. The launch count and several flags and strings go to an MMKV instance
 * opened by MmkvProvider under MMKV_ID. Most other flags, strings and numbers go to PrefsHelper
 * cache preferences for the application from AppHelper, and most of those setters call commit2. A
 * channel code goes to MediaStoreProperties. Derived checks combine these stores with remote
 * config and base parameters from ComponentManager, and one setter posts a sticky EventBus event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppPrefs {
    /**
     * volatile makes a thread that sees a non-null reference also see a fully constructed object,
     * which the unlocked first check in getInstance relies on.
     */
    private static volatile AppPrefs _instance;
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MEMORY_INT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LAUNCH_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These are instance fields, but since getInstance hands out a single object they are decoded
     * once per process.
     */
    private final String keyMemoryBoolean = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String keyMemoryBooleanDefaultTrue = StringDecoder.decode(new byte[]{}, new byte[]{});
    // In-memory values that are not persisted
    private HashMap<String, Object> _memoryStore = new HashMap<>();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static AppPrefs getInstance() {
        if (null == _instance) {
            synchronized (AppPrefs.class) {
                if (null == _instance) {
                    _instance = new AppPrefs();
                }
            }
        }

        return _instance;
    }

    // True when the character code of the device id's last character is even
    public static boolean isEvenBuild(Context context) {
        boolean defaultResult = false;
        String deviceId = DeviceInfoHelper2.resolveOaid(context);
        byte divisor = 2;
        boolean result = defaultResult;
        // TextUtils.isEmpty covers both null and empty ids, so the result stays false when no id
        // can be resolved.
        if (!TextUtils.isEmpty(deviceId)) {
            int lastChar = deviceId.charAt(deviceId.length() - 1);
            result = defaultResult;
            // The char is widened to its UTF-16 code: a last char '4' is 52, so 52 % 2 == 0 gives
            // true, while 'a' is 97 and gives false.
            if (Integer.valueOf(lastChar).intValue() % divisor == 0) {
                result = true;
            }
        }

        return result;
    }

    public static long getLaunchCount() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(MMKV_ID);
        // A missing MMKV instance and a key that was never written both read as 0.
        return mmkv != null ? mmkv.decodeLong(KEY_LAUNCH_COUNT, 0L) : 0L;
    }

    /**
     * When the MMKV instance is null nothing is written. Otherwise the count is read through
     * getLaunchCount and written back plus one, so the first call stores 0 + 1 = 1.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(MMKV_ID);
        if (mmkv != null) {
            long count = getLaunchCount();
            count += 1;
            mmkv.encode(KEY_LAUNCH_COUNT, count);
        }

    }

    public long getSavedLong() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public boolean getStoredFlag() {
        return MmkvProvider.getInstance().getMmkv(MMKV_ID).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getStoredString() {
        return MmkvProvider.getInstance().getMmkv(MMKV_ID).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false when the key was never put in the memory map. The map is not persisted, so
     * every value in it is gone after the process restarts.
     */
    public boolean getMemoryBoolean() {
        boolean value;
        if (this._memoryStore.containsKey(keyMemoryBoolean)) {
            value = (Boolean) this._memoryStore.get(keyMemoryBoolean);
        } else {
            value = false;
        }

        return value;
    }

    public void saveIntSetting(int value) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();
    }

    /**
     * Returns false only when the stored string equals the decoded constant; any other stored
     * value gives true. When the key is missing, the stored value is the "" default.
     */
    public boolean isValueChanged() {
        String stored = PrefsHelper.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stored)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * True only when isSetFlag finds the key present and isRemoteFlagEnabled is false.
     * getInstance() returns this same object, so these are ordinary self-calls.
     */
    public boolean isEligibleForAds() {
        boolean eligible;
        if (getInstance().isSetFlag() && !getInstance().isRemoteFlagEnabled()) {
            eligible = true;
        } else {
            eligible = false;
        }

        return eligible;
    }

    public boolean getSettingFlag() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Acts in two cases only. When the stored string is missing or empty, a value is written and
     * committed. When it equals a decoded constant, it is overwritten and committed. Any other
     * stored value is left untouched.
     */
    public void initDefaultSetting() {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        String stored;
        if (TextUtils.isEmpty(stored = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stored)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

    public void storeString(String value) {
        MmkvProvider.getInstance().getMmkv(MMKV_ID).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void markEnabled() {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefs.commit2();
    }

    /**
     * The code is stored as decimal text, for example 42 becomes "42", which getStoredCode parses
     * back with Integer.parseInt.
     */
    public void saveChannelCode(int code) {
        MediaStoreProperties.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
    }

    public void setSettingFlag(boolean enabled) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
    }

    public void saveBoolean(boolean value) {
        MmkvProvider.getInstance().getMmkv(MMKV_ID).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Returns -1 in three cases: the key is absent, it maps to null, or the ClassCastException
     * from a non-Integer value is caught. A stored -1 is therefore indistinguishable from no
     * value.
     */
    public int getMemoryInt() {
        HashMap<String, Object> memoryStore = this._memoryStore;
        String key = KEY_MEMORY_INT;
        if (memoryStore.containsKey(key)) {
            Object value = this._memoryStore.get(key);
            if (value != null) {
                try {
                    return (Integer) value;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public void setStringSetting(String value) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();
    }

    /**
     * Ends with apply instead of the commit2 call that the neighbouring setters use.
     */
    public void setStringAndSync(String value) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.apply();
    }

    public void setLongSetting(long value) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();
    }

    /**
     * Writes under keyMemoryBooleanDefaultTrue, which getMemoryBooleanDefaultTrue reads.
     * getMemoryBoolean reads a different key.
     */
    public void putMemoryBoolean(boolean value) {
        this._memoryStore.put(keyMemoryBooleanDefaultTrue, value);
    }

    public void storeText(String value) {
        MmkvProvider.getInstance().getMmkv(MMKV_ID).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * A missing key reads as true here, not false.
     */
    public boolean getFlagDefaultTrue() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getFlagWithTrueDefault() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setFlagCommitted(boolean enabled) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
    }

    /**
     * Calls neither commit2 nor apply after the put, unlike the other PrefsHelper setters.
     */
    public void setStringNoCommit(String value) {
        PrefsHelper.getCachePrefs(AppHelper.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setFlagAndNotify(boolean enabled) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
        // getSettingFlag is read after the commit, so the event depends on the preferences as they
        // stand after this write. postSticky keeps the last FlagHolder so subscribers that
        // register later still receive it.
        if (getSettingFlag()) {
            EventBus.getDefault().postSticky(new FlagHolder(enabled));
        }

    }

    public String getStoredPreference() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Checks only that the key is present, so a stored false counts just as a stored true does.
     */
    public boolean isSetFlag() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gives null when the key is missing, whereas getStoredText gives "".
     */
    @Nullable
    public String getOptionalString() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getStoredText() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public int getStoredInt() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    // True when no date is stored or the stored date is more than 55 days back
    public boolean isStaleDate() {
        String storedDate = PrefsHelper.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String today = DateUtil.toDateString(new Date());
        boolean stale;
        // An empty result from DateUtil.toDateString also counts as stale. A difference of exactly
        // 55 days is not stale, while 56 is.
        if (TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(today) || DateUtil.daysBetween(today, storedDate) > 55) {
            stale = true;
        } else {
            stale = false;
        }

        return stale;
    }

    public void setFlagOnly(boolean enabled) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
    }

    // The remote value wins; otherwise the stored one is used if the setting flag is on
    public boolean isRemoteFlagEnabled() {
        Boolean remoteFlag = ComponentManager.Companion.getInstance().getRemoteConfig().getRemoteFlag();
        if (null != remoteFlag) {
            // A non-null remote value wins, even false, and the local preferences are not
            // consulted.
            return remoteFlag;
        } else if (getSettingFlag()) {
            // A missing local key reads as true in this branch.
            boolean enabled = PrefsHelper.getCachePrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
            return enabled;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * Mirrors getMemoryBoolean but yields true when the key is absent. putMemoryBoolean is the
     * writer for this key.
     */
    public boolean getMemoryBooleanDefaultTrue() {
        boolean value;
        if (this._memoryStore.containsKey(keyMemoryBooleanDefaultTrue)) {
            value = (Boolean) this._memoryStore.get(keyMemoryBooleanDefaultTrue);
        } else {
            value = true;
        }

        return value;
    }

    public boolean getFlagDefaultFalse() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvString() {
        return MmkvProvider.getInstance().getMmkv(MMKV_ID).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false unconditionally, independent of any stored setting.
     */
    public boolean isFeatureDisabled() {
        return false;
    }

    public boolean isSettingOff() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void storeValue(String value) {
        MmkvProvider.getInstance().getMmkv(MMKV_ID).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String readMmkvString() {
        return MmkvProvider.getInstance().getMmkv(MMKV_ID).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setFlagSetting(boolean enabled) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
    }

    public boolean isLargeCountValue() {
        boolean result = false;
        int value = 0;
        try {
            // Any exception from the lookup chain or from parsing is swallowed, including
            // Integer.parseInt on null or non-numeric text, and value stays 0.
            value = Integer.parseInt(ComponentManager.Companion.getInstance().getBaseParameter().getParams().getValue());
        } catch (Exception e) {}
        // The comparison is strict: "10001" gives true, "10000" gives false, and an unparsable
        // value (0) gives false.
        return value > 10000 ? true : result;
    }

    public void putMemoryInt(int value) {
        this._memoryStore.put(KEY_MEMORY_INT, value);
    }

    public int getStoredCode() {
        // The second argument is the default text used when no property is stored, and it is
        // parsed the same way as a stored value.
        int code = Integer.parseInt(MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        // A parsed 0 is replaced by ApiKeys.defaultCode, so callers never receive 0 from here.
        if (code == 0) {
            code = ApiKeys.defaultCode;
        }

        return code;
    }

    public boolean getSettingFlagAlt() {
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Delegates straight to isRemoteFlagEnabled, so both methods always agree.
     */
    public boolean isSecondaryEnabled() {
        return isRemoteFlagEnabled();
    }
}
