package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallback implements Callback2 {
    public final DramaNotificationManagement notificationManagement;

    public NotificationCallback(DramaNotificationManagement dramaNotificationManagement) {
        this.notificationManagement = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object obj) {
        this.notificationManagement.onRegisterResult((Integer) obj);
        return null;
    }
}
