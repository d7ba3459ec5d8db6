package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame that holds an ad's video view. */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        this(context, null);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The video view inside, or this frame when it holds none. */
    public View getVideoView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
