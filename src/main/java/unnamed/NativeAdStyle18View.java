/*
 * Maps the slots of the NativeBannerAd base class onto the views of one fixed layout. Each getter
 * looks up its view in rootView by id on every call, with no caching, so rootView must already
 * hold this layout before any getter runs. The title view serves as both the action view and the
 * source view, and the banner frame feeds a BannerImageLoader. The image, extra and cover slots
 * are left empty by returning null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18View extends NativeBannerAd {

    public NativeAdStyle18View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The title TextView doubles as the action view, and getSourceView returns this same view.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate image view, so this slot is always null.
        return null;
    }

    @Override
    public void initDefaultListener() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so the loader is bound to the fl_ad_img frame. If rootView
        // lacks that id, findViewById yields null and the loader receives null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getActionView, so a subclass that overrides that method changes both slots.
        TextView view = getActionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * rootView must be set before this is called, because the annotation promises a non-null value
     * but nothing here checks it.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // Returns null if the inflated layout has no view with this id.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout whose ids every lookup in this class expects.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by the icon-name text view, not by a dedicated
        // description field.
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getExtraView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no extra view.
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031113L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no cover image view.
        return null;
    }
}
