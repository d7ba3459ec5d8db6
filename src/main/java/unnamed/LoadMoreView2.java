/*
 * Extends RefreshHeaderLayer with one method taking a no-more-data flag and returning a boolean.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreView2 extends RefreshHeaderLayer {

    /**
     * 设置没有更多数据了
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
