package unnamed;

import android.view.View;

/**
 * The view a guide points at, and the corner radii (left, top, right, bottom, in px) of its highlight.
 */
public class DramaHolder {
    public final View targetView;
    public final int[] cornerRadii;

    public DramaHolder(View targetView, int[] cornerRadii) {
        this.targetView = targetView;
        this.cornerRadii = cornerRadii;
    }
}
