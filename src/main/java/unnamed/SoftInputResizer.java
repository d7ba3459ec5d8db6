/*
 * Shrinks the first child of the activity's content frame while the visible window area is smaller
 * than the frame by more than a quarter, as happens when the soft keyboard opens, and restores
 * full height otherwise. A global-layout listener re-runs the check on every layout pass, but
 * heights change only when the visible height differs from the last one seen. attach must come
 * after the content view is set, since the constructor reads child 0. detach stops the tracking.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Adjusts activity layout when the soft keyboard is visible.
 */
public class SoftInputResizer {

    private View contentView;

    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int previousHeight;

    private FrameLayout.LayoutParams contentParams;

    private final FrameLayout contentLayout;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private SoftInputResizer(Activity activity) {
        contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = contentLayout.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustHeight();
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static SoftInputResizer attach(Activity activity) {
        return new SoftInputResizer(activity);
    }

    private void adjustHeight() {
        int currentHeight = computeVisibleHeight();
        if (currentHeight != previousHeight) {
            int layoutHeight = contentLayout.getMeasuredHeight();
            // Example: frame 2000, visible 1200, diff 800 > 500, so the child gets 1200 (plus the
            // status bar height on API 19+).
            int diffHeight = layoutHeight - currentHeight;
            // A difference above a quarter of the layout means the keyboard is showing.
            if (diffHeight > layoutHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On API 19 and later the status bar height is added back on top of the
                    // visible frame height.
                    contentParams.height = layoutHeight - diffHeight + DisplayUtils.getStatusBarHeight(contentLayout.getContext());
                } else {
                    contentParams.height = layoutHeight - diffHeight;
                }
            } else {
                contentParams.height = layoutHeight;
            }
            contentView.requestLayout();
            // Updated only after a change, so repeated passes with the same height do no work.
            previousHeight = currentHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // The visible display frame leaves out window areas covered by the system, such as the
        // keyboard.
        return (rect.bottom - rect.top);
    }

    public void detach() {
        // The listener is nulled, so a second call does nothing. The child keeps whatever height
        // it last had.
        if (layoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
