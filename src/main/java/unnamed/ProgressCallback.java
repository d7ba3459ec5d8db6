package unnamed;

public interface ProgressCallback {
    void onProgress(float progress);

    void onData(NativeAdController2<?> AdModel);
}
