/*
 * Pauses and resumes a weakly held BaseVideoView as the system grants and takes away audio focus.
 * requestFocus asks AudioManager for full focus on the music stream; if focus is not granted at
 * once, it sets a flag so that a later gain starts playback. Focus callbacks are re-posted to the
 * main looper and handled there: a loss pauses a playing view and remembers that, and a gain
 * restarts the view when needed and restores full volume unless it is muted. focusState is updated
 * on the calling thread before the posted work runs.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.BaseVideoView;

import java.lang.ref.WeakReference;

/**
 * 音频焦点管理
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Weak reference so the helper does not keep the view alive; handleFocusChange ignores
     * callbacks once the view has been collected.
     */
    private WeakReference<BaseVideoView> videoViewRef;
    private AudioManager audioManager;
    /**
     * Handler bound to the main looper, so the view is only touched on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 标记音频焦点请求未被立即授予，获得焦点时需要恢复播放 */
    private boolean focusPending = false;

    /** 标记在失去音频焦点时是否在播放中，
     * 如果是，则表示当焦点恢复时，允许自动播放 */
    private boolean pausedByFocusLoss = false;

    /**
     * Last focus value requested or reported; used to skip repeated requests and duplicate
     * callbacks.
     */
    private int focusState = AudioManager.AUDIOFOCUS_NONE;

    public AudioFocusHelper(@NonNull BaseVideoView videoView) {
        videoViewRef = new WeakReference<>(videoView);
        // The service is looked up through the application context rather than the view's own
        // context.
        Context context = videoView.getContext().getApplicationContext();
        audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Static forwarder that lets the anonymous Runnable reach the private handler.
     */
    public static void dispatchFocusChange(AudioFocusHelper helper, int focusChange) {
        helper.handleFocusChange(focusChange);
    }

    /**
     * 请求音频焦点
     */
    public void requestFocus() {
        // Full focus is already held, so no new request is sent.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN)
            return;
        // Without an AudioManager, focus handling is skipped entirely.
        if (audioManager == null)
            return;
        int ret = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == ret) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // The request was denied or delayed, so the next gain callback starts playback even
            // though no loss paused the view.
            focusPending = true;
        }
    }

    /**
     * 放弃音频焦点
     */
    public void abandonFocus() {
        if (audioManager == null)
            return;
        // Resetting the state sends the next requestFocus to AudioManager again; pausedByFocusLoss
        // is left unchanged.
        focusPending = false;
        focusState = AudioManager.AUDIOFOCUS_NONE;
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Example: two AUDIOFOCUS_LOSS callbacks in a row post only the first one.
        if (focusState == focusChange) {
            // 状态未改变，不处理
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AudioFocusHelper.dispatchFocusChange(AudioFocusHelper.this, focusChange);
            }
        });
        // Set now rather than inside the Runnable, so a repeat that arrives before the posted work
        // runs is still dropped.
        focusState = focusChange;
    }

    private void handleFocusChange(int focusChange) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null)
            return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN://获得焦点
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Example: a loss while playing sets pausedByFocusLoss, so the next
                // AUDIOFOCUS_GAIN starts the view and clears both flags.
                if (focusPending || pausedByFocusLoss) {
                    videoView.start();
                    focusPending = false;
                    pausedByFocusLoss = false;
                }
                // On every gain the volume goes back to full, but a muted view keeps its mute.
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS: //焦点丢失
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://焦点临时丢失
                // Only a playing view is paused and marked, so a view the user paused stays paused
                // after a gain. Other codes, such as a duck request, fall through with no action.
                if (videoView.isPlaying()) {
                    pausedByFocusLoss = true;
                    videoView.pause();
                }
                break;
        }
    }
}
