package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** The application's context, as the ad code reads it. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return AppCore.getApplication();
    }

    public static Context getApplicationContext() {
        return AppCore.getApplication().getApplicationContext();
    }

    public static Resources getResources() {
        return AppCore.getApplication().getResources();
    }
}
