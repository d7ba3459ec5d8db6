/*
 * Binds a news-feed native ad: text roles map to the title and info views, the whole rootView acts
 * as the bottom view, and the logo, banner container, source and ad tag roles return null.
 * setNativeDate lets the base class bind shared data first, then fills the multi-image strip from
 * the ad's image URLs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsStyle4AdView extends BaseNativeAdView {

    public NewsStyle4AdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getActionView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public TextView getSourceView() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_4;
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    @NonNull
    public View getBottomView() {
        return rootView;
    }

    @Override
    public ImageView getAdTagView() {
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController2<?> nativeAd) {
        super.setNativeDate(nativeAd);
        // The strip is optional; without it in the layout the image step is skipped.
        LinearLayout imageContainer = rootView.findViewById(R.id.multiple_img_container);
        if (imageContainer != null) {
            bindImageList(imageContainer, nativeAd.getImageUrls());
        }
    }

    private void bindImageList(LinearLayout container, List<String> imageUrls) {
        // A null or empty URL list hides the whole strip.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils.hideView(container);
            return;
        }

        // Only as many images load as there are both URLs and child slots: 5 URLs with 3 children
        // load the first 3; 2 URLs with 3 children leave the third child untouched, keeping its
        // old visibility and image.
        int limit = Math.min(imageUrls.size(), container.getChildCount());
        for (int index = 0; index < limit; ++index) {
            // Every child below limit must be an ImageView or this cast throws.
            ImageView imageView = (ImageView) container.getChildAt(index);
            if (index < container.getChildCount()) {
                ViewUtils.showView(imageView);
                ImageDisplayer.getInstance().displayImageWithOptions(imageUrls.get(index), imageView, UpdateHelper.getConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        ViewUtils.showView(container);
    }
}
