package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Implementation of `BaseNativeAdView` for the layout yg_sdk_native_ad_style_22.
 *
 * Provides specific view elements and the layout definition for that style.
 */
public class NativeAdView2 extends BaseNativeAdView {

    public NativeAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getSourceView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        return rootView;
    }

    @Override
    public TextView getActionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void initDefaultListener() {
        // Nothing to set up for this style
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * Returns the ViewGroup that acts as the banner container.
     *
     * @return The ViewGroup designated as the banner container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return rootView;
    }

    /**
     * Returns the layout resource ID associated with this native ad style.
     *
     * @return the layout resource ID yg_sdk_native_ad_style_22
     */
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_22;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }
}
