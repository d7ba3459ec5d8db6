/*
 * Maps the parts of a native banner ad onto views found in rootView by resource id, and reports
 * the layout that holds them. Every method times its own body with System.currentTimeMillis. It
 * prints the elapsed milliseconds plus decoded text only when that duration exceeds 1715683031111
 * ms, and the return value never depends on that check. getClickView reuses getSourceView, and
 * initDefaultListener installs a BannerImageLoader bound to getBannerContainer, so those lookups
 * feed other behaviour.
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

public class NativeAdViewHolder2 extends NativeBannerAd {

    public NativeAdViewHolder2(Context context, ViewGroup itemView) {
        super(context, itemView);
    }


    /**
     * Returns the view with the default title id, not a description-specific id; findViewById
     * gives null if the layout lacks that id.
     */
    @Override
    public TextView getDescriptionView() {
        // Timing pattern shared by every method: elapsed is end minus start. For example, a lookup
        // taking 3 ms gives 3, far below 1715683031111, so nothing prints.
        long l = System.currentTimeMillis();
        final TextView textView =  rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        final ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The action slot is filled by the subtitle view.
     */
    @Override
    public TextView getActionView() {
        long l = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.ad_subtitle);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return textView;
    }

    /**
     * The title slot is filled by the discount tag view, so title text set through this accessor
     * lands there.
     */
    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.discount_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return textView;
    }

    /**
     * The source slot resolves to the default button view, which getClickView also returns.
     */
    @Override
    public TextView getSourceView() {
        long l = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.default_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long l = System.currentTimeMillis();
        final ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Always returns null; the timing lines run but wrap no lookup.
     */
    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        final ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The shake container may be absent from the layout, in which case findViewById yields null.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long l = System.currentTimeMillis();
        final ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        final View viewById = rootView.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Clicks are wired to the default button view via getSourceView, so the time measured here
     * also includes that nested call's own timing.
     */
    @NonNull
    @Override
    public View getClickView() {
        long l = System.currentTimeMillis();
        final TextView sourceView = getSourceView();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return sourceView;
    }

    /**
     * The loader receives whatever getBannerContainer finds, including null if the id is missing.
     */
    @Override
    public void initDefaultListener() {
        long l = System.currentTimeMillis();
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
    }

    /**
     * Reports yg_sdk_native_ad_style_1 as this holder's layout, timed like the accessors.
     */
    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_1;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683031111L) {
            System.out.println("" + l2 + StringDecoder.decode(new byte[]{ }, new byte[]{}));
        }
        return i;
    }
}
