/*
 * Shows a loaded bitmap in an image view as a drawable with rounded corners. onLoadComplete wraps
 * the bitmap in RoundedDrawable, which paints it through a clamped BitmapShader. Each bounds
 * change recomputes the target rectangle and a shader matrix that stretches the inset bitmap into
 * it, and draw fills that rectangle as a rounded rectangle with cornerRadius on both axes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class RoundedBitmapDisplayer implements BitmapLoadListener {
    public final int cornerRadius;
    public final int margin;

    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }

    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void onLoadComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewAware)) {
            // Only ImageViewAware targets are accepted; any other ImageAware makes the call throw
            // before anything is shown.
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
    }

    public static class RoundedDrawable extends Drawable {
        public final float cornerRadius;
        public final int margin;
        /**
         * Destination on the canvas, empty until onBoundsChange first sets it, so nothing is drawn
         * before bounds are assigned.
         */
        public final RectF rect = new RectF();
        public final RectF bitmapRect;
        public final BitmapShader bitmapShader;
        public final Paint paint;

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;

            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Source area of the bitmap, inset by margin on every side, which the shader matrix
            // maps onto rect.
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the rounded rectangle stay unpainted.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis separately, so aspect ratio is not kept: a 100x80 bitmap with
            // margin 5 gives a 90x70 source, and 200x160 bounds give a 190x150 destination,
            // scaling x by about 2.11 and y by about 2.14.
            shaderMatrix.setRectToRect(bitmapRect, rect, Matrix.ScaleToFit.FILL);
            bitmapShader.setLocalMatrix(shaderMatrix);
        }
    }

}
