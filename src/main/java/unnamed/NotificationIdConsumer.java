/*
 * Adapts a one-argument callback to the notification manager: the argument is cast to Integer,
 * passed to onSilentRefresh, and null is returned.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

// Forwards the integer callback value to DramaNotificationManagement.
public final class NotificationIdConsumer implements OneArgCallback {

    public final DramaNotificationManagement notificationManager;

    public NotificationIdConsumer(DramaNotificationManagement mgr) {
        this.notificationManager = mgr;
    }

    @Override
    public final Object invoke(Object result) {
        // An argument that is not an Integer fails here with a ClassCastException.
        Integer id = (Integer) result;
        notificationManager.onSilentRefresh(id);
        return null;
    }
}
