/*
 * Implements PlayerEventListener with empty bodies for its refresh-state, load, interaction,
 * progress, play-state, buffer, seek, position, size, mute and player-update callbacks, so a
 * subclass overrides only the events it handles and the rest do nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshEventAdapter implements PlayerEventListener{

    @Override
    public void onStateChanged(@NonNull RefreshLayout2 layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onAdLoaded(@NonNull RefreshLayout2 refreshLayout) {

    }

    /**
     * Left empty, like every method here, so progress reports are dropped unless a subclass
     * overrides this.
     */
    @Override
    public void onProgress(LoadMoreView2 loadMoreView2, boolean playing, float progress, int duration, int current, int total) {

    }

    @Override
    public void onPlayStateChanged(LoadMoreView2 loadMoreView2, boolean playing) {

    }

    @Override
    public void onSizeChanged(Ad ad, int width, int height) {

    }

    @Override
    public void onMuteChanged(Ad ad, boolean mute) {

    }

    @Override
    public void onAdInteraction(@NonNull RefreshLayout2 refreshLayout) {

    }

    /**
     * onPlayerUpdate receives an Ad rather than a LoadMoreView2, as the size, mute and position
     * callbacks also do.
     */
    @Override
    public void onPlayerUpdate(Ad ad, boolean playing, float volume, int duration, int current, int total) {

    }

    @Override
    public void onBufferUpdate(LoadMoreView2 loadMoreView2, int duration, int current) {

    }

    @Override
    public void onPositionChanged(Ad ad, int duration, int current) {

    }

    @Override
    public void onSeek(LoadMoreView2 loadMoreView2, int duration, int current) {

    }
}
