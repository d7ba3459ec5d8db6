/*
 * Configures another native banner ad style on top of NativeBannerAd by returning its layout
 * resource and the views found in rootView. One TextView, default_btn, serves as both the source
 * view and the button view, because getButtonView delegates to getSourceView. The action, image
 * and main image slots always return null. The description comes from sceneadsdk_default_ad_title.
 * initDefaultListener registers a BannerImageLoader over advanced_view_container without the
 * corner size that style 16 passes. Each method records elapsed milliseconds around its step and
 * prints only when that value exceeds a fixed limit, so returned values never depend on the
 * timing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2View extends NativeBannerAd {
    public NativeAdStyle2View(Context context, ViewGroup container) {
        super(context, container);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        long triggerThreshold = System.currentTimeMillis();
        // The layout resource for style 2. The ids looked up by the other methods must exist in
        // it.
        int actionId = R.layout.yg_sdk_native_ad_style_2;
        triggerThreshold = System.currentTimeMillis() - triggerThreshold;
        if (triggerThreshold > 1715683031104L) {
            System.out.println(
                    triggerThreshold + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return actionId;
    }

    @Override
    public TextView getDescriptionView() {
        long actionCode = System.currentTimeMillis();
        // The title view from the default ad layout is used as the description slot in this style.
        TextView contentView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        actionCode = System.currentTimeMillis() - actionCode;
        if (actionCode > 1715683031104L) {
            System.out.println(
                    actionCode + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return contentView;
    }

    @Override
    public ImageView getAdTagView() {
        long actionCode = System.currentTimeMillis();
        // The cast assumes that ad_tag is an ImageView. The result is null if rootView lacks that
        // id.
        ImageView puzzleImageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        actionCode = System.currentTimeMillis() - actionCode;
        if (actionCode > 1715683031104L) {
            System.out.println(
                    actionCode + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return puzzleImageView;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long triggerThreshold = System.currentTimeMillis();
        // The button view is whatever getSourceView returns, so both slots share default_btn. A
        // missing id would give null despite the @NonNull annotation.
        TextView actionActionTextView = getSourceView();
        triggerThreshold = System.currentTimeMillis() - triggerThreshold;
        if (triggerThreshold > 1715683031104L) {
            System.out.println(
                    triggerThreshold + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return actionActionTextView;
    }

    @Override
    public TextView getSourceView() {
        long actionCode = System.currentTimeMillis();
        // default_btn must be a TextView for this cast to succeed.
        TextView actionClickView = (TextView)rootView.findViewById(R.id.default_btn);
        actionCode = System.currentTimeMillis() - actionCode;
        if (actionCode > 1715683031104L) {
            System.out.println(
                    actionCode + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return actionClickView;
    }

    @Override
    public TextView getActionView() {
        long triggerThreshold = System.currentTimeMillis();
        // Nothing is timed between the clock reads. This style has no action view, so null is
        // always returned.
        long triggerCount = System.currentTimeMillis() - triggerThreshold;
        if (triggerCount > 1715683031104L) {
            System.out.println(
                    triggerCount + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long actionCode = System.currentTimeMillis();
        // advanced_view_container holds the banner content and is also the target of the image
        // loader set in initDefaultListener.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        actionCode = System.currentTimeMillis() - actionCode;
        if (actionCode > 1715683031104L) {
            System.out.println(
                    actionCode + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public View getCloseButton() {
        long triggerTime = System.currentTimeMillis();
        // Any view type with id close_btn is accepted as the close control.
        View closeButton = rootView.findViewById(R.id.close_btn);
        triggerTime = System.currentTimeMillis() - triggerTime;
        if (triggerTime > 1715683031104L) {
            System.out.println(
                    triggerTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        long triggerThreshold = System.currentTimeMillis();
        // Always returns null, so this style offers no generic image view.
        long triggerCount = System.currentTimeMillis() - triggerThreshold;
        if ((triggerCount > 1715683031104L)) {
            System.out.println(
                    triggerCount + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    @Override
    public void initDefaultListener() {
        long triggerCount = System.currentTimeMillis();
        // Calls getBannerContainer at this point, so rootView must already hold
        // advanced_view_container. The one-argument BannerImageLoader constructor is used, with no
        // corner size given.
        setListener(new BannerImageLoader(getBannerContainer()));
        triggerCount = System.currentTimeMillis() - triggerCount;
        if (triggerCount > 1715683031104L) {
            System.out.println(
                    triggerCount + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    @Override
    public ImageView getMainImageView() {
        long triggerCount = System.currentTimeMillis();
        // Always returns null, so this style provides no main image view.
        long triggerTime = System.currentTimeMillis() - triggerCount;
        if (triggerTime > 1715683031104L) {
            System.out.println(
                    triggerTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }
}
