package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A drawable drawn over another one, which it wraps: bounds, alpha and filter go to the wrapped one. */
public abstract class WrappingDrawable extends Drawable {
    protected Drawable wrapped;

    public WrappingDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) wrapped.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
    }
}
