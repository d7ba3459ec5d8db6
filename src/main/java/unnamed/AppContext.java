package unnamed;

import android.app.Application;

import java.util.Vector;

/** The running Application and the app's cloud-command filters. */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    /** Filters asked in turn whether they take a cloud command. */
    public final Vector<RequestFilter> filters = new Vector<>();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return AppHelper.getApplication();
    }
}
