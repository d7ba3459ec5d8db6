/*
 * Singleton callback that cancels the notification whose id arrives as its argument and returns
 * null as its result.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class DramaNotificationDismissAction implements OneArgCallback {
    public static final DramaNotificationDismissAction INSTANCE = new DramaNotificationDismissAction();

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer, or the cast throws ClassCastException.
        DramaNotificationManagement.cancelNotification((Integer) obj);
        return null;
    }
}
