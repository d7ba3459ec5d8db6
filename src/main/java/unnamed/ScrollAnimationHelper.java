/*
 * Drives a view's scroll from an integer ValueAnimator, moving it by the change in animated value
 * between frames.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 横向滚动动画
 */
public class ScrollAnimationHelper extends ViewScrollController {
 public ScrollAnimationHelper(@NonNull View view) {
 super(view);
 }
 /**
  * Returns itself as listener only when the view exists, i is nonzero and the view can still
  * scroll horizontally toward i's sign; i then seeds lastValue, otherwise null.
  */
 @Override public ValueAnimator.AnimatorUpdateListener createUpdateListener(int i) {
 if (this.targetView != null) {
 if (i != 0) {
 if (i < 0) {
 if (this.targetView.canScrollHorizontally(-1)) {
 this.lastValue = i;
  return this;
  }
 } else if (i > 0 && this.targetView.canScrollHorizontally(1)) {
 this.lastValue = i;
  return this;
  }
 }
 }
  return null;
 }
  @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
 // Scrolls by the step since the last frame, so lastValue 40 and value 55 move 15 pixels; errors
 // are ignored and lastValue still advances.
 int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
 try {
 View view = this.targetView;
 if (view instanceof AbsListView) {
 ((AbsListView) view).scrollListBy(intValue - this.lastValue);
 } else {
 view.scrollBy(intValue - this.lastValue,
 0);
 }
 } catch (Throwable unused) {
 }
 this.lastValue = intValue;
 return ;
 }
}
