/*
 * Maps the slots that NativeBannerAd asks for onto the views of one specific native-ad layout.
 * getLayoutRes names the layout, and every other getter looks up its view in rootView by id.
 * rootView must therefore already hold that layout before any getter or initDefaultListener runs,
 * or the lookups fail. Several slots share or swap views: the action text goes to the title view,
 * the source and ad-button slots both resolve to tv_ad_btn, the description goes to the icon-name
 * text, and getNoImageView always returns null.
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

public class NativeAdStyle7Holder extends NativeBannerAd {

    public NativeAdStyle7Holder(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public TextView getActionView() {
        long l = System.currentTimeMillis();
        // In this layout the action text lands in the title view rather than on the button. The
        // button view is used for the source slot instead.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initDefaultListener() {
        long l = System.currentTimeMillis();
        // The banner container is looked up at call time, so this must run after rootView is set.
        // The BannerImageLoader draws into fl_ad_img.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getSourceView() {
        long l = System.currentTimeMillis();
        // This is the same view that getAdButtonView returns, so whatever is written as source
        // text appears on the clickable button.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long l = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getAdButtonView() {
        long l = System.currentTimeMillis();
        // Marked @NonNull, yet findViewById gives null when the id is absent. The annotation holds
        // only because the style-7 layout contains tv_ad_btn.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagIcon() {
        long l = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long l = System.currentTimeMillis();
        // Every id looked up by the getters in this class has to exist in this layout.
        int layoutRes = R.layout.yg_sdk_native_ad_style_7;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getDescriptionView() {
        long l = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This style has no fallback image view. The method always returns null, so callers must
     * handle its absence.
     */
    @Override
    public ImageView getNoImageView() {
        long l = System.currentTimeMillis();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031118L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
