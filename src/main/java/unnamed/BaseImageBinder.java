package unnamed;

/** Binds a native ad's images into a template when the template gets the ad's data. */
public abstract class BaseImageBinder implements ProgressCallback {

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onData(NativeAdController2<?> adModel) {
        onAdLoaded(adModel);
    }

    public abstract void onAdLoaded(NativeAdController2<?> data);
}
