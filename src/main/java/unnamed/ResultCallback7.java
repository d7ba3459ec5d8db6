package unnamed;

/** 一次广告展示的各个事件（AdEventAdapter 以空方法实现）。 */
public interface ResultCallback7 {
    void onAdStarted();

    void onAdReady();

    void onAdLoaded();

    void onAdFailed(String error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdCompleted();

    void onSkippedVideo();

    void onAdExpired();

    void onResult(Object result);
}
