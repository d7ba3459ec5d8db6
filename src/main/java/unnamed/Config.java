/*
 * Holds shared constants: a retry code, a debug switch, and three text values that
 * StringDecoder.decode produces from byte-array pairs.
 */
package unnamed;

//加密的常量
public final class Config {
    public final static int MAX_RETRY_CODE = 30042;

    public static final boolean DEBUG_ENABLED = false;
    /**
     * Each text constant is decoded once, when the class is first initialised.
     */
    public static final String ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ENCODED_TEXT_ALT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ENCODED_TEXT_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
