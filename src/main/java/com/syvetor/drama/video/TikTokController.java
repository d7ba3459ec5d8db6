/*
 * Player control layer built on the DKVideoPlayer BaseVideoController. It supplies no layout of
 * its own and turns off the mobile-network warning before playback.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ApiKeys;
import unnamed.FeatureFlags;
import unnamed.DeviceInfoHelper2;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 播放器的控制布局
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
        String outmode = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        ApiKeys.gatewayPath.equals(outmode);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        String outmode = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        ApiKeys.gatewayPath.equals(outmode);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String outmode = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        ApiKeys.gatewayPath.equals(outmode);
    }


    /**
     * Returning false means the base player never stops to ask for confirmation on a mobile
     * connection.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }

    /**
     * A value of 0 tells the base class to inflate no layout into this view, so the controller
     * starts empty.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

}
