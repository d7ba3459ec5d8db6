/*
 * Holds flags and numbers used across the app; the three string keys are produced by StringDecoder
 * when the class initializes rather than written as literals.
 */
package unnamed;

/**
 * Shared application-wide constant definitions.
 */
public final class AppConstants10 {

    public static final boolean DEBUG_MODE = false;

    public static final int REQUEST_CODE = 3001;

    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SIGN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
