/*
 * Carries everything needed to post a custom notification after its image arrives. When run, it
 * starts a Glide bitmap load of imageUrl whose GlideLoadListener reads these fields back, puts the
 * bitmap into viewId within views, and notifies under notifyId. NotificationHelper creates it only
 * when the layout has an image view and a non-empty URL.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

/**
 * 通知栏图片显示工作线程
 */
public class ImageLoadTask implements Runnable {

    public final NotificationHelper helper;

    public final Context context;

    public final String imageUrl;

    public final NotificationManager manager;

    public final int notifyId;

    public final Notification notification;

    public final RemoteViews views;

    public final int viewId;

    public ImageLoadTask(NotificationHelper helper, Context context, String imageUrl, NotificationManager manager, int notifyId, Notification notification, RemoteViews views, int viewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.views = views;
        this.viewId = viewId;
    }

    /**
     * Glide is given the application context so the request is not tied to any activity lifecycle.
     */
    @Override
    public void run() {
        // 请求需要 submit() 才会真正开始加载
        Glide.with((Context) context.getApplicationContext()).asBitmap().load(imageUrl).listener(new GlideLoadListener(this)).submit();
    }
}
