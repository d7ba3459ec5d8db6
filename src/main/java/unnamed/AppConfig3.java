/*
 * A plain holder for a title, an enabled flag, a download URL and a version name, alongside build
 * constants and ten strings that StringDecoder.decode produces once, when the class is
 * initialised.
 */
package unnamed;

public class AppConfig3 {

    /**
     * The four instance fields are public and mutable, with no validation, so callers read and
     * write them directly.
     */
    public String title;

    public boolean enabled;

    public String downloadUrl;

    public String versionName;

    public static final boolean debugEnabled = false;

    public static final int buildVersionCode = 5010542;

    /**
     * Each configText field is decoded a single time during class initialisation, and every later
     * read reuses the stored result.
     */
    public static final String configText01 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText02 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText03 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText04 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText05 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText06 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText07 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText08 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText09 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText10 = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
}
