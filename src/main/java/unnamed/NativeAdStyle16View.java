/*
 * Configures one native banner ad style by giving its base class a layout resource and the views
 * found in the inherited rootView. Some views are looked up by id. The source, description and
 * main image slots return null. The whole root view serves as the button view. initDefaultListener
 * builds a BannerImageLoader over the banner container with a corner radius taken from resources,
 * so that container must already exist in rootView when it runs. Each method measures the elapsed
 * milliseconds around its step and prints only when that value exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle16View extends NativeBannerAd {
    /**
     * Passes the context and container unchanged to NativeBannerAd and does no setup of its own.
     */
    public NativeAdStyle16View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getAdTagView() {
        // The elapsed time is taken around the lookup alone. The print below runs only if that
        // difference is greater than the constant, and the returned view does not depend on it.
        long startSegment = System.currentTimeMillis();
        // The cast assumes that ad_tag in this layout is an ImageView. findViewById returns null
        // if rootView has no view with that id.
        ImageView promptImageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        startSegment = System.currentTimeMillis() - startSegment;
        if (startSegment > 1715683031112L) {
            System.out.println(
                    startSegment + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return promptImageView;
    }

    @Override
    public int getLayoutId() {
        long thresh = System.currentTimeMillis();
        // The layout resource for style 16, which the base class uses for this ad's content.
        int tag = R.layout.yg_sdk_native_ad_style_16;
        thresh = System.currentTimeMillis() - thresh;
        if (thresh > 1715683031112L) {
            System.out.println(
                    thresh + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return tag;
    }

    @Override
    public TextView getSourceView() {
        long operationInterval = System.currentTimeMillis();
        // Nothing is timed between the two clock reads. The method always returns null, so this
        // style has no source text view.
        long runtime = System.currentTimeMillis() - operationInterval;
        if (runtime > 1715683031112L) {
            System.out.println(
                    runtime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long logicalClock = System.currentTimeMillis();
        // As with getSourceView, the method always returns null, so this style shows no separate
        // description view.
        long interval = System.currentTimeMillis() - logicalClock;
        if (interval > 1715683031112L) {
            System.out.println(
                    interval + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionView() {
        long thresh = System.currentTimeMillis();
        // The news_title text view fills the action slot in this style rather than a dedicated
        // button.
        TextView tv = (TextView) rootView.findViewById(R.id.news_title);
        thresh = System.currentTimeMillis() - thresh;
        if (thresh > 1715683031112L) {
            System.out.println(thresh + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tv;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long triggerTime = System.currentTimeMillis();
        // The entire rootView is returned as the button view. This meets the @NonNull contract
        // only while rootView is set.
        View selectedView = rootView;
        triggerTime = System.currentTimeMillis() - triggerTime;
        if (triggerTime > 1715683031112L) {
            System.out.println(
                    triggerTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return selectedView;
    }

    @Override
    public void initDefaultListener() {
        long triggerCount = System.currentTimeMillis();
        // getBannerContainer runs first to find news_single_img. Its result and the corner
        // dimension, converted to whole pixels by getDimensionPixelSize, are given to
        // BannerImageLoader, which is then registered through setListener.
        setListener(
                new BannerImageLoader(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        triggerCount = System.currentTimeMillis() - triggerCount;
        if (triggerCount > 1715683031112L) {
            System.out.println(triggerCount + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long operationInterval = System.currentTimeMillis();
        // news_single_img is the group that receives the banner image. A null result here would
        // reach BannerImageLoader in initDefaultListener.
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        operationInterval = System.currentTimeMillis() - operationInterval;
        if (operationInterval > 1715683031112L) {
            System.out.println(operationInterval
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    @Override
    public View getCloseButton() {
        long timestamp = System.currentTimeMillis();
        // The close control is a plain View, so any view type with id iv_btn is accepted without a
        // cast.
        View closeButtonView = rootView.findViewById(R.id.iv_btn);
        timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1715683031112L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return closeButtonView;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // Always returns null, so this style supplies no main image view of its own.
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1715683031112L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }
}
