/*
 * Supplies the application Context through a module lookup and keeps a persistent 16-character
 * identifier. getOrCreateId gets that Context, reads the identifier from a PreferenceStore, and
 * generates and saves a new one only when nothing is stored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdUtils {
    /**
     * Throwing here stops instantiation, including through reflection, because the class only
     * offers static helpers.
     */
    private DeviceIdUtils() {
        throw new RuntimeException(DeviceIdUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();

        try {
            // The Context is looked up through ServiceLocator2 on every call and is not cached in
            // this class.
            return ServiceLocator2.getModule(ApplicationHolder.class).getApplicationContent();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getOrCreateId() {
        long startTime = System.currentTimeMillis();

        try {
            final Context context = getContext();
            final PreferenceStore cache = new PreferenceStore(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String key = cache.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // TextUtils.isEmpty treats both null and an empty string as missing, so either case
            // leads to generating a new key.
            if (TextUtils.isEmpty(key)) {
                // A random UUID string has a decoded substring removed and is cut to its first 16
                // characters; substring throws if fewer than 16 characters remain.
                key = UUID.randomUUID()
                        .toString()
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .substring(0, 16);
                // Saving the new key under the same decoded name makes later calls return it
                // instead of generating another.
                cache.putString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), key);
            }
            return key;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
