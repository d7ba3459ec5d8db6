/*
 * Pulls out the text that follows a start marker, ending at the first later delimiter found, or
 * else running to the end of the string.
 */
package unnamed;

public class DelimitedTextExtractor {

    public static String extractValue(String data) {
        // No start marker gives null. Six characters after it are skipped; example: start at 2 and
        // delimiter at 20 return characters 8 to 19. Fewer than six characters after the marker
        // make substring throw.
        int startIndex = data.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            int valueIndex = data.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (valueIndex != -1) {
                if (startIndex + 6 < valueIndex) {
                    return data.substring(startIndex + 6, valueIndex);
                }
                int endIndex = data.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (endIndex != -1 && startIndex + 6 < endIndex) {
                    return data.substring(startIndex + 6, endIndex);
                }
            }
            return data.substring(startIndex + 6);
        } else {
            return null;
        }
    }
}
