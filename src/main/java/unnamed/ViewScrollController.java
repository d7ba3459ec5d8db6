package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Scrolls a view along with an animator; {@link #createUpdateListener} says whether it can scroll that way. */
public abstract class ViewScrollController implements ValueAnimator.AnimatorUpdateListener {
    protected View targetView;
    protected int lastValue;

    public ViewScrollController(View view) {
        this.targetView = view;
    }

    public abstract ValueAnimator.AnimatorUpdateListener createUpdateListener(int offset);
}
