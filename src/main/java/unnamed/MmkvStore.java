/*
 * Persists a token with its save time, a string and a long in one MMKV store, each under its own
 * key. Every accessor opens the store through getStore, reads or writes one key, then measures its
 * own run time and prints it when it is above a fixed threshold. Reads fall back to an empty
 * string or 0 when a key is missing. saveTokenWithTime is the only shown writer of the time key,
 * so getTimestamp returns 0 until a token has been saved.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    /**
     * The store id and every key are decoded once, when the class initializes, and reused by all
     * calls.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String longKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Looks the store up by id on every call instead of caching it, and each accessor below goes
     * through here.
     */
    public static MMKV getStore() {
        long startTimeMillis = System.currentTimeMillis();
        MMKV mmkv = MmkvHelper.getMmkvWithId(storeId);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        // The elapsed time is printed with a decoded suffix only when it is above this fixed
        // threshold, and the same check closes every method.
        if (elapsed > 1715683031048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    public static String getToken() {
        long startTimeMillis = System.currentTimeMillis();
        // A token that was never saved yields the empty-string default.
        String result = getStore().getString(tokenKey, "");
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void saveValue(String value) {
        long startTimeMillis = System.currentTimeMillis();
        getStore().encode(valueKey, value);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLongValue() {
        long startTimeMillis = System.currentTimeMillis();
        // Shares longKey with saveLongValue and returns 0 when nothing was saved.
        long result = getStore().getLong(longKey, 0L);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getTimestamp() {
        long startTimeMillis = System.currentTimeMillis();
        long result = getStore().getLong(timeKey, 0L);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void saveLongValue(long value) {
        long startTimeMillis = System.currentTimeMillis();
        getStore().encode(longKey, value);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getStringValue() {
        long startTimeMillis = System.currentTimeMillis();
        // Reads the key written by saveValue and defaults to an empty string.
        String result = getStore().getString(valueKey, "");
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void saveTokenWithTime(String value) {
        long startTimeMillis = System.currentTimeMillis();
        // The token is written first and the current time second, so getTimestamp reports when the
        // latest token save ran. These are two separate encode calls.
        getStore().encode(tokenKey, value);
        getStore().encode(timeKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
