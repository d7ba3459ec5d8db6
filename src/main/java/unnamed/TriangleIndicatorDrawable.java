/*
 * Draws a downward arrow that fills the bounds, with a rectangular shaft at the top and a head
 * with 45-degree inner edges. The outline is cached in path and rebuilt only when the bounds width
 * or height changes, then filled with the inherited paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class TriangleIndicatorDrawable extends SolidPaintDrawable {

    /**
     * Start at 0, so zero-sized bounds never build the path and an empty path is drawn.
     */
    private int preWidth = 0;
    private int preHeight = 0;
    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int currentWidth = rect.width();
        int currentHeight = rect.height();

        if (preWidth != currentWidth || preHeight != currentHeight) {
            // Shaft width scales with width through integer math: a width of 225 gives r = 30, a =
            // 30·sin45 ≈ 21.2 and b = 30/sin45 ≈ 42.4.
            int r = 30 * currentWidth / 225;
            double radian = Math.PI/4;
            float a = (float) (r * Math.sin(radian));
            float b = (float) (r / Math.sin(radian));
            path.reset();
            path.moveTo(currentWidth/2, currentHeight);
            path.lineTo(0, currentHeight/2);
            path.lineTo(a, currentHeight/2 - a);
            // With a width of 225 and a height of 300, the shaft's left edge is x = 112 - 15 = 97
            // and it joins the head at y = 300 - 42.4 - 15 ≈ 242.6.
            path.lineTo(currentWidth/2 - r/2, currentHeight - b - r/2);
            path.lineTo(currentWidth/2 - r/2, 0);
            path.lineTo(currentWidth/2 + r/2, 0);
            path.lineTo(currentWidth/2 + r/2, currentHeight - b - r/2);
            path.lineTo(currentWidth - a, currentHeight/2 - a);
            path.lineTo(currentWidth, currentHeight/2);
            path.close();

            preWidth = currentWidth;
            preHeight = currentHeight;
        }

        // The cached path is drawn on every call, even when its size has not changed.
        canvas.drawPath(path, paint);

    }
}
