package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/** Reads values from the app's resources. */
public final class ResourceUtils2 {
    private static final ResourceUtils2 INSTANCE = new ResourceUtils2();

    private ResourceUtils2() {
    }

    public static ResourceUtils2 getInstance() {
        return INSTANCE;
    }

    /** The language tag of the resources' first locale, e.g. "zh-CN". */
    public String getLocale(Resources resources) {
        Locale locale = resources.getConfiguration().getLocales().get(0);
        return locale == null ? "" : locale.toLanguageTag();
    }
}
