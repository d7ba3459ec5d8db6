/*
 * Defines a pull-to-refresh layout contract whose setters return the layout itself so calls can be
 * chained. The header and footer getters are declared non-null.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {

    /**
     * This is the only method that returns an animator instead of the layout, so the caller can
     * start, listen to or cancel the offset animation.
     */
    ValueAnimator animateOffset(int offset);

    RefreshLayout attachListener(@NonNull RefreshHeaderLayer listener, boolean enableRefresh);

    RefreshLayout bindHeader(@NonNull RefreshHeaderLayer headerInterface, int offset);

    @NonNull
    RefreshFooter getRefreshFooter();

    @NonNull
    RefreshLayout2 getRefreshHeader();

    RefreshLayout setHeaderHeight(int headerHeight);

    RefreshLayout setLoadMoreOffset(int loadMoreOffset, boolean refreshFinished);

    RefreshLayout setState(@NonNull RefreshState refreshState);

    RefreshLayout setRefreshEnabled(boolean refreshEnabled);

    RefreshLayout setFooterListener(@NonNull RefreshHeaderLayer statusListener, boolean state);

    RefreshLayout setRefreshListener(@NonNull RefreshHeaderLayer listener);

    RefreshLayout setRefreshing();


}
