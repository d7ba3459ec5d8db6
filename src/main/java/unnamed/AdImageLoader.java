package unnamed;

/** Loads the image of a native ad into the view this loader was made for. */
public abstract class AdImageLoader {
    public abstract void loadImage(NativeAdController2<?> nativeAdController);
}
