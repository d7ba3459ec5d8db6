package unnamed;

/** Binds a native ad's image (or media view) into a template when the template gets the ad's data. */
public abstract class AdListener implements ProgressCallback {

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onData(NativeAdController2<?> adModel) {
        bindData(adModel);
    }

    public abstract void bindData(NativeAdController2<?> controller);
}
