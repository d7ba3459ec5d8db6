package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The video view of the in-app player: DKPlayer's VideoView that also tells whether a video is loaded and can play.
 */
public class InnerVideoView extends VideoView {

    public InnerVideoView(@NonNull Context context) {
        super(context);
    }

    public InnerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the loaded video again; before any video is loaded (no player made yet) there is none to replay. */
    @Override
    public void replay(boolean resetPosition) {
        if (mMediaPlayer != null) {
            super.replay(resetPosition);
        }
    }

    /** True when a video is prepared, playing, paused, buffering or completed. */
    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }
}
