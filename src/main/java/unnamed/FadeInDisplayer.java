/*
 * Shows a loaded bitmap in an ImageAware target, then fades the wrapped view in over a fixed
 * duration, depending on where the bitmap came from. Network, disc cache and memory cache each
 * have their own flag, and the one-argument constructor turns all three on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class FadeInDisplayer implements BitmapLoadListener {
    private final int durationMillis;
    private final boolean animateNetwork;
    private final boolean animateDisc;
    private final boolean animateMemory;

    public FadeInDisplayer(int durationMillis) {
        this(durationMillis, true, true, true);
    }

    public FadeInDisplayer(int durationMillis, boolean network, boolean disc, boolean memory) {
        this.durationMillis = durationMillis;
        this.animateNetwork = network;
        this.animateDisc = disc;
        this.animateMemory = memory;
    }

    @Override
    public void onLoadComplete(Bitmap bitmap, ImageAware imageView, LoadedFrom loadedFrom) {
        // The bitmap is always set first, whatever its source, so any fade reveals the new image
        // rather than the old one.
        imageView.setImageBitmap(bitmap);
        // Example: with new FadeInDisplayer(300, true, false, false), only network loads fade in
        // over 300 ms, while disc and memory cache hits appear at once.
        if ((animateNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (animateDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (animateMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            fadeIn(imageView.getWrappedView(), durationMillis);
        }
    }

    public static void fadeIn(View view, int duration) {
        // When the wrapper has no view, the method returns without animating, and the image set
        // earlier stays in place.
        if (view == null) {
            return;
        }
        // Alpha runs from 0 (fully transparent) to 1 (opaque), and the decelerate interpolator
        // makes the fade start fast and end slowly. The duration is in milliseconds.
        AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
        fadeImage.setDuration(duration);
        fadeImage.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(fadeImage);
    }
}
