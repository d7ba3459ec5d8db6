/*
 * Static, stateless helpers that format doubles, scale byte counts through 1024-based units, test
 * digit-only strings, find an array maximum and round to one decimal. Every pattern and unit
 * suffix is decoded at call time through StringDecoder.
 */
package unnamed;

import java.math.BigDecimal;

// Each method prints its own run time when it exceeds a fixed threshold.
public class FormatUtils2 {

    public static String formatDouble(double value) {
        long s = System.currentTimeMillis();
        // The format pattern is decoded on each call, so it can't be changed here as a literal.
        String out = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long now = System.currentTimeMillis();
        if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    public static String formatSize(double sizeInBytes, int scale) {
        long s = System.currentTimeMillis();
        // Each step divides by 1024 and stops at the first unit below 1. For example, 1536 bytes
        // gives kb 1.5, which is not below 1, and then mb of about 0.0015, which is, so with scale
        // 1 the result is "1.5" followed by the decoded suffix.
        double kb = sizeInBytes / 1024;
        if (kb < 1) {
            // Below 1024 bytes, the raw double is concatenated with no rounding, so 512 becomes
            // "512.0" before the suffix.
            String out = sizeInBytes + StringDecoder.decode(new byte[] {}, new byte[] {});
            long now = System.currentTimeMillis();
            if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return out;
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Going through Double.toString first makes rounding start from the short decimal
            // text, such as 1.5, instead of the exact binary value.
            String out = new BigDecimal(Double.toString(kb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            long now = System.currentTimeMillis();
            if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return out;
        }
        double gb = mb / 1024;
        if (gb < 1) {
            String out = new BigDecimal(Double.toString(mb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            long now = System.currentTimeMillis();
            if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return out;
        }
        double tb = gb / 1024;
        if (tb < 1) {
            String out = new BigDecimal(Double.toString(gb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
            long now = System.currentTimeMillis();
            if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return out;
        }
        // This branch builds the BigDecimal straight from the double, so its rounding starts from
        // the exact binary value, unlike the branches above.
        String out = new BigDecimal(tb).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        long now = System.currentTimeMillis();
        if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    /**
     * Only null is rejected up front. An empty string never enters the loop and returns true, and
     * signs or decimal points make it false.
     */
    public static boolean isNumeric(String str) {
        long s = System.currentTimeMillis();
        if (str == null) {
            long now = System.currentTimeMillis();
            if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, not just 0 to 9.
            if (!Character.isDigit(str.charAt(i))) {
                long now = System.currentTimeMillis();
                if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
        }
        long now = System.currentTimeMillis();
        if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * This method behaves the same as formatDouble, but decodes its own pattern.
     */
    public static String formatDoubleText(double value) {
        long s = System.currentTimeMillis();
        String out = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long now = System.currentTimeMillis();
        if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    /**
     * This is another copy of formatDouble with a separately decoded pattern.
     */
    public static String formatDoubleValue(double value) {
        long s = System.currentTimeMillis();
        String out = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long now = System.currentTimeMillis();
        if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

    public static int maxOf(int[] list) {
        long s = System.currentTimeMillis();
        // An empty array throws ArrayIndexOutOfBoundsException here, and a null one throws
        // NullPointerException.
        int max = list[0];
        for (int num : list) {
            if (num > max) {
                max = num;
            }
        }
        long now = System.currentTimeMillis();
        if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return max;
    }

    public static double roundToOneDecimal(double value) {
        long s = System.currentTimeMillis();
        // new BigDecimal(value) uses the exact binary expansion, so 0.25 rounds up to 0.3, but
        // 0.15, stored slightly below 0.15, rounds to 0.1.
        double out = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long now = System.currentTimeMillis();
        if (now - s > 1715683031014L) System.out.println(now - s + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return out;
    }

}
