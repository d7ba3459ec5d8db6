package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

/**
 * Wrapper for {@link ImageView}.
 *
 */
public class ImageViewAware extends ViewAware {

    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }

    public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Falls back to the {@link ImageView view}'s max width when no positive width is known.
     * </p>
     */
    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = readMaxField(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Falls back to the {@link ImageView view}'s max height when no positive height is known.
     * </p>
     */
    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = readMaxField(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    /**
     * {@inheritDoc}
     *
     * @return {@link ImageView}'s scale type
     */
    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public void setImageDrawable2(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public void setImageBitmap2(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    // Reads an int field of ImageView via reflection; 0 if it is unset, unbounded or unreadable.
    private static int readMaxField(Object obj, String fieldName) {
        int value = 0;
        try{
            Class<?> clazz = ImageView.class;
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);

            int fieldValue = (Integer) field.get(obj);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }

        }catch (Exception e){
            Logger4.logError(e);
        }

        return value;
    }
}
