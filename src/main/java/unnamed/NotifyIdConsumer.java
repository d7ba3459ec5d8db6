/*
 * One-argument callback that passes its argument, cast to Integer, to onSoundRefresh on the
 * DramaNotificationManagement it captured.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotifyIdConsumer implements OneArgCallback {
   public final DramaNotificationManagement notificationManager;

   public NotifyIdConsumer(DramaNotificationManagement notificationManager) {
      this.notificationManager = notificationManager;
   }

   @Override
   public final Object invoke(Object o) {
      // A non-Integer argument throws ClassCastException at this cast.
      notificationManager.onSoundRefresh((Integer)o);
      return null;
   }
}
