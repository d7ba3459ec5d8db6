/*
 * Shows a full-width bar pinned to the top of the current activity's content view, inflated from
 * one of three layouts chosen by style. Calling setCloseAction attaches the bar in a posted step
 * and wires its close button. Clicking that button finishes the top activity and then runs the
 * caller's action. In style 1 the button stays unclickable during a countdown that the shared
 * Handler drives one tick per second, and removeFromParent cancels any pending ticks when the bar
 * is re-attached or hidden.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.FinishableActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {
    private View closeButton;
    private TextView titleText;
    private View arrowView;
    /**
     * Layout selector kept for attachToView: 1 also enables the close countdown, 2 only picks
     * another layout, and any other value uses the default layout.
     */
    private int style;

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        switch (style) {
            case 1:
                View.inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                View.inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                View.inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }
        closeButton = findViewById(R.id.iv_close);
        titleText = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    /**
     * Built without a Looper argument, so it uses the Looper of the thread that constructs the
     * view, and countdown ticks run on that thread.
     */
    private Handler handler = new Handler();

    private void removeFromParent() {
        // Clearing every pending callback stops a running countdown, so a later attachToView
        // starts it again from 3.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * A BaseActivity on top is finished only if it also implements FinishableActivity; any other
     * activity is finished. Exceptions from finish are swallowed, so onCloseClicked still goes on
     * to run the caller's action.
     */
    private void finishTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity instanceof BaseActivity) {
            if (!(topActivity instanceof FinishableActivity)) {
                return;
            }
            try {
                topActivity.finish();
            } catch (Exception e) {

            }
            return;
        }
        try {
            topActivity.finish();
        } catch (Exception e) {

        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(Runnable runnable, View v) {
        // The activity is finished before the caller's runnable runs, and the click is reported to
        // SensorsData last.
        finishTopActivity();
        runnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("")
    private void startCountdown(int countdownSeconds) {
        titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + countdownSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(View.INVISIBLE);
        // Each call posts exactly one tick a second later, and onCountdownTick decides whether to
        // post another.
        handler.postDelayed(() -> DramaCloseDialogView.this.onCountdownTick(countdownSeconds), 1000);
    }

    private void attachToView(View parentRoot, String tag) {
        ViewGroup parent = (ViewGroup) parentRoot;
        this.setTag(tag);
        removeFromParent();
        // MATCH_PARENT width and WRAP_CONTENT height with TOP gravity, so the bar spans the top
        // edge of the content view.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        parent.addView(this, params);
        bringToFront();
        if (style == 1) {
            startCloseCountdown();
        }
    }

    private void startCloseCountdown() {
        closeButton.setClickable(false);
        startCountdown(3);
    }

    /**
     * Trace from startCountdown(3): it shows 3, tick(3) shows 2, tick(2) shows 1, and tick(1)
     * replaces the number, shows the arrow and makes the close button clickable again, about three
     * seconds in all.
     */
    private void onCountdownTick(int countdownSeconds) {
        if (countdownSeconds == 1) {
            titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(View.VISIBLE);
            closeButton.setClickable(true);
        } else {
            startCountdown(countdownSeconds - 1);
        }
    }

    private void attachToTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Activities extending BaseActivity never receive the bar; nothing is attached for them.
        if (topActivity instanceof BaseActivity) {
            return;
        }
        View root = topActivity.findViewById(android.R.id.content);
        String tag = getClass().getName();
        if (root instanceof ViewGroup) {
            // Posting defers the attach to the content view's queue, so the click listener from
            // setCloseAction is already in place when the bar appears.
            root.post(() -> DramaCloseDialogView.this.attachToView(root, tag));
        }
    }

    /**
     * The only public way to show the bar. The listener is set whether or not attaching succeeds,
     * and a second call re-attaches the bar and replaces the listener.
     */
    public void setCloseAction(Runnable runnable) {
        attachToTopActivity();
        closeButton.setOnClickListener(v -> DramaCloseDialogView.this.onCloseClicked(runnable, v));
    }

    public void hide() {
        this.setVisibility(View.GONE);
        removeFromParent();
    }

}
