/*
 * Holds fixed app values: a version code, a debug flag that is false, and three configuration
 * keys, each built by a StringDecoder.decode call.
 */
package unnamed;

/**
 * 常量类
 */
public final class AppConstants9 {

    public static final int VERSION_CODE = 30042;

    public static final boolean DEBUG = false;

    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
