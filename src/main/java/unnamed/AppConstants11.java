/*
 * Shared constants: a default numeric code, a debug switch fixed to false, and three string keys
 * decoded once when the class is initialised.
 */
package unnamed;

public final class AppConstants11 {
    public static final int DEFAULT_CODE = 30002;

    public static final boolean DEBUG_ENABLED = false;

    public static final String KEY_ONE = (StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public static final String KEY_TWO = (StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public static final String KEY_THREE = (StringDecoder.decode(new byte[]{},
            new byte[]{}));
}
