/*
 * Binds an interaction-style ad layout. The constructor looks up the bottom button and starts an
 * endlessly pulsing scale animation on it, and each getter maps an ad role to a view in the
 * inflated rootView. The same button serves as both source view and bottom view, and the title
 * view carries the description.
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

public class InteractionStyle8AdView extends AbstractBanner {

    private final TextView bottomButton;

    /**
     * rootView must already be inflated by the super constructor, since the button lookup runs
     * right after it.
     */
    public InteractionStyle8AdView(Context context, ViewGroup container) {
        super(context, container);
        this.bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5, so the button scales about its own
        // centre between 90% and 105% size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.05F, 
                                                             0.9F, 1.05F, 
                                                             1, 0.5F, 
                                                             1, 0.5F);

        // REVERSE with INFINITE makes each 200 ms grow step shrink back, giving a 400 ms pulse
        // that never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getActionView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getSourceView() {
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public TextView getTextView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    @NonNull
    public View getBottomView() {
        return getSourceView();
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }
}
