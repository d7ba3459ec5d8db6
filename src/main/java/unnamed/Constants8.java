/*
 * Holds shared static values: a timeout, a poll code, two boolean flags, numeric limits, a version
 * value and many String fields, some of which StringDecoder.decode fills in when the class is
 * first initialized. Every field is public static final, so callers read them directly and none is
 * ever reassigned.
 */
package unnamed;

/**
 * 常量类
 *
 */
public final class Constants8
{
    public static final String constant01 = null;
    public static final String constant02 = null;
    public static final String constant03 = null;
    public static final String constant04 = null;
    public static final String constant05 = null;
    public static final String constant06 = null;
    public static final String constant07 = null;
    public static final String constant08 = null;
    public static final String constant09 = null;
    public static final String constant10 = null;
    public static final String constant11 = null;
    public static final String constant12 = null;
    public static final String constant13 = null;
    public static final String constant14 = null;
    public static final String constant15 = null;
    public static final String constant16 = null;
    public static final String constant17 = null;
    public static final String constant18 = null;
    /**
     * 10 * 60 * 1000 = 600,000 milliseconds, which is ten minutes. The product is computed in int
     * and then widened to long, which works because it fits in int.
     */
    public static final long timeoutMillis = 10 * 60 * 1000;
    /**
     * Primitive compile-time constants such as this one, timeoutMillis, flagA and flagB are copied
     * by javac into every class that reads them, so changing one means recompiling those classes
     * as well.
     */
    public static final int pollCode = 101;
    public static final String constant19 = null;
    public static final String constant20 = null;
    public static final String constant21 = null;
    public static final String constant22 = null;
    public static final String constant23 = null;
    public static final String constant24 = null;
    public static final String constant25 = null;
    public static final String constant26 = null;
    public static final String constant27 = null;
    public static final String constant28 = null;
    public static final String constant29 = null;
    public static final String constant30 = null;
    public static final String constant31 = null;
    public static final String constant32 = null;
    public static final String constant33 = null;
    public static final String constant34 = null;
    /**
     * flagA and flagB are both constant false, so javac may leave out any code guarded by them in
     * the classes that read them.
     */
    public static final boolean flagA = false;
    public static final String constant35 = null;
    public static final String constant36 = null;
    public static final String constant37 = null;
    public static final String constant38 = null;
    public static final String constant39 = null;
    public static final String constant40 = null;
    public static final String constant41 = null;
    public static final String constant42 = null;
    public static final boolean flagB = false;
    public static final String constant43 = null;
    public static final String constant44 = null;
    public static final String constant45 = null;
    public static final String constant46 = null;
    public static final String constant47 = null;
    /**
     * The decoded fields are computed once, in declaration order, during class initialization. If
     * decode throws, initialization fails with ExceptionInInitializerError and the class cannot be
     * used.
     */
    public static final String constant48 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant49 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant50 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant51 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant52 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant53 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant54 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant55 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant56 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant57 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant58 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant59 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant60 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant61 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant62 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constant63 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * maxBytes, noValueLong and versionCode are boxed, so they are not compile-time constants and
     * are not inlined. Compare them with equals or as unboxed values: 2,500,000 lies outside the
     * Integer cache, and == between two boxed values compares references.
     */
    public static final Integer maxBytes = 2500000;
    public static final Long noValueLong = -1L;
    /**
     * 0x183 is 387 in decimal.
     */
    public static final Integer versionCode = 0x183;

}
