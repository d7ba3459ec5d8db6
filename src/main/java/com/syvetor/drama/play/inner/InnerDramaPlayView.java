/*
 * Plays a list of videos as paged episodes in a ViewPager2, moving one shared InnerVideoView into
 * the container of whichever page is selected. Every page change ends in startPlayAt, run after a
 * 100 ms post, while the preloader gets scroll pause and resume notices. Player state changes go
 * to ControlCallback with 1-based episode numbers, while currentIndex stays 0-based. The
 * isSwitching and isPausing flags mute state reports caused by this view's own resume and pause
 * calls. setVideoList must load data before any episode can play.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheEntry;
import unnamed.CacheHolder;
import unnamed.StringDecoder;
import unnamed.VideoPreloader;
import unnamed.VideoViewHelper;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class InnerDramaPlayView extends FrameLayout {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();

    private ViewPager2 viewPager;
    private InnerVideoVPAdapter adapter;
    private RecyclerView recyclerView;
    private InnerVideoView videoView;
    private InnerVideoController videoController;
    /**
     * Backing list shared with the adapter; setVideoList replaces its contents in place so the
     * adapter's reference stays valid.
     */
    private final List<CacheEntry> videoList = new ArrayList<>();
    /**
     * 0-based index of the page holding the player; starts at 0 and changes only in startPlayAt
     * after a matching page is found.
     */
    private int currentIndex;
    private CacheEntry currentVideo;
    private VideoPreloader playerManager;
    private ControlCallback controlCallback;

    /**
     * Set around internal resume or pause calls so the listener skips the playing or paused report
     * they would raise.
     */
    private boolean isSwitching, isPausing;

    /**
     * control callback
     */
    public interface ControlCallback {
        /**
         * status on pause
         * @param currentEpisode index
         */
        void onPaused(int currentEpisode);

        /**
         * status on playing
         * @param currentEpisode index
         */
        void onPlaying(int currentEpisode);

        /**
         * status on completed
         * @param currentEpisode index
         */
        void onCompleted(int currentEpisode);

        /**
         * status on start
         * @param currentEpisode index
         */
        void onPlayStart(int currentEpisode);

        /**
         * status on error
         * @param currentEpisode index
         */
        void onError(int currentEpisode);

        /**
         * status on selected
         * @param newEpisode index
         */
        void onVideoSelected(int newEpisode);

        /**
         * check if has next episode
         * @param nextPosition next position
         * @return yes or no
         */
        boolean hasNext(int nextPosition);

        /**
         * preload next episode
         * @param nextPosition next position
         * @param preloadCallback preload callback
         */
        void preload(int nextPosition, Runnable preloadCallback);

    }

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.gz_inner_drama_play_view, this);
        // The layout must be inflated before initViewPager looks up video_vp.
        playerManager = VideoPreloader.getInstance(context);
        initViewPager();
        initPlayer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Preloader state is cleared whenever this view leaves the window.
        playerManager.clearAll();
    }

    private void initPlayer() {
        videoController = new InnerVideoController(getContext());
        videoController.addDefaultControlComponent();
        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        // 将控制组件添加到Videoview当中。
        videoView.setVideoController(videoController);
        // State values map to callbacks: -1 to onError, 3 to onPlaying then onPlayStart, 4 to
        // onPaused and 5 to onCompleted; other states are ignored.
        videoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                String stateLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + playState;
                int currentPosition = currentIndex + 1;
                switch (playState) {
                    case -1:
                        if (currentVideo != null) {
                            CacheHolder.isCached(getContext(), currentVideo.value);
                        }
                        if (controlCallback != null) {
                            controlCallback.onError(currentPosition);
                        }
                        break;
                    case 3:
                        if (!isSwitching) {
                            if (controlCallback != null) {
                                controlCallback.onPlaying(currentPosition);
                            }
                            if (controlCallback != null) {
                                controlCallback.onPlayStart(currentPosition);
                            }
                        }
                        break;
                    case 4:
                        if (!isPausing) {
                            if (controlCallback != null) {
                                controlCallback.onPaused(currentPosition);
                            }
                        }
                        break;
                    case 5:
                        // Auto-advance happens only when another entry exists. Example: 3 videos
                        // at currentIndex 1 scroll to index 2; at index 2 nothing advances, but
                        // onCompleted still fires.
                        int size = videoList.size();
                        int next = currentIndex + 1;
                        if (size > next) {
                           // The smooth scroll triggers onPageSelected, which starts the next
                           // video.
                           postWithDelay(() -> selectVideo(next));
                        }
                        if (controlCallback != null) {
                            controlCallback.onCompleted(currentPosition);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps one neighbouring page bound on each side, so adjacent holders stay among the
        // RecyclerView children startPlayAt searches.
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Page shown when the drag began, used to derive the scroll direction.
            private int lastPosition;
            private boolean forward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
                // Every non-idle state, settling included, pauses preloading and returning to idle
                // resumes it, each with the direction last set in onPageScrolled.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    playerManager.onScrollResumed(currentIndex, forward);
                } else {
                    playerManager.onScrollPaused(currentIndex, forward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // ViewPager2 reports the first visible page, so moving on to the next page keeps
                // position equal to lastPosition and returns early, leaving forward unchanged;
                // dragging from page 4 back toward page 3 reports 3 and sets forward true.
                if (position == lastPosition) {
                    return;
                }
                forward = position < lastPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Ignores the page already playing, which also covers the initial page 0 since
                // currentIndex starts at 0.
                if (position == currentIndex) {
                    return;
                }
               // The callback receives the 1-based episode before playback moves to the new page.
               postWithDelay(new Runnable() {
                   @Override
                   public void run() {
                       if (controlCallback != null) {
                           controlCallback.onVideoSelected(position + 1);
                       }
                       startPlayAt(position);
                   }
               });
            }
        });
        // ViewPager2's first child is its internal RecyclerView, whose attached children are the
        // bound pages.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private void startPlayAt(int position) {
        String positionLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        // Only attached item views are searched; if no holder matches the position, nothing plays
        // and currentIndex keeps its old value.
        int childCount = recyclerView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View itemView = recyclerView.getChildAt(index);
            // The adapter's ViewHolder is read from the item view's tag, and its position field
            // identifies the page.
            InnerVideoVPAdapter.ViewHolder viewHolder = (InnerVideoVPAdapter.ViewHolder) itemView.getTag();
            String holderLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHolder.position;
            if (viewHolder.position != position) {
                continue;
            }

            // The single player is released and detached before the move, since a view can have
            // only one parent.
            videoView.release();
            VideoViewHelper.removeFromParent(videoView);
            currentVideo = videoList.get(position);
            String proxyUrl = playerManager.getProxyUrl(currentVideo.value);
            String logIdx = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.value;
            String logUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyUrl;
            // Playback goes through the preloader's proxy URL for the entry's value.
            videoView.setUrl(proxyUrl);
            // Index 0 places the player beneath the container's other children.
            viewHolder.playerContainer.addView(videoView, 0);
            if (controlCallback != null) {
                int next = position + 1;
                // When a next episode exists, playback waits until the preload completion runs
                // replay; otherwise it starts at once.
                if (controlCallback.hasNext(next)) {
                    controlCallback.preload(next, () -> replay());
                } else {
                    isSwitching = true;
                    isSwitching = false;
                    videoView.start();
                }
            } else {
                isSwitching = true;
                isSwitching = false;
                videoView.start();
            }
            currentIndex = position;
            break;
        }
    }

    private void selectVideo(int position) {
        viewPager.setCurrentItem(position, true);
    }

    /**
     * isSwitching is true only during resume, muting a playing report raised inside that call;
     * start then runs unmuted.
     */
    private void replay() {
        isSwitching = true;
        videoView.resume();
        isSwitching = false;
        videoView.start();
    }

    /**
     * Converts a 1-based episode to an index, clamping anything below 1 to 0. Index 0 is played
     * directly because onPageSelected ignores the current page 0; episode 5, for example, jumps
     * without animation to index 4 and plays through onPageSelected.
     */
    private void selectIndex(int index) {
        index--;
        if (index < 0) {
            index = 0;
        }
        if (index == 0) {
            startPlayAt(0);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void seekToEpisode(int episode) {
        // A request for the current episode continues it with resume when in a playback state and
        // otherwise uses replay(true), without changing pages.
        episode = episode - 1;
        if (currentIndex == episode) {
            if (videoView.isInPlaybackState()) {
                videoView.resume();
            } else {
                videoView.replay(true);
            }
        } else {
            if (episode < 0) {
                episode = 0;
            }
            viewPager.setCurrentItem(episode, false);
        }
    }

    /**
     * The 100 ms delay lets pending adapter and layout work run before tasks that look up attached
     * pages; the pager posts the task only if no RecyclerView was found.
     */
    private void postWithDelay(Runnable task) {
        if (recyclerView != null) {
            recyclerView.postDelayed(task, 100);
        } else {
            viewPager.postDelayed(task, 100);
        }
    }

    public void setControlCallback(ControlCallback callback) {
        controlCallback = callback;
    }

    public void seekTo(long time) {
        videoView.seekTo(time);
    }

    public long getPlaybackPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    /**
     * If resume leaves the player outside a playback state, replay(true) is used instead.
     */
    public void resume() {
        videoView.resume();
        if (!videoView.isInPlaybackState()) {
            videoView.replay(true);
        }
    }

    public void pause() {
        videoView.pause();
    }

    public void release() {
        // Listeners are cleared first so releasing raises no further callbacks.
        videoView.clearOnStateChangeListeners();
        videoView.release();
    }

    /**
     * The new list is copied in, the adapter refreshed, and the 1-based episode selected after the
     * delay.
     */
    public void setVideoList(List<CacheEntry> videoList, int episode) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
        adapter.notifyDataSetChanged();
        postWithDelay(() -> selectIndex(episode));
    }

    public void playEpisode(int episode) {
        String episodeLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + episode;
        // A playing video is paused with isPausing set, so that pause is not reported as onPaused
        // before the jump.
        if (videoView.isPlaying()) {
            isPausing = true;
            videoView.pause();
            isPausing = false;
        }
        postWithDelay(() -> seekToEpisode(episode));
    }

    public void setVideoTouchListener(View.OnClickListener listener) {
        videoView.setOnClickListener(listener);
    }

    /**
     * Converts the 0-based currentIndex to the 1-based numbering the callbacks use.
     */
    public int getCurrentEpisodeNumber() {
        return currentIndex + 1;
    }

}
