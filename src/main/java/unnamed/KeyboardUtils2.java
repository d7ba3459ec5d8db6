/*
 * Tracks soft keyboard height by comparing a window's visible display frame with a cached full
 * window height. getKeyboardHeight does the measuring. observeSoftInputWindow registers a
 * global-layout listener on the content view that calls it after each layout and notifies the
 * caller only when the height changes. removeSoftInputListener finds that listener again through a
 * view tag and unregisters it. maxWindowHeight and the baseline keyboardHeight are static, so
 * every window measured in the process shares them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardUtils2 {

    /**
     * 保存键盘监听listener的View tag key
     */
    private static final int listenerTagKey = -8;

    /**
     * Baseline inset recorded while no keyboard is shown; later measurements subtract it.
     */
    private static int keyboardHeight = 0;

    /**
     * Window height captured on the first measurement and never updated afterwards.
     */
    private static int maxWindowHeight = 0;

    private KeyboardUtils2() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void observeSoftInput(@NonNull Activity activity, @NonNull OnSoftInputChangedListener listener) {
        observeSoftInputWindow(activity.getWindow(), listener);
    }

    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when the resource is absent, and then no navigation bar height
        // is counted.
        if (resourceId != 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static void observeSoftInputWindow(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        // The no-limits flag is cleared before the first measurement, so every height this
        // listener observes is taken without it.
        final boolean needAdjustResize = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0;
        if (needAdjustResize) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // One-element array so the anonymous listener can update the last seen height; it starts
        // at the current height, so no callback fires until the height changes.
        final int[] lastKeyboardHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int keyboardHeight = getKeyboardHeight(window);
                if (lastKeyboardHeight[0] != keyboardHeight) {
                    listener.onSoftInputChanged(keyboardHeight);
                    lastKeyboardHeight[0] = keyboardHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The listener is kept as a tag on the content view so removeSoftInputListener can find
        // and unregister it later.
        contentView.setTag(listenerTagKey, layoutListener);
    }

    public static boolean isKeyboardVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    private static int getStatusBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res.getDimensionPixelSize(resourceId);
    }

    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Cached once as the larger of the decor view's bottom and the visible frame's bottom.
        if (maxWindowHeight == 0) {
            maxWindowHeight = Math.max(decorView.getBottom(), rect.bottom);
        }
        // Example: maxWindowHeight 2000 and bars of 60 and 100. With no keyboard, rect.bottom is
        // 1900, so cur 100 ≤ 160 becomes the baseline and 0 is returned. With the keyboard up,
        // rect.bottom is 1100, so cur 900 > 160 gives 900 − 100 = 800.
        final int curKeyboardHeight = maxWindowHeight - rect.bottom;
        // Any gap no taller than the two system bars together counts as no keyboard and is stored
        // as the new baseline.
        if (curKeyboardHeight <= getNavigationBarHeight() + getStatusBarHeight()) {
            keyboardHeight = curKeyboardHeight;
            return 0;
        }
        return curKeyboardHeight - keyboardHeight;
    }

    public static void removeSoftInputListener(@NonNull final Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object listenerObj = contentView.getTag(listenerTagKey);
        // Unregisters only when the tag holds a layout listener; the API level check guards
        // removeOnGlobalLayoutListener, which needs Jelly Bean or later.
        if (listenerObj instanceof ViewTreeObserver.OnGlobalLayoutListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewTreeObserver.OnGlobalLayoutListener l = (ViewTreeObserver.OnGlobalLayoutListener) listenerObj;
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(l);
        }
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(final int height);
    }

}
