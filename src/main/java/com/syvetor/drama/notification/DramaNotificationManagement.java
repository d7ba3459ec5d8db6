/*
 * Keeps one drama notification in the status bar under a fixed tag and id. A lazily built
 * singleton owns a Notification.Builder whose content is a custom remote-views layout. DataCenter
 * state callbacks arrive through the Unit-returning methods, which skip a state of 2 and skip
 * everything when UserGroupTestManager reports matchesAppVersion; otherwise they show the
 * notification with sound or silently, or cancel it. Each show calls showNotification first, which
 * on its first call registers the click receiver, builds the builder and creates both channels.
 * The remote views then load the current drama and report back, and only a true result posts the
 * notification.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AnalyticsEvents;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.AppPrefs;
import unnamed.BooleanCallback;
import unnamed.DramaNotificationDismissAction;
import unnamed.MainThreadPoster;
import unnamed.NotificationCallback;
import unnamed.NotificationHelper;
import unnamed.NotificationIdConsumer;
import unnamed.NotificationSettingsHelper;
import unnamed.NotifyIdConsumer;
import unnamed.StringDecoder;
import unnamed.StringPair;
import kotlin.Unit;

public class DramaNotificationManagement {

    /**
     * Built once by showNotification and reused for every post, so each refresh only changes
     * sound, vibration and time on it; createRemoteViews and both show paths need it non-null.
     */
    private Notification.Builder builder;

    // The remote views are rebuilt once they have been updated more often than this.
    private static final int MAX_REFRESH_COUNT = 10;
    /**
     * Counts successful loads since the remote views were last created; a single load can add two,
     * one when the text is bound and one when the cover arrives.
     */
    private int refreshCount;

    private static final String NOTIFICATION_TAG = AppConfig.PRODUCT_ID;
    private static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Derived from the product id, e.g. a product id of 123 gives 100123; a non-numeric product id
     * makes class initialization throw NumberFormatException.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    
    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECOND_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECOND_CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ACTION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String ACTION_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private IDramaNotificationRemoteViews remoteViews;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile DramaNotificationManagement instance;

    private final StringPair soundPair = new StringPair(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    private final StringPair vibratePair = new StringPair(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    /**
     * Guards showNotification so the receiver is registered and the channels created only once;
     * nothing in this class resets it.
     */
    private boolean initialized = false;
    
    private DramaNotificationManagement() {
    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * Hands a consumer bound to this manager to DataCenter.requestCount; observeUserState and
     * observeNetState do the same with other consumer types.
     */
    public void observeDramaData() {
        DataCenter.Companion
                .getInstance()
                .requestCount(new NotifyIdConsumer(this));
    }

    /**
     * Passes the shared dismiss action through the same requestCount call; the click receiver
     * calls this after each handled tap.
     */
    public void removeDramaListener() {
        DataCenter.Companion
                .getInstance()
                .requestCount(DramaNotificationDismissAction.INSTANCE);
    }

    public void observeUserState() {
        DataCenter.Companion
                .getInstance()
                .requestCount(new NotificationIdConsumer(this));
    }

    public void observeNetState() {
        DataCenter.Companion
                .getInstance()
                .requestCount(new NotificationCallback(this));
    }

    public void showNotification() {
        if (initialized) {
            return;
        }
        // Set before any setup, so a repeated call returns at once instead of registering a second
        // receiver.
        initialized = true;
        RouterBroadcastReceiver routerBroadcastReceiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CLICK);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Application application = AppHelper.getApplication();
        application.registerReceiver(routerBroadcastReceiver, filter);
        Intent notificationIntent = new Intent(ACTION_CLICK);
        notificationIntent.setClass(application, NotificationPolytechnicActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot on every call and
        // refreshes its extras; the tracking helper calls wrap the creation for push analytics.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new Notification.Builder(AppHelper.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);
        // Must follow the builder assignment, because createRemoteViews sets the content on
        // builder.
        createRemoteViews();
        NotificationHelper.getInstance(AppHelper.getApplication())
                .createOrUpdateChannel(soundPair, true, true);
        NotificationHelper.getInstance(AppHelper.getApplication())
                .createOrUpdateChannel(vibratePair, true, false);
    }

    /**
     * Replaces remoteViews with a fresh layout and attaches it to builder; VISIBILITY_PRIVATE is
     * applied only from API 21.
     */
    private void createRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppHelper.getApplication());
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    /**
     * Handles taps routed through the registered actions: for the matching action it reports the
     * click with the texts and drama id last bound into the remote views, skipping the report when
     * none exist yet, then calls removeDramaListener and collapses the status bar.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (null != intent) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    IDramaNotificationRemoteViews notificationRemoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (null != notificationRemoteViews) {
                        AnalyticsEvents.trackPushClicked(notificationRemoteViews.titleText, notificationRemoteViews.subTitleText, StringDecoder.decode(new byte[]{}, new byte[]{}), notificationRemoteViews.dramaId);
                    }
                    DramaNotificationManagement.getInstance().removeDramaListener();
                    NotificationSettingsHelper.collapseStatusBar(AppHelper.getApplication());
                }
            }
        }
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return this.remoteViews;
    }

    /**
     * Unit-returning adapters for Kotlin callbacks; they return null rather than Unit.INSTANCE, so
     * callers must not use the result.
     */
    public Unit onSoundRefresh(Integer state) {
        handleSoundRefresh(state);
        return null;
    }

    public Unit onSilentRefresh(Integer state) {
        handleSilentRefresh(state);
        return null;
    }

    public Unit onSilentRefreshIfShowing(Integer state) {
        handleSilentRefreshIfShowing(state);
        return null;
    }

    /**
     * Static so it can be passed without an instance; a state of 2 is ignored, and otherwise the
     * tagged notification is cancelled unless matchesAppVersion is true.
     */
    public static Unit cancelNotification(Integer state) {
        if (state.intValue() == 2) {
            return null;
        }

        if (!UserGroupTestManager.Companion.getInstance().matchesAppVersion()) {
            NotificationHelper.getInstance(AppHelper.getApplication()).cancelNotification(NOTIFICATION_TAG, NOTIFICATION_ID);
        }

        return null;
    }

    private Unit handleSoundRefresh(Integer state) {
        if (state.intValue() == 2) {
            return null;
        }

        if (!UserGroupTestManager.Companion.getInstance().matchesAppVersion()) {
            showSoundNotification();
        }

        return null;
    }

    private void showSoundNotification() {

        // Returns before showNotification, so nothing is set up or posted while isEligibleForAds
        // is false.
        if (!AppPrefs.getInstance().isEligibleForAds()) {
            return;
        }

        showNotification();

        // With MAX_REFRESH_COUNT at 10, the views are replaced once the count reaches 11, before
        // this load starts, and the count restarts at 0.
        if (this.refreshCount > MAX_REFRESH_COUNT) {
            this.remoteViews = null;
            this.refreshCount = 0;
            createRemoteViews();
        }

        requestNotificationState(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // Hops to the main thread before touching builder; a false result posts nothing
                // and leaves the count unchanged.
                MainThreadPoster.post(() -> {
                    if (!success) {
                        return;
                    }

                    refreshCount++;
                    // Uses the default notification sound with an empty vibration pattern and a
                    // fresh, visible timestamp before re-posting under the shared tag and id.
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    builder.setVibrate(new long[]{});
                    builder.setWhen(System.currentTimeMillis());
                    builder.setShowWhen(true);
                    NotificationHelper.getInstance(AppHelper.getApplication())
                            .notifyTagged(
                                    NOTIFICATION_TAG,
                                    NOTIFICATION_ID,
                                    vibratePair,
                                    builder,
                                    true,
                                    false);
                });
            }
        });
    }

    private Unit handleSilentRefresh(Integer state) {
        if (state.intValue() == 2) {
            return null;
        }

        if (!UserGroupTestManager.Companion.getInstance().matchesAppVersion()) {
            showSilentNotification();
        }

        return null;
    }

    /**
     * Does nothing when remoteViews is null, and the callback then never fires.
     */
    private void requestNotificationState(BooleanCallback<Boolean> callback) {
        IDramaNotificationRemoteViews views = remoteViews;
        if (views != null) {
            views.loadDrama(callback);
        }
    }
    
    /**
     * Scans the app's active notifications for one with this tag and id; from API 26 its channel
     * must also be CHANNEL_ID or SECOND_CHANNEL_ID, while older versions skip the channel test.
     * Returns false when none match.
     */
    private static boolean hasActiveNotification() {
        NotificationManager manager = (NotificationManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean active = false;
        StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
        for (StatusBarNotification notification : activeNotifications) {
            final boolean tagMatches = TextUtils.equals(notification.getTag(), NOTIFICATION_TAG);
            final boolean idMatches = notification.getId() == NOTIFICATION_ID;
            boolean isSystem = Build.VERSION.SDK_INT >= 26;
            boolean channelMatches = true;
            if (isSystem) {
                channelMatches = TextUtils.equals(notification.getNotification().getChannelId(), CHANNEL_ID);
                if (!channelMatches) {
                    channelMatches = TextUtils.equals(notification.getNotification().getChannelId(), SECOND_CHANNEL_ID);
                }
            }
            if (tagMatches && idMatches && channelMatches) {
                active = true;
                break;
            }
        }

        return active;
    }
    
    /**
     * Unlike handleSilentRefresh, refreshes only when the notification is already showing, so it
     * never brings back a dismissed one.
     */
    private Unit handleSilentRefreshIfShowing(Integer state) {
        if (state.intValue() == 2) {
            return null;
        }

        if (!UserGroupTestManager.Companion.getInstance().matchesAppVersion() && hasActiveNotification()) {
            this.showSilentNotification();
        }
        
        return null;
    }

    private void showSilentNotification() {

        if (!AppPrefs.getInstance().isEligibleForAds()) {
            return;
        }

        this.showNotification();

        if (this.refreshCount > MAX_REFRESH_COUNT) {
            this.remoteViews = null;
            this.refreshCount = 0;
            this.createRemoteViews();
        }

        this.requestNotificationState(new BooleanCallback<Boolean>() {

            @Override
            public void onResult(Boolean success) {
                // Runs directly on the thread loadDrama reports from, not through MainThreadPoster
                // as the sound path does.
                if (!success) {
                    return;
                }
                refreshCount++;
                builder.setVibrate(new long[]{});
                // Clears sound and vibration so the re-post updates the content quietly.
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper.getInstance(AppHelper.getApplication()).notifyTagged(NOTIFICATION_TAG, NOTIFICATION_ID, soundPair, builder, false, true);
            }
        });
    }

}
