package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.BooleanCallback;

/**
 * The views of the drama notification: what it shows (title, subtitle, drama, channel, extra for reports),
 * and loading the drama it shows.
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String dramaId;
    public String titleText;
    public String subTitleText;
    public String channelId;
    public String extra;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Loads the drama to show; the callback gets whether the views now show one. */
    public abstract void loadDrama(BooleanCallback<Boolean> callback);
}
