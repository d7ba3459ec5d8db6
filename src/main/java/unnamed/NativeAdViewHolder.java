/*
 * Maps the named views of one fixed native-ad layout onto the view slots that BaseNativeAdView
 * asks for. Each getter looks up its view by id in rootView and returns it without caching, so
 * every call repeats the search. initDefaultListener depends on getBannerContainer, so rootView
 * must already hold the inflated layout before it runs. The timing checks around each body only
 * print when the measured span passes their threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewHolder extends BaseNativeAdView {

    public NativeAdViewHolder(Context context, ViewGroup adViewContainer) {
        super(context, adViewContainer);
    }

    @Override
    @NonNull
    public View getActionArea() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the id is missing from rootView's hierarchy, even though
        // this getter is marked NonNull. The ids used here are expected to exist in the layout
        // returned by getLayoutId.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The small tag image shown on the ad, looked up by its own id.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // May be null, as the annotation allows, if the layout holds no view with this id.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout resource whose ids every getter in this class searches for, so changing it
        // means checking each of those ids.
        int layoutId = R.layout.yg_sdk_native_ad_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initDefaultListener() {
        long startTime = System.currentTimeMillis();
        // Builds a BannerImageLoader around the banner container. If rootView lacks that
        // container, the loader receives null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The same container that initDefaultListener hands to the image loader.
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as getActionArea, so both getters return the same view.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the view with the title id, typed as a TextView.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getFallbackImageView() {
        long startTime = System.currentTimeMillis();
        // No lookup is made, so this getter always returns null and callers must handle a missing
        // fallback image.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad icon image, looked up by id on every call.
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031117L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

}
