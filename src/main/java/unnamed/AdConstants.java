/*
 * Holds shared constants: a debug switch set to false, a default integer code, and three
 * configuration key strings built by StringDecoder.decode.
 */
package unnamed;

/**
 * 常量
 */
public final class AdConstants {

    public static final boolean DEBUG_ENABLED = false;
    public static final int DEFAULT_CODE = 30002;
    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
