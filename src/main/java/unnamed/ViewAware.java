package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** An {@link ImageAware} over a view held weakly; images are set only on the main thread. */
public abstract class ViewAware implements ImageAware {

    protected Reference<View> viewRef;
    protected boolean checkActualViewSize;

    public ViewAware(View view) {
        this(view, true);
    }

    public ViewAware(View view, boolean checkActualViewSize) {
        if (view == null) throw new IllegalArgumentException("view must not be null");
        this.viewRef = new WeakReference<>(view);
        this.checkActualViewSize = checkActualViewSize;
    }

    @Override
    public int getWidth() {
        View view = viewRef.get();
        if (view == null) return 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = 0;
        if (checkActualViewSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = view.getWidth();
        }
        if (width <= 0 && params != null) width = params.width;
        return width;
    }

    @Override
    public int getHeight() {
        View view = viewRef.get();
        if (view == null) return 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = 0;
        if (checkActualViewSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = view.getHeight();
        }
        if (height <= 0 && params != null) height = params.height;
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    @Override
    public View getWrappedView() {
        return viewRef.get();
    }

    @Override
    public boolean isCollected() {
        return viewRef.get() == null;
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setImageDrawable2(drawable, view);
                return true;
            }
        } else {
            ImageLog.warn("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setImageBitmap2(bitmap, view);
                return true;
            }
        } else {
            ImageLog.warn("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    public abstract void setImageDrawable2(Drawable drawable, View view);

    public abstract void setImageBitmap2(Bitmap bitmap, View view);
}
