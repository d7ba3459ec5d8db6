/*
 * Fixed constants: a request code of 3001, a flag that is false, and three string values that
 * StringDecoder produces once, when the class is loaded.
 */
package unnamed;

public final class AppConstants4 {
    public static final int REQUEST_CODE = 3001;
    public static final boolean ENABLE_FLAG = false;
    public static final String CONFIG_VALUE_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
