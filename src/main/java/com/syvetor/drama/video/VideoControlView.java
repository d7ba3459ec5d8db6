package com.syvetor.drama.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The layer over a feed video: cover, play button, question and its two answers (its children in the item layout).
 * It hides the cover once the video plays.
 */
public class VideoControlView extends FrameLayout implements IControlComponent {

    public VideoControlView(@NonNull Context context) {
        super(context);
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows or hides the question and its answers. */
    public void setAnswerVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        setChildVisibility(R.id.question_tv, visibility);
        setChildVisibility(R.id.answer1_rl, visibility);
        setChildVisibility(R.id.answer2_rl, visibility);
    }

    /** Places the question and answers the given px above the bottom. */
    public void setAnswerLayoutBottom(int bottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }

    private void setChildVisibility(int id, int visibility) {
        View child = findViewById(id);
        if (child != null) {
            child.setVisibility(visibility);
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        View thumb = findViewById(R.id.thumb_iv);
        View playButton = findViewById(R.id.play_btn_iv);
        if (playState == 3) {
            if (thumb != null) thumb.setVisibility(View.GONE);
            if (playButton != null) playButton.setVisibility(View.GONE);
        } else if (playState == 4) {
            if (playButton != null) playButton.setVisibility(View.VISIBLE);
        } else if (playState == 0 || playState == 1) {
            if (thumb != null) thumb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
