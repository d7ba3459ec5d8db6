/*
 * Receives an ad's lifecycle events: loading, readiness, showing, failure with an error message,
 * clicks, completion, skipping, expiry and closing.
 */
package unnamed;

/**
 * 广告监听器
 */
public interface AdListener3 {

    void onAdLoaded();

    void onAdStarted();

    void onAdShown();

    void onAdFailed(String error);

    void onAdClosed();

    void onAdClicked();

    void onAdReady();

    void onAdExpired();

    void onAdCompleted();

    void onSkippedVideo();

}
