package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad's view template: the views of one numbered style layout that an ad is rendered into.
 * A template without a given view answers null for it.
 */
public interface AdConfig3 {

    Context getContext();

    /** The layout a template inflates: getLayoutRes() or, where a template names it so, getLayoutId() or getLayoutResId(). */
    default int getLayoutRes() {
        return getLayoutId();
    }

    default int getLayoutId() {
        return getLayoutResId();
    }

    ViewGroup getBannerContainer();

    @SuppressWarnings("unchecked")
    default <T extends ViewGroup> T getBannerContainer2() {
        return (T) getBannerContainer();
    }

    default TextView getActionView() {
        return null;
    }

    default TextView getDescriptionView() {
        return null;
    }

    default TextView getSourceView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default View getCloseView() {
        return null;
    }

    default View getExtraView() {
        return null;
    }

    default View getClickView() {
        return null;
    }

    default ImageView getAdTagView() {
        return null;
    }

    default TextView getTextView() {
        return null;
    }

    default View getCloseButton() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default View getRootView() {
        return null;
    }

    default View getMediaView() {
        return null;
    }

    default void initDefaultListener() {
    }

    default ViewGroup getShakeContainer() {
        return null;
    }

    default ImageView getTagView() {
        return null;
    }

    default ImageView getCoverView() {
        return null;
    }

    default View getContainerView() {
        return null;
    }

    default ImageView getAdChoicesView() {
        return null;
    }

    default ImageView getAdIconView() {
        return null;
    }

    default TextView getSubtitleView() {
        return null;
    }

    default TextView getDefaultButton() {
        return null;
    }

    default View getBottomButton() {
        return null;
    }

    default TextView getCountdownView() {
        return null;
    }

    default View getButtonView() {
        return null;
    }

    default ImageView getNativeTagIcon() {
        return null;
    }

    default int getLayoutResId() {
        return 0;
    }

    default View getCloseButtonView() {
        return null;
    }

    default TextView getSportView() {
        return null;
    }

    default View getActionContainer() {
        return null;
    }

    default View getTitleImage() {
        return null;
    }

    default ImageView getAdTag() {
        return null;
    }

    default ImageView getDownloadIcon() {
        return null;
    }

    default View getActionView3() {
        return null;
    }

    default ImageView getAdTagIcon() {
        return null;
    }

    default View getBottomView() {
        return null;
    }

    default View getActionView2() {
        return null;
    }

    default void setShowState(boolean isShow) {
    }

    default ImageView getMainImageView() {
        return null;
    }

    default View getAdButtonView() {
        return null;
    }

    default ImageView getTagIcon() {
        return null;
    }

    default ImageView getNoImageView() {
        return null;
    }

    default View getAdContainer() {
        return null;
    }

    default View getRatingView() {
        return null;
    }

    default View getActionArea() {
        return null;
    }

    default ImageView getFallbackImageView() {
        return null;
    }

    default TextView getTitleView() {
        return null;
    }

    default void setMuted(boolean b) {
    }

    default TextView getDescView() {
        return null;
    }

    default void setEnabled(boolean b) {
    }

    default View getAdView() {
        return null;
    }

    default <T extends ViewGroup> T getMediaContainer() {
        return getBannerContainer2();
    }

    default int getAdPatternType() {
        return 0;
    }

    default void setVideoAutoPlay(boolean isAutoPlay) {
    }

    default ImageView getAdImageView() {
        return null;
    }

    default View getAdClickButton() {
        return null;
    }

    default View findButtonView() {
        return null;
    }

    default ImageView findAdTagView() {
        return null;
    }

    default View findCloseButton() {
        return null;
    }

    default ImageView findBanner2View() {
        return null;
    }

    default void initBannerListener() {
    }

    default ImageView getImageView2() {
        return null;
    }

    default View getBannerView() {
        return null;
    }

    default ImageView getPosterView() {
        return null;
    }

    default View getInfoView() {
        return null;
    }

    default ImageView getImageView3() {
        return null;
    }

    default View getSplashAdLayout() {
        return null;
    }

    default ImageView getPlaceholderImage() {
        return null;
    }

    default ImageView getNativeTagView() {
        return null;
    }

    /** The view that closes the ad (a template without one answers null). */
    default View getClickableView() {
        return getCloseView();
    }

    default View getClickTarget() {
        return null;
    }

    default void setAdVisible(boolean adVisible) {
    }

    default void setClickable(boolean clickable) {
    }

    default void setExpanded(boolean expanded) {
    }

    void setNativeDate(NativeAdController2<?> data);
}
