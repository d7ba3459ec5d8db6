// Stand-in for the Kuaishou content SDK's (com.kwad.sdk.api) KsContentPage: a short-drama player page and its callbacks.
package com.kwad.sdk.api;


public class KsContentPage {

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;
    }

    /** The drama and episode a content item plays. */
    public static class KSTubeData {
        public String authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    private final androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();

    public final Object channel;
    public PageListener pageListener;
    public VideoListener videoListener;

    KsContentPage(Object channel) {
        this.channel = channel;
    }

    /** The page's fragment, for the caller's container. */
    public androidx.fragment.app.Fragment getFragment() {
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }
}
