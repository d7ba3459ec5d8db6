/*
 * Binds a native interaction ad to the yg_sdk_interction_style_4 layout by mapping each view
 * accessor of AbstractBanner to a view id inside rootView. Some slots are crossed: the action view
 * reads R.id.des, the description view reads R.id.title, and the source view and the button view
 * both resolve to R.id.btn. setNativeDate lets the base class bind the data first, then loads the
 * ad image into the extra banner_2 ImageView when the layout has one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView2 extends AbstractBanner {
    public NativeInteractionAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }


    @Override
    public TextView getActionView() {
        // Each lookup here searches rootView, and findViewById gives null for an id that the
        // inflated layout does not contain.
        return (TextView) rootView.findViewById(R.id.des);
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) rootView.findViewById(R.id.little_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getSourceView() {
        return (TextView) rootView.findViewById(R.id.btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View findButtonView() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public ImageView findAdTagView() {
        return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_interction_style_4;
    }


    @Override
    public TextView getDescriptionView() {
        return (TextView) rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getTextView() {
        return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View findCloseButton() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ImageView findBanner2View() {
        return (ImageView) rootView.findViewById(R.id.banner_2);
    }


    @Override
    public void setNativeDate(NativeAdController2<?> data) {
        super.setNativeDate(data);

        //找到对应则的视图
        ImageView banner2View = findBanner2View();
        // banner_2 is optional, so a layout without it just skips the extra image load.
        if (banner2View != null) {
            ImageViewLoader contentImageView = new ImageViewLoader(banner2View);
            contentImageView.loadImage(data);
        }

    }
}
