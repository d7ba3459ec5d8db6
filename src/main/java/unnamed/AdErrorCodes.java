/*
 * Holds shared constants: six integer codes and eighteen string keys, each string produced by
 * StringDecoder.decode when the class is initialized.
 */
package unnamed;

public class AdErrorCodes {
    /**
     * These int fields are compile-time constants, so code that reads them gets the value inlined
     * and does not trigger initialization of this class.
     */
    public static final int ERROR_CODE_506 = 506;
    public static final int ERROR_CODE_NEG_500 = -500;
    public static final int ERROR_CODE_507 = 507;
    public static final int ERROR_CODE_503 = 503;
    public static final int ERROR_CODE_701 = 701;
    public static final int ERROR_CODE_515 = 515;

    /**
     * Unlike the int codes, reading any STR_KEY field initializes the class, which runs all
     * eighteen decode calls in declaration order before the first value is returned.
     */
    public static final String STR_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STR_KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every key is decoded eagerly when the class loads, with no lazy path, so an exception thrown
     * inside StringDecoder.decode would surface as a class initialization error.
     */
    public static final String STR_KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
