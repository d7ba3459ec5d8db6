/*
 * Handles a tap on a drama notification and opens a play page, with no screen of its own. onCreate
 * acts only when the intent action matches one decoded constant. In that case it logs a push-click
 * event from the current remote views. It then either routes at once, when isLoggedIn() returns
 * false, or waits for a one-shot listener to report false. The status bar is always collapsed and
 * the activity always finishes within onCreate. Routing in jumpToDramaPagePlay tries the newest
 * drama id first, then the current drama, then falls back to launching the app.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.AnalyticsEvents;
import unnamed.AppContext;
import unnamed.AppUtils2;
import unnamed.BooleanCallback;
import unnamed.Callback2;
import unnamed.DramaItem;
import unnamed.MainThreadPoster;
import unnamed.NotificationSettingsHelper;
import unnamed.OrientationFixer;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * 通知点击跳转；
 *
 * 1. 取到剧集id，进播放页；
 * 2. 取不到，进入最近的剧集，再进播放页；
 * 3. 都没有，启动应用；
 *
 * @link #jumpToDramaPagePlay()
 */
public class NotificationPolytechnicActivity extends AppCompatActivity {

    /**
     * Every navigation in this method is posted through MainThreadPoster rather than run in the
     * callback. onCreate has already called finish() by the time this work runs.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestNewestDramaId(new Callback2<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // Any non-null id, even an empty string, takes this branch. Null sends control to
                // the local fallbacks below.
                if (s != null) {
                    // 有剧集id，直接进播放页；
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), s).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The two extra values are added only when DramaPlayActivity is not already in
                    // the activity stack. If a play page is open, the postcard carries just the
                    // id, the int 1 and the first string.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    MainThreadPoster.post(postcard::navigation);
                } else {
                    // 进到最近剧集的播放页；没有数据，启动应用；
                    DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
                    // Fallback order: getCurrentDrama() first, then getCurrentDrama2() only when
                    // the first returns null.
                    if (null == dramaItem) {
                        dramaItem = DataCenter.Companion.getInstance().getCurrentDrama2();
                    }
                    if (null != dramaItem) {
                        // The numeric drama id is turned into a string with String.valueOf, so the
                        // play page gets the same string extra as on the id path.
                        Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId())).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        MainThreadPoster.post(postcard::navigation);
                    } else {
                        // Last resort when neither an id nor a current drama exists: the app is
                        // started by its own package name.
                        AppUtils2.launchApp(AppContext.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                // The callback type requires Kotlin Unit, and null is returned in its place.
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // Calling equals on the constant means a null action is simply false. Any action that does
        // not match skips both the analytics and the routing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            // 点击埋点
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // The click is recorded only when a remote-views object is present; routing does not
            // depend on it.
            if (null != remoteViews) {
                AnalyticsEvents.trackPushClicked(remoteViews.dramaId, remoteViews.channelId, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.extra);
            }

            if (!ComponentManager.Companion.getInstance().getService().isLoggedIn()) {
                jumpToDramaPagePlay();
            } else {
                // The listener removes itself after its first result, so it reacts at most once.
                // It routes, after a 100 ms delay, only when that result is false.
                ComponentManager.Companion.getInstance().getService().addListener(new BooleanCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean state) {
                        if (!state) {
                            MainThreadPoster.postDelayed(()->{
                                jumpToDramaPagePlay();
                            }, 100);
                        }
                        ComponentManager.Companion.getInstance().getService().removeListener(this);
                    }
                });
            }
        }
        // 收起状态栏
        NotificationSettingsHelper.collapseStatusBar(AppContext.getApplication());
        // finish runs right after the status bar collapses, without waiting for routing, so the
        // activity never stays on screen.
        finish();
    }
}
