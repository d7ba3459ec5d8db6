/*
 * Callback that receives an integer state when a status changes.
 */
package unnamed;

public interface StatusListener {

    void onStatusChanged(int state);
}
