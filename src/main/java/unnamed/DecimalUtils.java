/*
 * Static arithmetic and formatting helpers, most of which run the calculation through BigDecimal.
 * Double inputs go through Double.toString first, so 0.1 is taken as the decimal it prints as
 * rather than its longer binary expansion. Every method that takes a scale or precision rejects
 * negative values with an exception and rounds HALF_UP. Results come back as a double, a
 * BigDecimal or its string. Most of the short methods at the end only forward to the named ones
 * above, and nothing keeps state between calls.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {
    /**
     * Scale used by divideDoubles; divideStrings passes the same value, 10, as a literal.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * 两个小数相乘，并指定精度
     */
    public static double multiplyDoublesScaled(double a, double b, int precision) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        
        BigDecimal result = bd1.multiply(bd2);
        
        // The product is exact but turns back into a double before rounding, e.g. 1.1 times 1.1 is
        // 1.21, and precision 1 gives 1.2.
        return roundDouble(result.doubleValue(), precision);
    }
    
    /**
     * 格式化双精度浮点数
     */
    public static String formatDouble(double value) {
        return formatDecimal(value);
    }
    
    /**
     * 四舍五入到指定位数
     */
    public static double roundDouble(double value, int places) {
        if (places < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        BigDecimal bd = new BigDecimal(Double.toString(value));
        // Going through Double.toString makes 2.675 round to 2.68 at two places, whereas new
        // BigDecimal(2.675) holds 2.67499... and would give 2.67.
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        
        return bd.doubleValue();
    }
    
    /**
     * 两个大数相减
     */
    public static BigDecimal subtractBigDecimal(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.subtract(bd2);
    }
    
    /**
     * 获取两数相除的余数，并指定精度
     */
    public static String remainderString(String dividend, String divisor, int precision) {
        if (precision < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        BigDecimal bd1 = new BigDecimal(dividend);
        BigDecimal bd2 = new BigDecimal(divisor);
        
        // BigDecimal.remainder keeps the dividend's sign, so ("-7", "3", 2) gives "-1.00"; a zero
        // divisor throws ArithmeticException.
        return bd1.remainder(bd2).setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 生成指定范围内的随机整数
     */
    public static int randomIntUpTo(int max) {
        // The result lies between 0 and max inclusive, and max 0 returns 0 without calling
        // Math.random.
        return randomIntInRange(0, max);
    }
    
    /**
     * 判断是否大于某个值
     */
    public static boolean isGreaterThan(String value, String threshold) {
        BigDecimal bd1 = new BigDecimal(value);
        BigDecimal bd2 = new BigDecimal(threshold);
        // compareTo ignores scale, so "2.0" against "2" counts as equal and returns false.
        return bd1.compareTo(bd2) > 0;
    }
    
    /**
     * 格式化数量值，不小于10000则以万为单位显示
     */
    public static String formatCount(long count) {
        // Zero and negative counts short-circuit to a fixed string instead of a number.
        if (count <= 0) return StringDecoder.decode(new byte[]{}, new byte[]{});
        
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // For example, 123456 gives 12.3456, rounded to one place as 12.3, and the fixed
            // suffix is then appended.
            double value = count / 10000.0;
            // This BigDecimal is built from the double itself, so 10500 gives 1.05 stored just
            // above 1.05, which rounds to 1.1.
            BigDecimal bd = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP);
            return bd.doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    
    /**
     * 两个字符串减法运算，并指定精度
     */
    public static String subtractStringsScaled(String a, String b, int precision) throws IllegalAccessException {
        // Unlike the other scaled methods, this one and addStringsScaled throw the checked
        // IllegalAccessException, which callers must catch or declare.
        if (precision < 0) throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        BigDecimal minuend = new BigDecimal(a);
        BigDecimal subtrahend = new BigDecimal(b);
        
        return minuend.subtract(subtrahend).setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 两个双精度浮点数相减
     */
    public static double subtractDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.subtract(bd2).doubleValue();
    }
    
    /**
     * 两个字符串乘法运算，并指定精度
     */
    public static String multiplyStringsScaled(String a, String b, int precision) {
        if (precision < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        BigDecimal factor1 = new BigDecimal(a);
        BigDecimal factor2 = new BigDecimal(b);
        
        // Rounding happens only after the exact product: ("1.25", "1.1", 1) is 1.375 and then
        // "1.4".
        return factor1.multiply(factor2).setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 两个字符串加法运算，并指定精度
     */
    public static String addStringsScaled(String a, String b, int precision) throws IllegalAccessException {
        if (precision < 0) throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        BigDecimal addend1 = new BigDecimal(a);
        BigDecimal addend2 = new BigDecimal(b);
        
        return addend1.add(addend2).setScale(precision, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 两个双精度浮点数相除
     */
    public static double divideDoubles(double dividend, double divisor) {
        // With scale 10, dividing 1 by 3 gives 0.3333333333.
        return divideDoublesScaled(dividend, divisor, DEFAULT_SCALE);
    }
    
    /**
     * 两个双精度浮点数相乘
     */
    public static double multiplyDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.multiply(bd2).doubleValue();
    }
    
    /**
     * 格式化相加
     */
    public static String addAndFormat(String a, String b) {
        BigDecimal addend1 = new BigDecimal(a);
        BigDecimal addend2 = new BigDecimal(b);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The sum is exact in BigDecimal but becomes a double before DecimalFormat applies its
        // pattern.
        return df.format(addend1.add(addend2).doubleValue());
    }
    
    /**
     * 字符串四舍五入，保留指定位数
     */
    public static String roundString(String value, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        BigDecimal bd = new BigDecimal(value);
        // setScale pads as well as rounds: ("2.5", 3) gives "2.500".
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 生成指定区间内的随机整数
     */
    public static int randomIntInRange(int min, int max) {
        // Math.random is in [0, 1), so scaling by the range size and truncating gives min to max
        // inclusive; min 3 and max 5 multiply by 3 and yield 3, 4 or 5. Equal bounds return max
        // directly.
        return max == min ? max : (int) (Math.random() * (max - min + 1) + min);
    }
    
    /**
     * 格式化数值字符串
     */
    public static String formatNumberString(String value) {
        try {
            DecimalFormat format = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only NumberFormatException is caught, so unparsable text comes back unchanged, while
            // a null value throws NullPointerException from Double.parseDouble.
            return format.format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }
    
    /**
     * 两个字符串除法运算，并指定精度
     */
    public static String divideStringsScaled(String dividend, String divisor, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        BigDecimal dividendBD = new BigDecimal(dividend);
        BigDecimal divisorBD = new BigDecimal(divisor);
        
        // Giving a scale and rounding mode avoids the ArithmeticException an exact divide throws
        // for non-terminating results: ("1", "3", 4) gives "0.3333". A zero divisor still throws.
        return dividendBD.divide(divisorBD, scale, RoundingMode.HALF_UP).toString();
    }
    
    /**
     * 两个大数相乘
     */
    public static BigDecimal multiplyBigDecimal(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.multiply(bd2);
    }
    
    /**
     * 两个大数相加
     */
    public static BigDecimal addBigDecimal(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.add(bd2);
    }
    
    /**
     * 两个字符串除法运算
     */
    public static String divideStrings(String dividend, String divisor) {
        return divideStringsScaled(dividend, divisor, 10);
    }
    
    /**
     * 两个双精度浮点数相加
     */
    public static double addDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.add(bd2).doubleValue();
    }
    
    /**
     * 获取两数相除的余数，并指定精度
     */
    public static BigDecimal remainderBigDecimal(BigDecimal dividend, BigDecimal divisor, int precision) {
        if (precision < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Same steps as remainderString, but it takes and returns BigDecimal instead of strings.
        return dividend.remainder(divisor).setScale(precision, BigDecimal.ROUND_HALF_UP);
    }
    
    /**
     * 两个双精度浮点数相除，并指定精度
     */
    public static double divideDoublesScaled(double dividend, double divisor, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        BigDecimal bd1 = new BigDecimal(Double.toString(dividend));
        BigDecimal bd2 = new BigDecimal(Double.toString(divisor));
        // The quotient is rounded at the given scale before converting to double, so (2, 3, 2)
        // gives 0.67.
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).doubleValue();
    }
    
    /**
     * 格式化小数
     */
    public static String formatDecimal(double value) {
        // A new DecimalFormat is built on every call, and formatDouble reaches this path too.
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(value);
    }

    public static String subtract(String a, String b) {
        return subtractBigDecimal(a, b).toString();
    }

    public static BigDecimal multiply(String a, String b) {
        return multiplyBigDecimal(a, b);
    }

    /**
     * String.valueOf turns null into "null", which BigDecimal rejects with NumberFormatException;
     * BigDecimal.valueOf reads the factor through its Double.toString form.
     */
    public static BigDecimal multiplyBy(Object value, double factor) {
        return new BigDecimal(String.valueOf(value)).multiply(BigDecimal.valueOf(factor));
    }

    public static String divide(String dividend, String divisor) {
        return divideStrings(dividend, divisor);
    }

    public static String divide(String dividend, String divisor, int scale) {
        return divideStringsScaled(dividend, divisor, scale);
    }

    public static String format(String value) {
        return formatNumberString(value);
    }
}
