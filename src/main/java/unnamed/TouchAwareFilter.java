/*
 * Answers ViewFilter queries by passing them to delegate, or, when delegate is null, by asking
 * ViewScrollUtils about scrolling at touchPoint.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class TouchAwareFilter implements ViewFilter {
    public PointF touchPoint;
    public ViewFilter delegate;
    /**
     * Used only by the ignored-view check; the exposure check never reads it.
     */
    public boolean checkBounds = true;
    @Override
    public boolean isIgnoredView(View view) {
        if (delegate != null) {
            return delegate.isIgnoredView(view);
        }
        return ViewScrollUtils.canScrollDownAtPoint(view, touchPoint, checkBounds);
    }
    @Override
    public boolean isExposureView(View view) {
        if (delegate != null) {
            return delegate.isExposureView(view);
        }
        return ViewScrollUtils.canChildScrollAtPoint(view, touchPoint);
    }
}
