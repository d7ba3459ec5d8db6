/*
 * Builds and posts notifications and manages their channels. In showNotification, the main path,
 * it resolves an optional sound, substitutes placeholders in configured text, then lays out either
 * a custom RemoteViews notification (types one and two) or a standard one. On API 26 and later it
 * creates an IMPORTANCE_HIGH channel before notifying, and it reports each post to
 * PushAutoTrackHelper. Custom layouts may defer posting until an image loads through
 * ImageLoadTask. notifyDefault and notifyTagged instead recreate the channel with mute settings
 * and post a builder made by the caller.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知栏管理工具
 * 注意：使用自定义样式的notification要适配DarkMode，通过 isDarkMode() 可以获得系统是否为DarkMode
 */
public class NotificationHelper {

    /**
     * Fetched once in the private constructor and used by notifyTagged, createOrUpdateChannel and
     * the cancel methods; showNotification and showCustomNotification fetch their own manager from
     * the passed context instead.
     */
    private final NotificationManager notificationManager;

    // 通知类型
    private final int typeOne = 1;

    /**
     * Constant-initialised final ints are compile-time constants, which is what lets these fields
     * serve as case labels in showCustomNotification.
     */
    private final int typeTwo = 2;

    private final int typeThree = 3;

    /**
     * Compared with the soundKey argument in getSoundUri; a key matching neither this nor
     * soundGoldKey gives no custom sound.
     */
    private final String soundDefaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String soundGoldKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced in configured title and content by the stored optional string; fallbackPlaceholder
     * is replaced afterwards by a fixed decoded string.
     */
    private final String primaryPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fallbackPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile so other threads see the instance only after its constructor has finished, which
     * the double-checked lock in getInstance relies on.
     */
    private static volatile NotificationHelper instance;

    /**
     * Only the first call's context is used to obtain the manager; contexts passed on later calls
     * are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Joins decoded parts, the app package name and a raw resource id into a URI; it returns null
     * for an unknown key, which leaves both channel and builder without a custom sound.
     */
    private Uri getSoundUri(Context context, String soundKey) {
        Uri uri = null;

        if (soundKey.equals(soundDefaultKey)) {
            String defaultSoundUri = StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone;
            uri = Uri.parse(defaultSoundUri);
        } else if (soundKey.equals(soundGoldKey)) {
            String goldSoundUri = StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold;
            uri = Uri.parse(goldSoundUri);
        }

        return uri;
    }

    /**
     * 设置渠道铃声
     */
    private void setChannelSound(Uri uri, NotificationChannel notificationChannel) {
        // A null URI leaves the channel with its default sound.
        if (uri == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            notificationChannel.setSound(uri, audioAttributes);
        }
    }

    /**
     * Reports dark mode when the default notification title color is not close to black by
     * isColorSimilar; white text, for example, is about 442 away from black and so counts as dark
     * mode.
     */
    private boolean isDarkMode(Context context) {
        return !isColorSimilar(Color.BLACK, getSystemTextColor(context));
    }

    /**
     * Title and content are parsed as HTML. Type one shows only the right image and type two only
     * the left; any other type hides both and leaves iconViewId at 0, so no image is loaded.
     */
    private void showCustomNotification(Context context, StringPair stringPair, int notifyId, PendingIntent pendingIntent, String title, String content, int type, String imageUrl, Uri uri) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        views.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        views.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        int iconViewId = 0;

