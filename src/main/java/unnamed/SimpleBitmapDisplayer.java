/*
 * Shows the loaded bitmap unchanged by passing it to the target's setImageBitmap, accepting any
 * ImageAware.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class SimpleBitmapDisplayer implements BitmapLoadListener {
    @Override
    public void onLoadComplete(Bitmap loadedBitmap, ImageAware imageView, LoadedFrom loadedFrom) {
        imageView.setImageBitmap(loadedBitmap);
    }
}
