package unnamed;

import android.view.View;

/**
 * The on-screen location of a view and its size, as {x, y, width, height}.
 */
public final class ViewLocationUtils {
    public static final ViewLocationUtils helper = new ViewLocationUtils();

    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0], location[1], view.getWidth(), view.getHeight()};
    }

    public static int[] getLocationOnScreen(View view) {
        return getLocation(view);
    }

    public static int[] getViewLocation(View view) {
        return getLocation(view);
    }

    public static int[] locationOnScreen(View view) {
        return getLocation(view);
    }

    public int[] location(View view) {
        return getLocation(view);
    }
}
