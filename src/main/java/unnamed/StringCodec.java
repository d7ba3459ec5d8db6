/*
 * Thin static wrapper around the Convert library's aEn1 and aDe1 conversions. Both methods return
 * an empty string for null or empty input without calling Convert. Any exception from Convert
 * reaches the caller through the throws clause.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCodec {

    public static String encode(String plainText) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(plainText)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715683031485L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String result = Convert.aEn1(plainText);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715683031485L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Mirrors encode: empty input gives an empty string rather than an exception. A caller
     * therefore cannot tell an empty input from an empty result of Convert.aDe1.
     */
    public static String decode(String encryptedText) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(encryptedText)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715683031485L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String result = Convert.aDe1(encryptedText);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715683031485L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
