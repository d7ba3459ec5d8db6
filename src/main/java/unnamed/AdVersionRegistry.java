/*
 * Maps decoded keys to AdVersion constants in a static table filled once at class load, and turns
 * them into AdVersionInfo records holding a target code and name. getVersionInfo builds these
 * records from SourceParamStore parameters and memoizes them in infoCache, while buildVersionInfo
 * copies them straight from the AdVersion constant without caching. preloadAll passes every
 * registered key through getVersionInfo to fill the cache ahead of use. Both maps are public,
 * mutable static HashMaps with no locking.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    /**
     * Filled by the static block below; getVersionInfo and buildVersionInfo treat any key absent
     * here as unknown.
     */
    public static final Map<String, AdVersion> versionByKey = new HashMap<>();
    /**
     * Stores only records that were successfully built, so a key whose parameter lookup returned
     * null is looked up again on the next call.
     */
    public static final Map<String, AdVersionInfo> infoCache = new HashMap<>();

    public static final String KEY_VERSION_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String KEY_VERSION_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );


    static {
        // Runs once at class load, before any static method of this class can execute, so every
        // lookup sees the full table.
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * The returned records are discarded; the only lasting effect is that infoCache is filled for
     * keys with a source parameter.
     */
    public static void preloadAll() {
        long start = System.currentTimeMillis();
        for (String key : versionByKey.keySet()) {
            getVersionInfo(key);
        }
        long elapsed = System.currentTimeMillis() - start;
        // This is the same elapsed-time guard used elsewhere, with this class's own fixed
        // constant.
        if (elapsed > 1715683030888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cached info built from the source parameters; null when the key is unknown
     * or has no parameters.
     **/
    public static AdVersionInfo getVersionInfo(String category) {
        long start = System.currentTimeMillis();
        // Unknown keys return null before either the cache or the parameter store is consulted.
        if (versionByKey.get(category) == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A cache hit returns the same shared instance each time, so writes to its public fields
        // are visible to later callers.
        if (infoCache.containsKey(category)) {
            AdVersionInfo cached = infoCache.get(category);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        // On a miss, the record comes from the parameter store; a null there is returned without
        // caching.
        SourceParam param = SourceParamStore.findParam(category);
        if (param == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdVersionInfo info = new AdVersionInfo();
        // The code comes from param.data and the name from param.value, not from the AdVersion
        // constant; for example, a parameter whose data is 3 yields targetCode 3.
        info.targetCode = param.data;
        info.targetName = param.value;
        // The record is cached only after both fields are set, so a cached entry is never
        // half-built.
        infoCache.put(category, info);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Never returns null: an unknown key gives a fresh record with targetName null and targetCode
     * 0, and a known key copies both fields from its AdVersion constant. Nothing is cached, so
     * each call allocates a new record.
     */
    @NonNull
    public static AdVersionInfo buildVersionInfo(String key) {
        long start = System.currentTimeMillis();
        AdVersionInfo info = new AdVersionInfo();
        AdVersion version = versionByKey.get(key);
        if (version == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        info.targetCode = version.getTargetCode();
        info.targetName = version.getTargetName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Plain value holder whose getters return the public fields, which callers can also write
     * directly.
     */
    public static final class AdVersionInfo {

        public String targetName;
        /**
         * Stays 0 until assigned, which is what buildVersionInfo leaves for an unknown key.
         */
        public int targetCode;

        public String getTargetName() {
            long start = System.currentTimeMillis();
            String name = targetName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }
        public int getTargetCode() {
            long start = System.currentTimeMillis();
            int code = targetCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return code;
        }
    }
}
