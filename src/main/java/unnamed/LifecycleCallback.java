package unnamed;

import android.content.Context;

/** A service that is set up and released with the app. */
public interface LifecycleCallback {
    void init(Context context);

    void release(Context context);
}
