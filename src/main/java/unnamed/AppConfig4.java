/*
 * Holds build constants: three strings decoded at class load, a disabled debug flag and a numeric
 * version code.
 */
package unnamed;

public final class AppConfig4 {
    public static final String CONFIG_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 3010006;
    public static final String CONFIG_STRING = StringDecoder.decode(new byte[]{},new byte[]{});
}
