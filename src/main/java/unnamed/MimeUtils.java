/*
 * Looks up MIME types through Android's MimeTypeMap, either from a bare extension or from a URL
 * whose extension is extracted first.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {
    public static String getMimeType(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractExtension(url));
    }

    /**
     * Lowercases the URL, drops text from the last '#' (35) and then from the last '?' (63), keeps
     * what follows the last '/' (47), and returns what follows the last '.'. For example,
     * "a/File.PNG?v=1#top" gives "png", and "a/" gives "". A '#' or '?' at index 0 is kept,
     * because the checks need an index above 0.
     */
    public static String extractExtension(String url) {
        int lastIndexOf;
        String lowerCase = url.toLowerCase();
        if (!TextUtils.isEmpty(lowerCase) && (lastIndexOf = lowerCase.lastIndexOf(35)) > 0) {
            lowerCase = lowerCase.substring(0, lastIndexOf);
        }
        int lastIndexOf2 = lowerCase.lastIndexOf(63);
        if (lastIndexOf2 > 0) {
            lowerCase = lowerCase.substring(0, lastIndexOf2);
        }
        int lastIndexOf3 = lowerCase.lastIndexOf(47);
        if (lastIndexOf3 >= 0) {
            lowerCase = lowerCase.substring(lastIndexOf3 + 1);
        }
        if (lowerCase.isEmpty()) {
            return "";
        }
        int lastIndexOf4 = lowerCase.lastIndexOf('.');
        return lastIndexOf4 >= 0 ? lowerCase.substring(lastIndexOf4 + 1) : "";
    }

}
