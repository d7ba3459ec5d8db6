/*
 * Holds twenty-eight string constants, each produced once by StringDecoder.decode from a pair of
 * byte arrays when the class is first initialized.
 */
package unnamed;

public class ObfuscatedStrings {
    /**
     * Because the value comes from a method call, this is not a compile-time constant: other
     * classes read it at run time, and the first access to any field runs the static initializer,
     * which decodes all values in declaration order.
     */
    public static final String stringConst01 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst02 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst03 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst04 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst05 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst06 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst07 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst08 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * If decode throws for any field, initialization fails with ExceptionInInitializerError and
     * later uses of the class throw NoClassDefFoundError.
     */
    public static final String stringConst09 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst10 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst11 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst12 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst13 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst14 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst15 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * None of these values can appear in switch case labels or annotation arguments, since they
     * are not constant expressions.
     */
    public static final String stringConst16 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst17 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst18 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst19 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst20 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst21 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst22 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst23 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst24 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst25 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst26 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst27 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * No field here reads another, so declaration order affects only the order of the decode
     * calls.
     */
    public static final String stringConst28 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
}
