/*
 * Static number and text helpers: locale-fixed float and double formatting, digit counting, capped
 * display of large ints, null-aware equality, quiet closing, empty checks and clamping, with no
 * shared state.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class NumberUtils {
    public static String formatFloat(float value){
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
    /**
     * Digit count from log10: 999 gives 2.99…+1, truncated to 3, and 1000 gives 4; zero and
     * negatives give 0.
     */
    public static int digitCount(int number) {
        if (number <= 0) return 0;
        return (int) (Math.log10(number) + 1);
    }

    public static int digitCount(long number) {
        if (number <= 0) return 0;
        return (int) (Math.log10(number) + 1);
    }

    /**
     * If number has more digits than digitOfShow, returns digitOfShow copies of one decoded piece
     * plus a trailing piece instead of the digits; e.g. 12345 with digitOfShow 3 takes that path,
     * while 123 returns "123".
     */
    public static String truncateNumber(int number, int digitOfShow) {
        int digitOfnumber = digitCount(number);
        if (digitOfnumber > digitOfShow) {
            StringBuilder s = new StringBuilder();
            for (int i = 1; i <= digitOfShow; i++) {
                s.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            s.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return s.toString();
        }

        return String.valueOf(number);
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * True for the same reference or both null; otherwise o1.equals decides, so a null o1 with a
     * non-null o2 is false.
     */
    public static boolean equalsSafe(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * A failing close is only logged, never rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }
}
