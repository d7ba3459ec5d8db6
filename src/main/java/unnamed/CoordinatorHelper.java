/*
 * When the given view is a CoordinatorLayout, turns off nested scrolling on the refresh view and
 * reports the scroll offset of each direct AppBarLayout child to a VisibilityListener as two
 * flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorHelper {

    private static void addOffsetListeners(ViewGroup vp, final VisibilityListener listener) {
        for (int i = vp.getChildCount() - 1; i >= 0; i--) {
            final View child = vp.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                        // First flag is true when the offset is zero or above, meaning the bar is
                        // fully shown; the second is true when offset plus total scroll range is
                        // at most zero, e.g. range 300 and offset -300 gives 0.
                        listener.onVisibilityChanged(verticalOffset >= 0, (verticalOffset + appBarLayout.getTotalScrollRange()) <= 0);
                    }
                });
            }
        }
    }

    public static void configureCoordinator(final View mView, RefreshController mRefreshController, final VisibilityListener listener) {
        // Any Throwable is swallowed, so a failure stops the setup partway through without notice.
        try {
            if (mView instanceof CoordinatorLayout) {
                mRefreshController.getRefreshView().setEnableNestedScroll(false);
                addOffsetListeners((ViewGroup) mView, listener);
            }
        } catch (Throwable e) {
        }
    }
}
