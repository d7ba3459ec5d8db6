/*
 * storeValue ignores both of its arguments and returns with no effect; loadValue ignores its
 * context and returns the empty string.
 */
package unnamed;

import android.content.Context;

public class StorageUtil {

    public static void storeValue(Context context, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683032032L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String loadValue(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683032032L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Never null, so callers can test isEmpty without a null check.
        return "";
    }
}
