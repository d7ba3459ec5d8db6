/*
 * Holds static constants for the app: a numeric version code, a logging switch, and three
 * preference strings that StringDecoder.decode produces from byte arrays when the class loads.
 */
package unnamed;

public final class AppConstants6 {
    public static final int VERSION_CODE = 5010324;
    
    public static final boolean ENABLE_LOGGING = false;
    
    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String PREF_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String PREF_DEFAULT = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
