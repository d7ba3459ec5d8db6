/*
 * Binds a native ad to the layout yg_sdk_native_ad_style_24 by answering BaseNativeAdView's view
 * lookups. Only two slots come from this layout: the container and the icon image.
 * getBannerContainer and getAdContainer both hand back the inherited bannerContainer, and
 * getImageView searches that container for iv_ad_icon. The action, media, description, ad-choices,
 * source and rating lookups each return null, so this style shows no such elements.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView3 extends BaseNativeAdView {

    /**
     * Passes both arguments straight to BaseNativeAdView without keeping anything itself.
     */
    public NativeAdView3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId;
        // The lookups below search the layout named by this resource id. A replacement layout
        // needs a view with id iv_ad_icon, or getImageView finds nothing.
        layoutId = R.layout.yg_sdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result;
        // Returns the inherited field as it stands, so this is null until BaseNativeAdView assigns
        // it. getAdContainer returns the same object.
        result = this.bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView result;
        // This style has no call-to-action view, so null is returned.
        result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result;
        // Searches bannerContainer's view hierarchy by id. findViewById yields null when no view
        // carries iv_ad_icon, and a null bannerContainer throws NullPointerException here.
        result = (ImageView) this.bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        ImageView result;
        // No media view in this style; the icon from getImageView is the only image it offers.
        result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result;
        // This style has no description text view, so null is returned.
        result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        ImageView result;
        // This style provides no ad-choices image.
        result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        TextView result;
        // This style provides no source text view.
        result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getAdContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result;
        // Same object as getBannerContainer, returned as a View. The @NonNull promise holds only
        // once bannerContainer has been assigned.
        result = this.bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getRatingView() {
        long startTime = System.currentTimeMillis();
        View result;
        // This style provides no rating view.
        result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initDefaultListener() {
        // No default listener is installed for this style; the override attaches nothing.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
