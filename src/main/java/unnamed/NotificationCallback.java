/*
 * Adapts OneArgCallback: invoke casts its argument to Integer, passes it to
 * onSilentRefreshIfShowing and returns null. An argument of another type throws
 * ClassCastException.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallback implements OneArgCallback {
    public final DramaNotificationManagement notificationManagement;

    public NotificationCallback(DramaNotificationManagement dramaNotificationManagement) {
        this.notificationManagement = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object obj) {
        this.notificationManagement.onSilentRefreshIfShowing((Integer) obj);
        return null;
    }
}
