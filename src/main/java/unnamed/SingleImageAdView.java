/*
 * Supplies the layout and child views for one native banner ad style. It names a layout resource
 * and finds the icon, banner container and close button by id inside the inherited rootView. The
 * action, source, logo, description and cover views come back as null. initDefaultListener
 * installs a BannerImageLoader on the banner container with a rounded-corner size taken from
 * resources. Every lookup reads rootView, so each one depends on that field being set before it
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SingleImageAdView extends NativeBannerAd {

    /**
     * Passes both arguments straight to NativeBannerAd; this class declares no state of its own.
     */
    public SingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no call-to-action text view, so null is returned.
        return null;
    }

    @Override
    public ImageView getImageView()
    {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when rootView holds no view with this id, and a null rootView
        // throws NullPointerException.
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initDefaultListener()
    {
        long startTime = System.currentTimeMillis();
        // The loader receives the container from getBannerContainer, so rootView must already be
        // set here. getDimensionPixelSize turns the corner dimension into whole pixels, rounding
        // and keeping any non-zero value at least one pixel.
        this.setImageLoader(new BannerImageLoader(this.getBannerContainer(),
                        this.getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        ));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This is the container that the banner image is loaded into; it is looked up again on
        // every call rather than cached.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no source label view.
        return null;
    }

    @Override
    @NonNull
    public View getRootView()
    {
        long startTime = System.currentTimeMillis();
        // Returns the inherited field unchanged; the NonNull annotation tells callers to expect it
        // to be set by the time this runs.
        ViewGroup rootLayout = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootLayout;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Only the resource id is returned; nothing is inflated here.
        int layoutId = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close control is found by id like the other lookups and is null if the layout lacks
        // it.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // As with the source, logo and description getters, this style has no cover image.
        return null;
    }
}
