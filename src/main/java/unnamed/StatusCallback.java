/*
 * Callback for a start event and state changes, with three state codes.
 */
package unnamed;

public interface StatusCallback {
    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    int STATE_DONE = 2;

    void onStart();

    void onStateChanged(int sateCode);
}
