package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityLifecycleTracker;

/** The layout ActivityLifecycleTracker puts between an activity's decor view and its content; it reports each touch to the tracker. */
public class ProxyAdFrameLayout extends FrameLayout {
    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ActivityLifecycleTracker.getInstance().recordTouch(ev.getX(), ev.getY());
        return super.dispatchTouchEvent(ev);
    }
}
