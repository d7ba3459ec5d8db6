/*
 * Derives small check numbers from the last characters of a string and round-trips them. buildCode
 * turns a string into a check digit and a segment index joined by a separator. generateCode turns
 * such a pair into a timestamp plus three hex digits that yield the same pair again.
 * matchesDeviceCode tests a separated list against the check digit of the device string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public class CodeChecksum {
    public static final int INVALID_DIGIT = -1;

    public  static int deviceCheckDigit() {
        int tkOff = 1;
        String tkinit = DeviceInfoHelper2.resolveOaid(AppContext.getApplication());
        // Returns -1 when the device string is empty; otherwise its last character goes through
        // charCheckDigit.
        if (TextUtils.isEmpty(tkinit) || tkinit.length() < tkOff) {
            return -1;
        }
        return charCheckDigit(tkinit.charAt(tkinit.length() - tkOff));
    }

    public  static int parseSegmentIndex(String checkDigit) {
        int segmentIndex = 1;
        try {
            if (TextUtils.isEmpty(checkDigit) || checkDigit.length() < 3) {
                segmentIndex = 1;
                return segmentIndex;
            }
            // The last three characters form a hex number; segments are 41 values wide
            char c1 = checkDigit.charAt(checkDigit.length() - 3);
            char c2 = checkDigit.charAt(checkDigit.length() - 2);
            char c3 = checkDigit.charAt(checkDigit.length() - 1);
            // hexValue reduces digits to 0..9 and lowercase a..f to 10..15. So a suffix "0a5"
            // gives 0*256+10*16+5 = 165, and 165/41+1 = 5; for lowercase hex the index runs 1 to
            // 100.
            int code = hexValue(c1) * 16 * 16 + hexValue(c2) * 16 + hexValue(c3);
            segmentIndex = code / 41 + 1;
        } catch (Exception e) {
        }
        return segmentIndex;
    }

    public  static int checkDigitOf(String checkDigit) {
        int offset = 1;
        if (TextUtils.isEmpty(checkDigit) || checkDigit.length() < offset) {
            // 777 lies outside the 1..8 range of charCheckDigit, so generateCode finds no match
            // for it and returns an empty string.
            return 777;
        }
        return charCheckDigit(checkDigit.charAt(checkDigit.length() - offset));
    }

    public static int hexValue(char c) {
        // '0' is 48, a multiple of 16, so the modulo turns '0'..'9' into 0..9, while characters
        // from 'a' on are shifted so 'a' becomes 10.
        int value = c;
        if (value >= 'a') {
            value = value - 'a' + 10;
        }
        int result = 1;
        try {
            result = value % 16;
        } catch (Exception e) {
        }
        return result;
    }

    // Maps a character to a digit in the range 1..8
    public  static int charCheckDigit(char c) {
        int value = c;
        if (value >= 'a') {
            value = value - 'a' + 10;
        }
        int result = 1;
        try {
            result = 1 + value % 8;
        } catch (Exception e) {
        }
        return result;
    }

    public  static String buildCode(String checkDigit) {
        return checkDigitOf(checkDigit) +StringDecoder.decode(new byte[]{}, new byte[]{})+parseSegmentIndex(checkDigit) ;
    }

    public  static boolean matchesDeviceCode(String checkDigit) {
        if (TextUtils.isEmpty(checkDigit)) {
            return false;
        }
        String tkinit=String.valueOf(deviceCheckDigit());
        try {
            String[] parts = checkDigit.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String part : parts) {
                if (tkinit.equals(part)) {
                    return true;
                }
            }
        }catch (Exception e){

        }
        return false;
    }

    public  static String generateCode( String checkDigit) {
        String result = "";
        try {
            String[] parts = checkDigit.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For parts "6" and "5" this scans 164..204. 164 is "0a4" with check digit 5 and 165
            // is "0a5" with check digit 6, so the result is the current time followed by "0a5",
            // which buildCode maps back to 6 and 5.
            int tkinit = Integer.parseInt(parts[0]);
            int i = (Integer.parseInt(parts[1]) -1) * 41;
            int j = i + 41 - 1;
            // Find the first value in the segment whose check digit matches
            for (; i <= j; i++) {
                String h = String.format(Locale.US, "%03x", i); // three hex digits, as parseSegmentIndex reads them
                int tkresult = charCheckDigit(h.charAt(h.length() - 1));
                if (tkresult == tkinit) {
                    result = System.currentTimeMillis() + h;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
}
