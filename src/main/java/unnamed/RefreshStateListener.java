/*
 * Callback receiving a RefreshLayout2 with its previous and new RefreshState on each change.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态监听接口
 */
public interface RefreshStateListener {
    /**
     * Restricted to library and subclass use; every argument is non-null.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
