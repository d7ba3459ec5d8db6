/*
 * Supplies the views for one native ad style by finding them by id under rootView: the action text
 * in news_title, the banner container news_single_img, and the ad tag image. The source,
 * description, media and icon views are returned as null, and the layout resource is
 * yg_sdk_native_ad_style_27.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends BaseNativeAdView {

    public NewsNativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getActionView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public void initDefaultListener() {
        // The banner image loader is built on the same container that getBannerContainer looks up.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getSourceView() {
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_27;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

}
