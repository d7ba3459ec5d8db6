/*
 * Supplies the layout and child views for one native banner ad to its NativeBannerAd superclass.
 * getLayoutId names the layout resource, and each view getter searches rootView, which is
 * inherited from the superclass, for an id in that layout or returns null where the layout offers
 * no such view. initDefaultListener links the banner container to a BannerImageLoader, so rootView
 * must already be inflated when it runs. Every method wraps its work in the same elapsed-time
 * check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView2 extends NativeBannerAd {

    public BannerAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Each method records the time before its work and subtracts it afterwards; only when the
        // elapsed milliseconds exceed the fixed threshold does it print that value joined with a
        // decoded string, and the returned result is never affected.
        long currentTimeMillis = System.currentTimeMillis();
        // The image_container view is the group where banner images go; initDefaultListener passes
        // it to BannerImageLoader.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.image_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id searched by the getters below is looked up inside rootView, which is expected
        // to be built from this layout.
        int i = R.layout.yg_sdk_video_home_list_ad_item;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole inflated root serves as the container view, with no lookup, so this returns
        // whatever rootView holds at call time.
        ViewGroup viewGroup = rootView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initDefaultListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer, which calls findViewById on rootView, so calling this before
        // rootView is set throws a NullPointerException.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This getter and the action, image, media and ad-choices getters do no lookup and always
     * return null, so a caller gets no view for those roles from this class.
     */
    @Override
    public TextView getSourceView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad's description text is shown in the view with id title.
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdChoicesView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the view with id close_btn, or null if the inflated layout lacks that id.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }
}
