package unnamed;

import java.util.Locale;

/**
 * Formats names and turns them into strings safe for file and thread names.
 */
public final class NameSanitizer {

    private NameSanitizer() {
    }

    public static String format(String fmt, Object... args) {
        return String.format(Locale.ENGLISH, fmt, args);
    }

    public static String sanitize(String name) {
        if (name == null) {
            return "";
        }
        return name.replaceAll("[^A-Za-z0-9._@-]", "_");
    }
}
