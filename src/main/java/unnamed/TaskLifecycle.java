/*
 * Declares start, stop, resume and destroy callbacks around a Runnable task with a readiness
 * check.
 */
package unnamed;

public interface TaskLifecycle {

    void onStart();

    Runnable getTask();

    void onStop();

    void onResume();

    void onDestroy();
    
    boolean isReady();
}
