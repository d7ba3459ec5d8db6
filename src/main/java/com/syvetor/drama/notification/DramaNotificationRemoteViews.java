/*
 * Builds the custom notification layout for one drama and fills it from DataCenter. loadDrama
 * picks the drama to show. bindDramaItem writes the title, subtitle and drama id into the views,
 * reports true to the callback so the owner can post the notification, and starts an asynchronous
 * Glide load of the cover. When the cover bitmap arrives it is set into the views and the callback
 * is called a second time so the notification can be re-posted with the image. If the list request
 * finds no drama, the callback receives false.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.AppHelper;
import unnamed.BooleanCallback;
import unnamed.DimenUtils2;
import unnamed.DramaFetchCallback;
import unnamed.DramaItem;
import unnamed.RoundedCornersTransformation;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    private final Context context;

    /**
     * Pixel sizes read once from dimension resources in the constructor and used for the cover
     * request and its rounded corners.
     */
    private final int coverCornerRadius;
    
    private final int coverHeight;
    
    public static final String ACTION_DISMISS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final int coverWidth;
    
    /**
     * Lazily cached result of RomUtils.isXiaomi; null until the first bind.
     */
    private Boolean xiaomiCache;

    /**
     * Prefers getCurrentDrama, bound with isNewUser true, then falls back to getCurrentDrama2
     * bound with false. If both are null, it requests the drama list asynchronously with a
     * callback that carries the caller's callback along.
     */
    @Override
    public void loadDrama(BooleanCallback<Boolean> callback) {
        DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
        if (null == dramaItem) {
            DramaItem drama = DataCenter.Companion.getInstance().getCurrentDrama2();
            if (null != drama) {
                bindDramaItem(drama, false, callback);
            } else {
                DataCenter.Companion.getInstance().requestDramaList(new DramaFetchCallback(this, callback));
            }
        } else {
            bindDramaItem(dramaItem, true, callback);
        }
    }

    private void bindDramaItem(DramaItem dramaItem, boolean isNewUser, BooleanCallback<Boolean> callback) {
        // An empty name returns before any view or callback is touched, so the caller gets no
        // result for this load.
        if (TextUtils.isEmpty(dramaItem.getDramaName())) {
            return;
        }

        if (null == xiaomiCache) {
            xiaomiCache = RomUtils.isXiaomi();
        }

        // On Xiaomi ROMs both padding views get the value 8 through RemoteViews' method-by-name
        // setter.
        if (xiaomiCache) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }

        titleText = dramaItem.getDramaName();
        String titleToSet = titleText;
        
        // Names over 8 characters are cut, e.g. a 12-character name keeps its first 8 plus the
        // decoded suffix; the full name stays in titleText for analytics.
        if (titleText.length() > 8) {
            titleToSet = titleText.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        setTextViewText(R.id.title, titleToSet);
        // When isNewUser is true the subtitle is fixed text; otherwise it places the current
        // episode between a decoded prefix and suffix.
        if (isNewUser) {
            subTitleText = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitleText);
        } else {
            subTitleText = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaItem.getCurrentEpisode() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitleText);
        }
        dramaId = dramaItem.localTag;
        // Reported before the cover loads so the notification appears with its text at once.
        callback.onResult(true);
        String coverUrl = dramaItem.getCoverUrl();

        try {
            // Clears the previous drama's cover so it never shows beside the new title; any
            // exception is ignored.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {

        }

        RequestBuilder<Bitmap> apply = Glide.with(AppHelper.getApplication())
                .asBitmap().addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure normally; no second
                        // callback follows and the cover stays empty.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception e) {

                        }
                        // Second report, so the owner re-posts with the image; each report counts
                        // toward the owner's refresh limit.
                        callback.onResult(true);
                        return false;
                    }
                })
                .optionalTransform(new RoundedCornersTransformation(coverCornerRadius));
        // submit starts a load at the cover size with no view target; the result reaches the views
        // only through the listener above.
        apply.load(coverUrl).submit(coverWidth, coverHeight);

        // Logged once per bind, right after the load starts, not when the image arrives.
        AnalyticsEvents.trackPushArrived(titleText, subTitleText, dramaId);

    }
    
    /**
     * Binds the first list item with isNewUser false; a null or empty list, or a null first item,
     * reports false instead.
     */
    private Unit onDramaListLoaded(BooleanCallback callback, List dramaList) {
        if (dramaList != null && !dramaList.isEmpty()) {
            DramaItem drama = (DramaItem) dramaList.get(0);

            if (null != drama) {
                bindDramaItem(drama, false, callback);
                return null;
            }
        }

        callback.onResult(false);
        return null;
    }

    /**
     * Public entry that forwards to onDramaListLoaded.
     */
    public Unit handleDramaList(BooleanCallback booleanCallback, List dramaItems) {
        onDramaListLoaded(booleanCallback, dramaItems);
        return null;
    }

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        // The close button fires a broadcast PendingIntent with request code 0 and
        // FLAG_UPDATE_CURRENT, so every instance shares and refreshes one intent.
        Intent dismissIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, dismissIntent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, dismissIntent, flags);
        setOnClickPendingIntent(R.id.close, pendingIntent);
        
        coverCornerRadius = DimenUtils2.getDimenPx(R.dimen.gz_dp_5);
        coverWidth = DimenUtils2.getDimenPx(R.dimen.gz_dp_55);
        coverHeight = DimenUtils2.getDimenPx(R.dimen.gz_dp_72);
    }
    
    
}
