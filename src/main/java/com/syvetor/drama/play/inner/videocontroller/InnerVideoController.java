package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The controller of the in-app player: no layout of its own; its component is the progress bar view.
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    public InnerVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** Adds the progress bar view. */
    public void addDefaultControlComponent() {
        addControlComponent(new VodControlView(getContext()));
    }
}
