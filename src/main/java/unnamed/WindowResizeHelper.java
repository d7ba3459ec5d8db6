/*
 * Resizes the activity's content view to fit the area the soft keyboard leaves visible. The
 * constructor takes the first child of the android.R.id.content frame, registers a global layout
 * listener on it and keeps its layout params. On each layout pass adjustContentHeight compares the
 * visible window height with the last value seen. When it has changed, it sets the child's height
 * and requests a new layout. release unregisters the listener; until then it keeps firing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时调整内容区域高度。
 */
public class WindowResizeHelper {
    private final FrameLayout contentFrame;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height counts as a change and
     * sets a height.
     */
    private int previousVisibleHeight;
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams contentLayoutParams;

    public WindowResizeHelper(Activity activity) {
        // Expects the activity's content view to be set already: the content frame must have a
        // child at index 0 for the following lines to work.
        contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = contentFrame.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                adjustContentHeight();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031013L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The same params object is changed in place later, and the new height takes effect
        // through requestLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private void adjustContentHeight() {
        long startTime = System.currentTimeMillis();
        int currentVisibleHeight = computeVisibleHeight();
        // requestLayout below triggers another layout pass. This check stops that pass from
        // requesting yet another one when the height has not changed.
        if (currentVisibleHeight != previousVisibleHeight) {
            int screenHeight = contentFrame.getMeasuredHeight();
            int heightDiff = screenHeight - currentVisibleHeight;
            // The keyboard counts as shown when it hides more than a quarter of the frame. For
            // example, with a frame of 2000 and a visible height of 1200 the difference is 800 >
            // 500, so it is shown; with a visible height of 1800 the difference is 200, so it is
            // hidden.
            if (heightDiff > (screenHeight / 4)) {
                // 键盘显示：调整内容高度。
                if (Build.VERSION.SDK_INT >= 19) {
                    // screenHeight - heightDiff equals the visible height. On API 19 and above the
                    // status bar height is added, so 2000 - 800 + 60 gives 1260.
                    contentLayoutParams.height = screenHeight - heightDiff + StatusBarUtils2.getStatusBarHeightPx(contentFrame.getResources());
                } else {
                    contentLayoutParams.height = screenHeight - heightDiff;
                }

            } else {
                // 键盘隐藏：使用全屏的高度。
                contentLayoutParams.height = screenHeight;
            }
            contentChild.requestLayout();
            // Stored only after the new height is applied, so the next pass compares against the
            // height that was acted on.
            previousVisibleHeight = currentVisibleHeight;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int computeVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);
        // Height of the window's visible frame, which shrinks when the keyboard covers part of the
        // screen.
        int visibleHeight = rect.bottom - rect.top;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    /**
     * 移除布局监听。
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        // Nulling the listener makes a second call do nothing.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
