package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Detaches player and web views from their parents before they are reused elsewhere.
 */
public final class VideoViewHelper {

    private VideoViewHelper() {
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void release(View view) {
        removeFromParent(view);
    }
}