        switch (type) {
            case typeOne:
                iconViewId = R.id.iv_right;
                views.setViewVisibility(R.id.iv_left, View.GONE);
                views.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case typeTwo:
                iconViewId = R.id.iv_left;
                views.setViewVisibility(R.id.iv_left, View.VISIBLE);
                views.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                views.setViewVisibility(R.id.iv_left, View.GONE);
                views.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Probing the system color inflates a platform layout and may throw; if it does, the
        // custom layout keeps its own text colors.
        try {
            if (isDarkMode(context)) {
                views.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                views.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, uri);
        builder.setContent(views);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(stringPair, uri, builder, notificationManager);
        Notification notification = builder.build();
        // Assigning flags replaces those the builder set, making the notification ongoing while
        // still cancelling on tap.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        // With an image target and URL, posting is handed to ImageLoadTask, which notifies once
        // the load succeeds or fails; otherwise the notification is posted at once.
        if (iconViewId != 0 && !TextUtils.isEmpty(imageUrl)) {
            MainThreadPoster.post(new ImageLoadTask(this, context, imageUrl, notificationManager, notifyId, notification, views, iconViewId));
        } else {
            if (notificationManager != null) {
                notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
            }
        }
    }

    /**
     * Breadth-first walk of the view tree, using the list as a queue. Each non-white TextView
     * color overwrites the result, so the last one visited wins; TRANSPARENT is returned when none
     * is found.
     */
    private int findTextColor(ViewGroup viewGroup) {
        int resultColor = Color.TRANSPARENT;
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(viewGroup);

        while (linkedList.size() > 0) {
            ViewGroup group = linkedList.getFirst();

            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) group.getChildAt(i));
                } else if (group.getChildAt(i) instanceof TextView && ((TextView) group.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                    resultColor = ((TextView) group.getChildAt(i)).getCurrentTextColor();
                }
            }

