/*
 * Declares the callbacks a listener receives as activities are created, started, resumed, paused,
 * stopped and destroyed, and when a fragment attaches to an activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 可以监听Activity的生命周期回调。
 */
public interface ActivityLifecycleListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onFragmentAttached(Activity activity, Fragment fragment);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);
}
