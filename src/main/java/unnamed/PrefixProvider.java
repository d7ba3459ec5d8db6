package unnamed;

import android.content.Context;

/**
 * The prefix of the app-identity strings in reports: the app's package name.
 */
public final class PrefixProvider {

    private PrefixProvider() {
    }

    public static String getPrefix() {
        Context context = ActivityTracker.getInstance().getContext();
        return context == null ? "" : context.getPackageName();
    }
}
