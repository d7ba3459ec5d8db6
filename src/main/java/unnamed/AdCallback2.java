package unnamed;

/**
 * 广告回调：加载、展示、点击、关闭、奖励等事件，按需覆写
 */
public abstract class AdCallback2 {

    public void onAdClosed() {
        onPlaybackFinished();
        onPlaybackResumed();
    }

    public void onAdLoaded() {
        onAttach();
        onRewarded();
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
        onPause();
    }

    public void onAdShown() {
        onAdShow();
    }

    public void onAdReady() {
    }

    public void onSuccess() {
        onAdLoaded();
    }

    public void onAdCompleted() {
    }

    public void onAdExpired() {
    }

    public void onAdRewarded() {
    }

    public void onCompleted() {
        onAdReward();
    }

    public void onDestroy() {
    }

    public void onLoaded() {
    }

    public void onReady() {
        onAdReady();
    }

    public void onRewardFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onStateChanged() {
        onFinish();
    }

    public void onAdClick() {
    }

    public void onAdComplete() {
    }

    public void onAdDismissed() {
    }

    public void onAdDone() {
    }

    public void onAdExpose() {
    }

    public void onAdExposed() {
    }

    public void onAdPaused() {
    }

    public void onAdPrepared() {
    }

    public void onAdRequest() {
    }

    public void onAdResult() {
    }

    public void onAdReward() {
        onAdRewarded();
    }

    public void onAdShow() {
        onAdShowed();
    }

    public void onAdSkip() {
    }

    public void onAdSkipped() {
    }

    public void onAdStarted() {
    }

    public void onAttach() {
    }

    public void onInit() {
    }

    public void onClick() {
    }

    public void onClicked() {
    }

    public void onClose() {
    }

    public void onCloseStart() {
    }

    public void onDetach() {
    }

    public void onDismiss() {
    }

    public void onFinish() {
        onAdClosed();
    }

    public void onHidden() {
    }

    public void onLoadStart() {
    }

    public void onPause() {
        onAdPaused();
    }

    public void onPlaybackFinished() {
    }

    public void onPlaybackResumed() {
    }

    public void onPrepared() {
    }

    public void onResume() {
    }

    public void onRewarded() {
    }

    public void onRewardedVideoAdPlayStart() {
    }

    public void onShow() {
    }

    public void onShowing() {
    }

    public void onShown() {
        onAdShown();
    }

    public void onStart() {
    }

    public void onStarted() {
    }

    public void onStop() {
    }

    public void onTimeout() {
    }

    public void onVideoFinish() {
    }

    public void onAdFailed(String msg) {
    }

    public void onError(String msg) {
        onAdError(msg);
        onAdFailed(msg);
    }

    public void onFailed(String msg) {
    }

    public void onFailure(String msg) {
    }

    public void onAdError(String msg) {
        onFailure(msg);
    }

    public void onAdReady(String msg) {
    }

    public void onAdFailed(NamedItem item) {
    }

    public void onAdShowFailed(NamedItem item) {
    }

    public void onAdClicked(NamedItem item) {
    }

    public void onAdShown(NamedItem item) {
    }

    public void onStateChanged(NamedItem item) {
    }

    public void onAdStale(NamedItem item) {
    }

    public void onComplete(NamedItem item) {
    }

    public void onEvent(NamedItem item) {
    }
}
