/*
 * Shows a small centred message over the top activity's content view and removes it by itself
 * after a delay. show sets the text as HTML, then showFor posts attachToView onto the content
 * view. attachToView keeps at most one such view per class-name tag in that tree and schedules the
 * dismissal. After the display time, dismissWithDuration fades alpha from 1 to 0 over the remove
 * time and then hides the view, or hides it at once when that time is zero or less.
 */
package com.syvetor.drama.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.drama.R;

import unnamed.MainThreadPoster;

public class DramaToastDialogView extends FrameLayout {

    private TextView messageText;

    public DramaToastDialogView(@NonNull Context context) {
        this(context, null);
    }

    public DramaToastDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DramaToastDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.drama_toast_dialog_view, this);
        bindViews();
    }

    private void attachToView(View parentRoot, String tag, long displayDuration, long removeDuration) {
        ViewGroup parent = (ViewGroup) parentRoot;
        // Every instance uses the same class-name tag, so this finds a toast from any instance;
        // another instance's view is removed rather than stacked under this one.
        DramaToastDialogView view = (DramaToastDialogView) parentRoot.findViewWithTag(tag);
        if (view != null) {
            if (view == this) {
                // This same instance is already showing, so only a further dismissal is scheduled;
                // any dismissal posted earlier stays pending as well.
                scheduleDismiss(displayDuration, removeDuration);
                return;
            }
            parent.removeView(view);
        }
        this.setTag(tag);
        removeFromParent();
        // An earlier hide leaves the view GONE and a finished fade leaves alpha at 0, so both are
        // reset before the view is added again.
        setVisibility(View.VISIBLE);
        setAlpha(1F);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        parent.addView(this, params);
        bringToFront();
        scheduleDismiss(displayDuration, removeDuration);
    }

    private void startDismissAnimation(long removeDuration) {
        if (removeDuration > 0L) {
            ValueAnimator animator = ValueAnimator.ofFloat(1F, 0F);
            animator.setDuration(removeDuration);
            animator.addUpdateListener(this::applyFadeAlpha);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Runs once the fade reaches 0, so removal happens only after the view is
                    // fully transparent.
                    hide();
                }
            });
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            hide();
        }
    }

    private void scheduleDismiss(long displayDuration, long removeDuration) {
        // Example: a displayDuration of 0 or -5 becomes 2000 ms, while 1500 stays 1500 ms.
        final long dur1 = displayDuration <= 0L ? 2000L : displayDuration;
        MainThreadPoster.postDelayed(() -> DramaToastDialogView.this.dismissWithDuration(removeDuration), dur1);
    }

    private void bindViews() {
        messageText = findViewById(R.id.toast_text);
    }

    private void dismissWithDuration(long removeDuration) {
        startDismissAnimation(removeDuration);
    }

    private void applyFadeAlpha(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        setAlpha(value);
    }

    public void removeFromParent() {
        ViewParent parent = this.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void show(String msg, long displayDuration, long removeDuration) {
        // A null or empty msg keeps the text from the previous show; other text is parsed as HTML,
        // so markup tags style it instead of appearing literally.
        if (!TextUtils.isEmpty(msg)) {
            if (messageText != null) {
                messageText.setText(Html.fromHtml(msg));
            }
        }
        showFor(displayDuration, removeDuration);
    }

    public void hide() {
        this.setVisibility(View.GONE);
        removeFromParent();
    }

    /**
     * With no top activity the call does nothing. Otherwise attaching is posted to the content
     * view's queue, so it runs on that view's thread after the current work.
     */
    public void showFor(long displayDuration, long removeDuration) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        View root = topActivity.findViewById(android.R.id.content);
        String tag = getClass().getName();
        if (root instanceof ViewGroup) {
            root.post(() -> DramaToastDialogView.this.attachToView(root, tag, displayDuration, removeDuration));
        }
    }

}
