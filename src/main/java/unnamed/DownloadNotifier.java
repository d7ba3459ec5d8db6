/*
 * Shows a system notification while a file downloads and hands the finished download back to the
 * owning controller. show2 returns a DownloadNotification tied to the calling activity. Its
 * constructor posts the first notification, and the DownloadCallback4 methods then reuse the same
 * builder and random id to repost progress or cancel it. The builder, id and progress are
 * per-instance state, so every callback must reach the same object that posted the notification.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends AdStrategy {

    public static final String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds a new StringPair from the two decoded constants on every call.
     */
    public static StringPair createChannelConfig() {
        return new StringPair(FIRST_VALUE,SECOND_VALUE);
    }

    /**
     * Static accessor for the inherited config field; the inner class uses it to reach the
     * download handler after a successful download.
     */
    public static AdHost getController(DownloadNotifier controller) {
        return controller.config;
    }


    /**
     * Creates one notification per call and does not read the request argument.
     */
    @Override
    public DownloadCallback4 show2(UpdateInfo2 req, Activity activity) {
        return new DownloadNotification(activity);
    }

    public class DownloadNotification implements DownloadCallback4{
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        /**
         * Random per-download id, so concurrent downloads show separate notifications, and each
         * callback updates or cancels its own by this id.
         */
        public int notificationId;
        /**
         * Last whole percent shown. It starts at 0 and only rises, which limits how often the
         * notification is reposted.
         */
        public int progress;

        public DownloadNotification(Activity activity) {
            int icon;
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (DeviceInfoHelper.isSuspiciousEnvironment()) {
                icon = R.drawable.business_app_icon_small;
            } else {
                icon = R.drawable.business_app_icon_small_white;
            }
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils2.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(icon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // From Android O a notification without a channel is not shown, so a high-importance
            // channel with sound and vibration off is created before its id is set on the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // Network type 5 adds the ongoing flag so the notification cannot be swiped away;
            // otherwise only auto-cancel is set. These flags apply to this first post only,
            // because later posts rebuild from the builder.
            if (DeviceInfoHelper.getNetworkType() == 5) {
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            // Each post is followed by onNotify so the analytics SDK records the notification; the
            // same pair recurs in the other callbacks.
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }


        @Override
        public void onDownloadSuccess(File file) {
            // The notification is removed before the handler runs, and the handler gets the
            // current top activity rather than the one passed to the constructor.
            notificationManager.cancel(notificationId);
            getController(DownloadNotifier.this).getDownloadHandler().onDownloadFinished(ActivityUtils.getTopActivity());
        }

        @Override
        public void onDownloadError(Throwable error) {
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onDownloadStart() {
            // Reposts the builder's current state under the same id, which replaces the existing
            // notification.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long cur, long total) {
            // Percent from bytes: cur 512 of total 2048 gives 0.25 × 100 = 25. The float math
            // keeps the ratio from truncating to 0 before scaling.
            int p = (int) (1f * cur / total * 100f);
            // Only an increase reposts, so many chunks within the same percent cause one update,
            // and a lower value never moves the bar back.
            if (progress < p) {
                progress = p;
                builder.setProgress(100, progress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }
    }
}
