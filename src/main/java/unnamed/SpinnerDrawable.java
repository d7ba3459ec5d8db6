/*
 * Draws a loading spinner of twelve capsule-shaped spokes around the centre, each turned a further
 * 30 degrees with rising alpha, using the inherited paint. A looping linear ValueAnimator drives
 * onAnimationUpdate, which snaps the value to a multiple of 30 degrees and calls invalidateSelf,
 * so draw repaints at the new angle. The spoke path is cached and rebuilt only when the bounds
 * size changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends SolidPaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener
{
    /**
     * These hold the size the path was last built for; the starting zeros force a build on the
     * first draw with non-empty bounds.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;

    public Path ringPath = new Path();

    public ValueAnimator animator;

    public SpinnerDrawable() {
        // Values run from 30 to 3600 over ten seconds and restart forever, giving ten full turns
        // per cycle.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10_000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        // For example, w=200 and h=100 give max=10: circles at x=190 and x=150 joined by a rect
        // from x=150 to 190, all centred on y=50.
        int max = Math.max(1, w / 20);
        if (lastWidth != w || lastHeight != h) {
            ringPath.reset();

            // 右侧圆点
            ringPath.addCircle(w - max, h / 2, max, Path.Direction.CW);
            ringPath.addRect(w - max * 5, h / 2 - max, w - max, h / 2 + max, Path.Direction.CW);
            // 左侧圆点
            ringPath.addCircle(w - max * 5, h / 2, max, Path.Direction.CW);

            lastWidth = w;
            lastHeight = h;
        }

        // save and restore keep these rotations from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.rotate(rotationAngle, w / 2, h / 2);

        // 12 spokes, each rotated a further 30° with rising alpha
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((5 + i) * 255 / 15);
            canvas.rotate(30f, w / 2, h / 2);
            canvas.drawPath(ringPath, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentValue = ((Integer) animation.getAnimatedValue()).intValue();
        // Integer division makes the angle step rather than glide; a value of 95 gives 3, so the
        // spinner sits at 90 degrees.
        int numberOfIterations = currentValue / 30;

        // (numberOfIterations) * 30° rotation angle
        rotationAngle = numberOfIterations * 30;

        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is attached only on start because stop removes all listeners, so a
            // restart must register it again.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
