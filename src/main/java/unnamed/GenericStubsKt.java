/*
 * Each method here has an empty body or a fixed result, whatever codes, timestamps or values are
 * passed. The void methods do nothing, the int methods return 0 and the generic methods return
 * null.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class GenericStubsKt {
    /**
     * A call has no side effect, and the value is not stored anywhere.
     */
    public static void recordValue(Object value1) {
    }

    /**
     * Arguments are ignored, so a caller gets 0 for any code.
     */
    public static int selectInt(int code1, Object value1, Object value2) {
        return 0;
    }

    public static int selectIntFromFour(int code1, Object value1, Object value2, Object value3, Object value4) {
        return 0;
    }

    /**
     * T is inferred at the call site. Because null is returned, assigning the result to a
     * primitive type throws NullPointerException on unboxing.
     */
    public static <T> T pickFromFour(int code1, Object value1, Object value2, Object value3, Object value4) {
        return null;
    }

    public static <T> T pickFromTimed(int code1, long timestamp1, long timestamp2, Object value1) {
        return null;
    }

    public static <T> T pickValue(Object value1) {
        return null;
    }

    public static void logCode(int code) {
    }

    public static <T> T pickFromThree(int code1, Object value1, Object value2) {
        return null;
    }

    /**
     * Reports 0 for any value, including non-empty ones.
     */
    public static int sizeOfValue(Object value1) {
        return 0;
    }

    public static int countTimed(int code1, long timestamp1, Object value1) {
        return 0;
    }

    public static <T> T pickTimed(int code1, long timestamp1, Object value1) {
        return null;
    }

    public static int countWithTimes(int code1, long timestamp1, long timestamp2, Object value1) {
        return 0;
    }

    public static <T> T pickByCode(int code1) {
        return null;
    }

    public static int codeToCount(int code1) {
        return 0;
    }
}
