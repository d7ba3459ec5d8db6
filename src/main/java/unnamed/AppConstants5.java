/*
 * Holds build constants: an integer version code, a debug flag fixed at false, and three strings
 * computed once when the class is initialized.
 */
package unnamed;

public final class AppConstants5
{
    public static final int versionCode = 3010318;
    public static final boolean debugEnabled = false;

    /**
     * These strings come from a method call, so unlike the two primitives they are not
     * compile-time constants and are set when the class initializes.
     */
    public static final String nameText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
