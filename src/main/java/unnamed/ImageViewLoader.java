/*
 * Loads the first image URL of a native ad into the ImageView given at construction. It uses
 * ImageDisplayer with the options from UpdateHelper.getConfig() and prints elapsed time only above
 * a fixed constant.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageViewLoader extends AdImageLoader {
    private ImageView imageView;

    public ImageViewLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void loadImage(NativeAdController2<?> nativeAdController) {
        long j = System.currentTimeMillis();
        // A null view, or a null or empty URL list, leaves the view untouched. Only the first URL
        // is shown even when several exist.
        if (this.imageView != null) {
            List<String> imageUrls = nativeAdController.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                ImageDisplayer.getInstance().displayImageWithOptions(imageUrls.get(0), this.imageView, UpdateHelper.getConfig());
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715683031101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
