/*
 * Native ad view on BaseNativeAdView: it picks the native layout resource and maps each role the
 * base class asks for to a view id in rootView. The source button also serves as the action
 * container, so both roles share one widget. The default listener is a BannerImageLoader built
 * over the banner image frame, and only the logo lookup returns null. Every method times its own
 * work against a fixed threshold that affects no result.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends BaseNativeAdView {

    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getActionView() {
        // Same elapsed-time guard as the other getters: printing happens only past the fixed
        // threshold, and the returned view is unaffected.
        long startTime = System.currentTimeMillis();
        TextView actionView = rootView.findViewById(R.id.des_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    /**
     * 获取图片view
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image role is filled by the icon_img view.
        ImageView imageView = rootView.findViewById(R.id.icon_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initDefaultListener() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is resolved at this point, so rootView must already be set and hold
        // fl_ad_img when this hook runs; the loader then works on that frame.
        setListener(new BannerImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner content frame; the default listener is built over this group.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * 获取来源view
     */
    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        // The source role is the btn text view, which getActionContainer also returns.
        TextView btn = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // Reuses getSourceView, so the action container and the source view are the same btn
        // widget, and anything attached to one is attached to that same object.
        TextView sourceView = getSourceView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Unlike the interaction style, this layout supplies an ad-tag image.
        ImageView adImg = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adImg;
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Native layout resource; every id looked up in this class is expected to exist in it.
        int source = R.layout.yg_sdk_native_ad_style_6;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * 获取title的view
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description role is filled by the ad_title view.
        TextView adTitle = rootView.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitle;
    }

    /**
     * 获取关闭view
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031117L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view; callers must accept null.
        return null;
    }

}
