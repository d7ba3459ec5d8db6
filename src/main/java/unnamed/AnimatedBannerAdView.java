/*
 * AbstractBanner subclass for layout yg_sdk_interction_style_11 whose bottom button pulses
 * endlessly and shows the ad's brand text. The constructor caches that button and starts a looping
 * scale animation on it. The getters look up views by id in rootView on each call, and return null
 * where this style has no such view. setNativeDate lets the base class bind first, then labels the
 * button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AnimatedBannerAdView extends AbstractBanner {

    private final TextView bottomButton;

    public AnimatedBannerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // rootView is read only after the super constructor returns; the button is cached because
        // the animation, the click view and setNativeDate all use it.
        bottomButton = this.rootView.findViewById(R.id.bottom_btn);
        // Scales both axes from 90% to 100% around the view's centre (pivot 0.5 relative to
        // itself), so the button pulses in place instead of drifting.
        ScaleAnimation animation = new ScaleAnimation(
           0.9f, 1,
                    0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f
        );
        // REVERSE with INFINITE repeats makes each 200 ms pass alternate growing and shrinking, so
        // one full pulse takes 400 ms and never ends.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200L);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getSourceView() {
        return rootView.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getActionView() {
        // Same view as the cached bottomButton, found again by id.
        return rootView.findViewById(R.id.bottom_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks register on the pulsing button, not on the whole banner.
        return bottomButton;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_11;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getTextView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    /**
     * Binds the ad data and puts its text on the bottom button.
     * @param renderer The ad renderer containing the data to be displayed.
     */
    @Override
    public void setNativeDate(NativeAdController2<?> renderer) {
        // A null renderer skips the brand text, so the button keeps whatever text it had.
        super.setNativeDate(renderer);
        if (renderer != null) {
            bottomButton.setText(renderer.getBrand());
        }
    }
}
