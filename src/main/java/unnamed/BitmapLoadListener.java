package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Shows a loaded bitmap in its target (plainly, faded in, rounded, as a circle...). */
public interface BitmapLoadListener {
    void onLoadComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
