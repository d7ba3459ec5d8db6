/*
 * Binds a single-image native ad layout for NativeBannerAd: only the banner container is looked up
 * by id, and the whole rootView serves as the button view. The action, source, tag icon,
 * description, close and logo getters all return null, so callers must handle null for each.
 * initDefaultListener installs a BannerImageLoader over the banner container with a corner radius
 * from dimension resources, so the layout must already be in rootView when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle26Holder extends NativeBannerAd {
    public NativeAdStyle26Holder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getActionView() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null because this style has no action text view.
        return null;
    }

    @Override
    public void initDefaultListener() {
        long nowTime = System.currentTimeMillis();
        // getBannerContainer runs here, so a container missing from rootView reaches the loader as
        // null. getDimensionPixelSize turns the dimension into whole pixels, e.g. 4dp at density
        // 2.0 gives 8.
        setListener(new BannerImageLoader(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nowTime = System.currentTimeMillis();
        // The cast requires the view under news_single_img to be a ViewGroup, otherwise
        // ClassCastException.
        ViewGroup v =  (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getSourceView() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long nowTime = System.currentTimeMillis();
        // The root itself, non-null whenever a non-null rootView was passed in, which keeps the
        // @NonNull contract; the whole ad area acts as the button view.
        ViewGroup v =  rootView;
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getNativeTagIcon() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long nowTime = System.currentTimeMillis();
        // Must name a layout containing news_single_img, which getBannerContainer and
        // initDefaultListener need.
        int i =  R.layout.yg_sdk_native_ad_style_26;
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getDescriptionView() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButtonView() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031115L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