            // Removing the head after its children are queued advances the queue; remove drops the
            // first match, which is the head.
            linkedList.remove(group);
        }

        return resultColor;
    }

    /**
     * Euclidean distance between the RGB channels with alpha forced opaque, below 180 meaning
     * similar. For example, black against 0x666666 gives sqrt(3·102²) ≈ 176.7, which is similar;
     * black against 0x808080 gives ≈ 221.7, which is not.
     */
    private boolean isColorSimilar(int colorA, int colorB) {
        int colorThreshold = 180;
        int calRed = Color.red(colorA | 0xFF000000) - Color.red(colorB | 0xFF000000);
        int calGreen = Color.green(colorA | 0xFF000000) - Color.green(colorB | 0xFF000000);
        int calBlue = Color.blue(colorA | 0xFF000000) - Color.blue(colorB | 0xFF000000);
        double calValue = Math.sqrt(calRed * calRed + calGreen * calGreen + calBlue * calBlue);

        return calValue < colorThreshold;
    }

    /**
     * Builds an empty default notification and inflates its standard content layout to read the
     * title color. On API 24 and later the layout comes from the builder, before that from
     * notification.contentView. Without a title view it scans every TextView instead.
     */
    private int getSystemTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView = Build.VERSION.SDK_INT >= 24 ? builder.createContentView() : notification.contentView;
        int resultId = contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(resultId, null, false);

        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }

        return findTextColor(viewGroup);
    }

    /**
     * On API 26 and later, creates an IMPORTANCE_HIGH channel named by the pair with the optional
     * sound and binds the builder to it; earlier versions rely on the sound and priority set on
     * the builder.
     */
    private void ensureChannel(StringPair stringPair, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            String id = stringPair.first;
            String name = stringPair.second;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);

            setChannelSound(soundUri, notificationChannel);

            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(stringPair.first);
        }
    }

    /**
     * Muted channels get no sound, an empty vibration pattern, and lights and vibration off.
     * Otherwise they get the system default notification sound with default audio attributes and
     * lights and vibration on, still with an empty pattern.
     */
    private void configureChannelSound(boolean isMute, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (isMute) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
            } else {
                Uri defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                channel.setSound(defaultUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[0]);
            }

            channel.enableLights(!isMute);
            channel.enableVibration(!isMute);
        }
    }

    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // The small icon is picked from two drawables by the result of
        // DeviceInfoHelper.isSuspiciousEnvironment().
        int iconResource = DeviceInfoHelper.isSuspiciousEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(iconResource)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // Lock-screen visibility requires API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    // ================ Public Interface ================

    public void notifyDefault(int id, StringPair stringPair, Notification.Builder value, boolean areEnabled, boolean isSilent) {
        notifyTagged(null, id, stringPair, value, areEnabled, isSilent);
    }

    /**
     * On API 26 and later the channel is recreated from the pair before the builder is bound to it
     * and built. Tag and id together identify the post for later cancelNotification calls.
     */
    public void notifyTagged(String tag, int id, StringPair stringPair, Notification.Builder value, boolean areEnabled, boolean isSilent) {
        if (Build.VERSION.SDK_INT >= 26) {
            createOrUpdateChannel(stringPair, areEnabled, isSilent);
            value.setChannelId(stringPair.first);
        }

        NotificationManager manager = notificationManager;
        Notification notification = value.build();
        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    /**
     * An existing channel is deleted and created again under the same id, so the isSilent value
     * passed here, received as isMute, replaces the channel's previous sound settings. Both
     * branches end with a fresh IMPORTANCE_HIGH channel.
     */
    public void createOrUpdateChannel(StringPair stringPair, boolean areEnabled, boolean isSilent) {
        if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
            String id = stringPair.first;
            String name = stringPair.second;
            NotificationChannel channel = notificationManager.getNotificationChannel(id);

            if (channel == null) {
                channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(isSilent, channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                notificationManager.deleteNotificationChannel(id);
                channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(isSilent, channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 显示通知
     */
    public void showNotification(Context context, StringPair stringPair, int notifyId, PendingIntent pendingIntent, String title, String content, String confTitle, String confContent, int type, String imageUrl, String soundKey) {
        Uri uri = getSoundUri(context, soundKey);
        String showTitle = title;
        String showContent = content;

        // Configured text is used only when both confTitle and confContent are non-empty;
        // otherwise title and content are shown unchanged and the standard path is taken even for
        // types one and two.
        if (!TextUtils.isEmpty(confTitle) && !TextUtils.isEmpty(confContent)) {
            String defaultReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            String replacement = AppPrefs.getInstance().getOptionalString();

            // An empty stored string falls back to defaultReplacement.
            if (TextUtils.isEmpty(replacement)) {
                replacement = defaultReplacement;
            }

            String fallbackReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            String tagStr = confTitle;

            if (confTitle.contains(primaryPlaceholder)) {
                tagStr = tagStr.replace(primaryPlaceholder, replacement);
            }

            if (tagStr.contains(fallbackPlaceholder)) {
                tagStr = tagStr.replace(fallbackPlaceholder, fallbackReplacement);
            }

            showTitle = tagStr;
            String tagContent = confContent;

            if (confContent.contains(primaryPlaceholder)) {
                tagContent = tagContent.replace(primaryPlaceholder, replacement);
            }

            if (tagContent.contains(fallbackPlaceholder)) {
                tagContent = tagContent.replace(fallbackPlaceholder, fallbackReplacement);
            }

            showContent = tagContent;

            // Custom layouts are reached only from here; type three with configured text continues
            // to the standard notification.
            if (type == typeOne || type == typeTwo) {
                showCustomNotification(context, stringPair, notifyId, pendingIntent, showTitle, showContent, type, imageUrl, uri);

                return;
            }
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, uri);
        builder.setContentTitle(Html.fromHtml(showTitle));
        builder.setContentText(Html.fromHtml(showContent));

        // Type three is posted without the app's large icon.
        if (type != typeThree) {
            Resources resources = context.getResources();
            Bitmap iconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.business_app_icon);
            builder.setLargeIcon(iconBitmap);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(stringPair, uri, builder, notificationManager);
        Notification notification = builder.build();

        // A network type of 5 makes the notification ongoing as well as auto-cancel; any other
        // value gives auto-cancel only. Both assignments replace the flags the builder set.
        if (DeviceInfoHelper.getNetworkType() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        // Uses the local manager fetched from context, not the singleton's field.
        notificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
    }

    /**
     * 根据通知的ID把特定的通知给删除
     */
    public void cancelNotification(String notifyTag, int notifyId) {
        // Tag and id must both match the original post; a null tag matches posts made without a
        // tag, such as those from notifyDefault.
        if (notificationManager != null) {
            notificationManager.cancel(notifyTag, notifyId);
        }
    }

    /**
     * 删除当前的全部通知栏
     */
    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * 创建通知渠道
     */
    public void createChannel(StringPair stringPair) {
        // The channel is created with sound, lights and vibration enabled, replacing any existing
        // channel with the same id.
        boolean areEnabled = true;
        boolean isSilent = false;
        createOrUpdateChannel(stringPair, areEnabled, isSilent);
    }
}
