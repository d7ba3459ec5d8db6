/*
 * Draws a wrapped drawable and then a stroked outline over the whole canvas, so the border sits on
 * top of the content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HighlightDrawable extends WrappingDrawable {

    public final Paint borderPaint = new Paint();

    public HighlightDrawable(@Nullable Drawable di) {
        super(di);
        // -256 is the packed ARGB int 0xFFFFFF00, which is fully opaque.
        this.borderPaint.setColor(-256);
        this.borderPaint.setStrokeWidth(8.0f);
        this.borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        NullChecks.checkParameterNotNull(canvas, "canvas");
        Drawable drawable = this.wrapped;
        if (drawable != null) {
            drawable.draw(canvas);
        }

        // This uses the canvas size, not getBounds(). Because a stroke is centred on the
        // rectangle's edges, about half of its 8px width falls outside the canvas and is clipped.
        canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()),
                this.borderPaint);
    }

}
