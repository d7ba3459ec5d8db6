/*
 * Four no-argument hooks for the create, destroy, pause and resume steps.
 */
package unnamed;

public interface LifecycleCallback2 {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();
}
