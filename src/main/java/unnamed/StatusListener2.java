/*
 * Callback with a boolean status-change notification and a separate refresh notification.
 */
package unnamed;

public interface StatusListener2 {
    void onStatusChanged(boolean name);
    void onRefresh();
}
