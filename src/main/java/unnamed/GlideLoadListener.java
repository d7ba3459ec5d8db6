/*
 * Reposts a custom notification once Glide finishes loading its image, using the manager, id,
 * notification and RemoteViews held by the ImageLoadTask it was built with. On success the bitmap
 * goes into the image view first. On failure the notification is reposted without it, so it is
 * shown either way.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 通知栏图片显示监听
 */
public class GlideLoadListener implements RequestListener<Bitmap> {

    public final ImageLoadTask task;

    public GlideLoadListener(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (task.manager != null) {
            task.manager.notify(task.notifyId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notifyId, task.notification);
        }

        // Returning false lets Glide continue its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        task.views.setImageViewBitmap(task.viewId, resource);

        if (task.manager != null) {
            task.manager.notify(task.notifyId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notifyId, task.notification);
        }

        // Returning true tells Glide the resource was handled here, so the target is not given it.
        return true;
    }

}
