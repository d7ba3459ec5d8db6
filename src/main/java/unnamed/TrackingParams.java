/*
 * Parses a map of raw tracking parameters into source, token and a raw extras string, then splits
 * extras into segments and fills the page name, URL, title and type from segments that begin with
 * known prefixes. All parsing happens once in the constructor and there are no setters, so each
 * getter returns what the constructor found, or null. When isLogMode is set, each page value also
 * passes through cleanValue, which strips a leading marker and, if the value ends with a trailing
 * marker, drops its last character.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class TrackingParams {

    private String source;
    private String pageTitle;
    private String pageName;
    private String pageUrl;
    private String pageType;
    private String extras;
    private String token;

    /**
     * Constructor
     *
     * @param rawParams raw parameters to parse
     * @param isLogMode whether parsed values get their leading and trailing markers stripped
     */
    public TrackingParams(Map<String, String> rawParams, boolean isLogMode) {
        // A null map leaves every field null instead of failing.
        if (rawParams == null) {
            return;
        }

        //Extract data from raw data
        for (String key : rawParams.keySet()) {
            // Keys are matched exactly with TextUtils.equals; a key that matches none of the three
            // names is ignored, and a matched field takes the map's value as it is, which may be
            // null.
            if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.source = rawParams.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.extras = rawParams.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.token = rawParams.get(key);
            }
        }

        // Without extras there is nothing to split, so the four page fields stay null.
        if (this.extras == null) {
            return;
        }

        // Split the extras into segments and pick the page fields by their prefixes
        for (String rawPageName : this.extras.split(StringDecoder.decode(new byte[] { 11 }, new byte[] {}))) {
            if (rawPageName.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // removePrefix needs the segment to start with the prefix, which the startsWith
                // check above guarantees.
                this.pageName = cleanValue(
                        removePrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), rawPageName), isLogMode);
            } else if (rawPageName.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.pageUrl = cleanValue(
                        removePrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), rawPageName), isLogMode);
            } else if (rawPageName.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.pageTitle = cleanValue(
                        removePrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), rawPageName), isLogMode);
            } else if (rawPageName.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.pageType = cleanValue(
                        removePrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), rawPageName), isLogMode);
            }
        }
    }

    /***
     * Strips a leading marker and a trailing character from a raw value when enabled
     *
     * @param rawVal    raw value
     * @param isLogMode whether to strip
     * @return the adjusted value
     */
    private String cleanValue(String rawVal, boolean isLogMode) {
        long startTime = System.currentTimeMillis();
        // Values change only in log mode; empty or null input is returned unchanged.
        if (isLogMode && !TextUtils.isEmpty(rawVal)) {
            if (rawVal.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // replaceFirst treats its pattern as a regular expression and replaces its first
                // match.
                rawVal = rawVal.replaceFirst(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
            }

            if (rawVal.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // Exactly one character is removed, whatever the marker's length, so a
                // seven-character value ending in the marker comes back with six.
                rawVal = rawVal.substring(0, rawVal.length() - 1);
            }
        }

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        // Slow-call report; the threshold is effectively never reached.
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

        return rawVal;
    }

    /**
     * Remove prefix from string {from}
     *
     * @param prefix - Prefix to be removed
     * @param from   - String that starts with 'prefix'
     * @return string without prefix
     */
    private String removePrefix(String prefix, String from) {
        long startTime = System.currentTimeMillis();
        // Cuts off the first prefix.length() characters without checking them; for example, a
        // 3-character prefix on an 8-character string leaves the last 5. A string shorter than the
        // prefix makes substring throw.
        String result = from.substring(prefix.length(), from.length());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

        return result;
    }

    public String getPageType() {
        long startTime = System.currentTimeMillis();
        // Null when the map had no extras or no extras segment carried the type prefix.
        String result = this.pageType;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return result;
    }

    public String getPageTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.pageTitle;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return result;
    }

    public String getSource() {
        long startTime = System.currentTimeMillis();
        // Null when the map lacked the source key or mapped it to null.
        String result = this.source;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return result;
    }

    public String getPageName() {
        long startTime = System.currentTimeMillis();
        String result = this.pageName;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return result;
    }

    public String getPageUrl() {
        long startTime = System.currentTimeMillis();
        String result = this.pageUrl;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return result;
    }

    public String getExtras() {
        long startTime = System.currentTimeMillis();
        // The raw extras string as taken from the map, before splitting, with prefixes and markers
        // still in place.
        String result = this.extras;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return result;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        // Null when the map lacked the token key or mapped it to null.
        String result = this.token;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Includes only the title, source, token and extras, so the page name, URL and type do not
        // appear. A null field is appended as the text "null".
        String result = new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(this.pageTitle)
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(this.source)
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(this.token)
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(this.extras)
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .toString();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030333L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

        return result;
    }
}
