/*
 * Turns a loaded bitmap into a circular drawable for an image view. When loading finishes,
 * onLoadComplete checks that the target is an ImageViewAware and installs a new CircleDrawable
 * built from the bitmap and this displayer's optional border colour and width. The drawable first
 * sizes its circle from the bitmap. On each bounds change it recomputes the radius and rescales
 * its bitmap shader, so the whole bitmap is stretched over the bounds. Drawing then paints the
 * circle and, if a colour was given, a ring just inside its edge.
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

public class CircleBitmapDisplayer implements BitmapLoadListener{
    public final Integer borderColor;
    public final float borderWidth;
    
    /**
     * The constructors chain down to the three-argument one: with no colour nothing is stroked,
     * and a colour given without a width gets a stroke width of 0.
     */
    public CircleBitmapDisplayer() {
        this(null);
    }
    
    public CircleBitmapDisplayer(Integer color) {
        this(color, 0);
    }
    
    public CircleBitmapDisplayer(Integer color, float borderWidth) {
        this.borderColor = color;
        this.borderWidth = borderWidth;
    }

    /**
     * Rejects any target that is not an ImageViewAware with IllegalArgumentException before
     * building anything, and builds a fresh drawable on each load.
     */
    @Override
    public void onLoadComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom from) {
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        
        CircleDrawable circleDrawable = new CircleDrawable(loadedBitmap, borderColor, borderWidth);
        imageAware.setImageDrawable(circleDrawable);
    }
    
    public static class CircleDrawable extends Drawable {
        
        public final float borderWidth;

        public final RectF bitmapRect;
        public final RectF drawRect;
        public final BitmapShader shader;
        public final Paint bitmapPaint;
        public final Paint borderPaint;
        
        public float radius;
        public float strokeRadius;
        
        public CircleDrawable(Bitmap bitmap, Integer borderColor, float borderWidth) {
            this.drawRect = new RectF();
        	// Integer division halves the smaller side before the cast, so a 101x80 bitmap gives
        	// 40; onBoundsChange replaces this once the view sets bounds.
        	this.radius = (float) (Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);
            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.bitmapRect = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            this.bitmapPaint = new Paint();
            this.bitmapPaint.setAntiAlias(true);
            this.bitmapPaint.setShader(this.shader);
            this.bitmapPaint.setFilterBitmap(true);
            this.bitmapPaint.setDither(true);
            // A null colour leaves borderPaint null, which draw checks to skip the ring.
            if (borderColor != null){
            	borderPaint = new Paint();
            	borderPaint.setStyle(Paint.Style.STROKE);
            	borderPaint.setColor(borderColor);
            	borderPaint.setStrokeWidth(borderWidth);
            	borderPaint.setAntiAlias(true);
            }else{
            	borderPaint = null;
            }
            
            this.borderWidth = borderWidth;
            // Insetting by half the stroke keeps the ring inside the circle: radius 50 and width 4
            // give 48, so the stroke covers 46 to 50.
            this.strokeRadius = radius - borderWidth / 2;
        }
        
        

        @Override
        public void draw(Canvas canvas) {
            // Both circles are centred at (radius, radius), measured from the canvas origin rather
            // than from the bounds' left and top.
            canvas.drawCircle(radius, radius, radius, bitmapPaint);
            if (borderPaint != null){
            	canvas.drawCircle(radius, radius, strokeRadius, borderPaint);
            }
        }
        
        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            drawRect.set(0, 0, bounds.width(), bounds.height());
            // Taken from the new bounds with integer halving, so the circle fills the smaller side
            // of the view rather than of the bitmap.
            radius = Math.min(bounds.width(), bounds.height()) / 2;
            strokeRadius = radius - borderWidth/2;
            Matrix shaderMatrix = new Matrix();
            // FILL maps the whole bitmap onto the bounds, scaling each axis separately, so a
            // non-square bitmap is stretched before the circle crops its corners.
            shaderMatrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        /**
         * Alpha and the colour filter reach only the bitmap paint, so the border keeps its own
         * colour and opacity.
         */
        @Override
        public void setAlpha(int alpha) {
            bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            bitmapPaint.setColorFilter(cf);
        }

        /**
         * Reported as translucent because pixels outside the circle are left unpainted.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

    }
}
