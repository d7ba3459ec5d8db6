package unnamed;

/** Loads the image of a native ad into the view this loader was made for, when a template gets the ad's data. */
public abstract class AdImageLoader implements ProgressCallback {
    public abstract void loadImage(NativeAdController2<?> nativeAdController);

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onData(NativeAdController2<?> adModel) {
        loadImage(adModel);
    }
}
