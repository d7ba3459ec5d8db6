package unnamed;

/** Listens to every step of a pull-to-refresh container: refresh, load more, header and footer moves, state. */
public interface PlayerEventListener extends AdLoadCallback2, AdCallback3, RefreshStateListener {
    void onPlayerUpdate(Ad header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onSizeChanged(Ad header, int headerHeight, int maxDragHeight);

    void onPositionChanged(Ad header, int headerHeight, int maxDragHeight);

    void onMuteChanged(Ad header, boolean success);

    void onProgress(LoadMoreView2 footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void onBufferUpdate(LoadMoreView2 footer, int footerHeight, int maxDragHeight);

    void onSeek(LoadMoreView2 footer, int footerHeight, int maxDragHeight);

    void onPlayStateChanged(LoadMoreView2 footer, boolean success);
}
