/*
 * Pauses or resumes an ImageDisplayer as an AbsListView changes scroll state. It then forwards
 * every scroll callback to an optional delegate listener.
 */
package unnamed;

import android.widget.AbsListView;

public class ScrollLoadListener implements AbsListView.OnScrollListener {
    private ImageDisplayer loader;
    private final boolean loadOnTouchScroll;
    private final boolean loadOnFling;
    private final AbsListView.OnScrollListener delegate;

    public ScrollLoadListener(ImageDisplayer loader, boolean loadOnTouchScroll, boolean loadOnFling) {
        // No delegate is set, so only the loader reacts.
        this(loader, loadOnTouchScroll, loadOnFling, null);
    }

    public ScrollLoadListener(ImageDisplayer loader, boolean loadOnTouchScroll, boolean loadOnFling, AbsListView.OnScrollListener onScrollListener) {
        this.loader = loader;
        this.loadOnTouchScroll = loadOnTouchScroll;
        this.loadOnFling = loadOnFling;
        this.delegate = onScrollListener;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AbsListView.OnScrollListener onScrollListener = this.delegate;
        if (onScrollListener != null) {
            onScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The AbsListView states are 0 idle, 1 touch scroll and 2 fling. Idle calls stopAllTasks.
        // Touch scroll and fling call resume only when their flag is set, and any other value does
        // nothing.
        if (scrollState != 0) {
            if (scrollState != 1) {
                if (scrollState == 2 && this.loadOnFling) {
                    this.loader.resume();
                }
            } else if (loadOnTouchScroll) {
                this.loader.resume();
            }
        } else {
            this.loader.stopAllTasks();
        }
        // The delegate is notified after the loader for every state, including states the loader
        // ignores.
        AbsListView.OnScrollListener onScrollListener = this.delegate;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }
}
