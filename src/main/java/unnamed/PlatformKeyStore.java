/*
 * A lazily created singleton that caches per-platform credentials as a map from platform plus type
 * to ContentPlatformKey. The map is loaded from an MMKV store as JSON when the instance is built.
 * Each getter looks up the concatenated key and returns the caller's default when the map, the
 * entry or the requested field is missing or empty. update replaces the in-memory map and writes
 * it back as JSON, so a new instance built later restores it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class PlatformKeyStore {

    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PlatformKeyStore instance;

    /**
     * Backing store for the JSON form of the map; it is read in the constructor and written only
     * by update.
     */
    private final MMKV store;
    /**
     * May be null when the stored JSON yields no map; every getter checks for this before looking
     * anything up.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    private PlatformKeyStore() {
        store = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored string is parsed by fastjson, with Gson's TypeToken supplying the generic Map
        // type so that values are built as ContentPlatformKey objects.
        platformKeys = JSON.parseObject(
                store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})),
                new TypeToken<Map<String, ContentPlatformKey>>() {
                }.getType()
        );
    }

    public static PlatformKeyStore getInstance() {
        long _st = System.currentTimeMillis();
        // The first check avoids locking once the instance exists; the second, under the class
        // lock, stops two threads from both constructing it.
        if (instance == null) {
            synchronized (PlatformKeyStore.class) {
                if (instance == null) {
                    instance = new PlatformKeyStore();
                }
            }
        }
        PlatformKeyStore temp1 = instance;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038702L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp1;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long _st = System.currentTimeMillis();
        // The lookup key is the plain concatenation platform + type; for example, platform "a" and
        // type "b" look up "ab". The map passed to update must use the same form.
        ContentPlatformKey appInfo = platformKeys == null ? null : platformKeys.get(platform + type);
        // An entry whose appKey is null or empty also returns defaultValue, so a missing key and a
        // blank key look the same to callers.
        if (appInfo == null || TextUtils.isEmpty(appInfo.appKey)) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1715683038702L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String temp1 = appInfo.appKey;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038702L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp1;
    }

    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long _st = System.currentTimeMillis();
        // Uses the same key form and fallback rule as getAppKey, applied to appSecureKey.
        ContentPlatformKey appInfo = platformKeys == null ? null : platformKeys.get(platform + type);
        if (appInfo == null || TextUtils.isEmpty(appInfo.appSecureKey)) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1715683038702L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String temp1 = appInfo.appSecureKey;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038702L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp1;
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long _st = System.currentTimeMillis();
        // Falls back to defaultValue when the entry or its appPartner is absent or empty.
        ContentPlatformKey appInfo = platformKeys == null ? null : platformKeys.get(platform + type);
        if (appInfo == null || TextUtils.isEmpty(appInfo.appPartner)) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1715683038702L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String temp1 = appInfo.appPartner;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038702L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp1;
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long _st = System.currentTimeMillis();
        // Falls back to defaultValue when the entry or its appId is absent or empty.
        ContentPlatformKey appInfo = platformKeys == null ? null : platformKeys.get(platform + type);
        if (appInfo == null || TextUtils.isEmpty(appInfo.appId)) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1715683038702L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String temp1 = appInfo.appId;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038702L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp1;
    }

    /**
     * Takes effect at once for every getter on the shared instance.
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long _st = System.currentTimeMillis();
        // The map is kept by reference, not copied. Later changes by the caller show up in lookups
        // but reach the store only on the next update.
        this.platformKeys = platformKeys;
        // Overwrites the previous JSON, so entries missing from the new map are dropped from
        // storage as well as from memory.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038702L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
