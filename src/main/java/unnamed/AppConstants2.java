/*
 * Holds build-wide constants: a numeric version code, a debug flag set to false, and three text
 * values decoded once when the class loads.
 */
package unnamed;

public final class AppConstants2 {

    public static final int versionCode = 5010326;
    public static final boolean debugEnabled = false;

    public static final String configTextA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configTextB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configTextC = StringDecoder.decode(new byte[]{}, new byte[]{});
}
