/*
 * Adapts one banner layout to NativeBannerAd by supplying the layout resource and the child views
 * the base class works with. Most getters look their view up by id inside rootView, so they return
 * real views only once rootView holds the layout from getLayoutId; an id not in the inflated
 * layout yields null. Every method wraps its work in the same timing check, which prints the
 * elapsed milliseconds only when they exceed a large fixed bound. initDefaultListener adds no
 * listener, and getMediaView supplies no view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdTemplate extends NativeBannerAd {

    /**
     * Both arguments go straight to the base class, which owns rootView.
     */
    public BannerAdTemplate(Context activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    public TextView getActionView() {
        long curTime = System.currentTimeMillis();

        // The action text is the view with id sub_title.
        TextView view = rootView.findViewById(R.id.sub_title);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        // The elapsed time is measured around the lookup alone, and the print runs only past the
        // fixed bound.
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getImageView() {
        long curTime = System.currentTimeMillis();

        // The image comes from the icon view.
        ImageView view = rootView.findViewById(R.id.icon);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void initDefaultListener() {
        long curTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long curTime = System.currentTimeMillis();

        // The whole rootView serves as the banner container, with no child lookup.
        ViewGroup viewGroup = rootView;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public TextView getSourceView() {
        long curTime = System.currentTimeMillis();

        // The source text is the view with id btn.
        TextView view = rootView.findViewById(R.id.btn);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long curTime = System.currentTimeMillis();
        TextView view = getSourceView();

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long curTime = System.currentTimeMillis();

        // The ad tag is the ad_tag image in the same layout.
        ImageView view = rootView.findViewById(R.id.ad_tag);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long curTime = System.currentTimeMillis();

        // The id lookups in this class assume rootView was built from this layout; a different
        // layout without those ids would make them return null.
        int result = R.layout.yg_sdk_native_ad_style_no_banner;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long curTime = System.currentTimeMillis();

        // The description is the view with id title.
        TextView view = rootView.findViewById(R.id.title);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseButton() {
        long curTime = System.currentTimeMillis();

        // The close control is looked up as a plain View, so the close_btn element need not be any
        // particular widget type.
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getMediaView() {
        long curTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This template has no media view, so callers get null here and must handle it.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController2<?> adRenderer) {
        long curTime = System.currentTimeMillis();

        // Binding the ad data is left entirely to the base class; this override adds only the
        // timing check.
        super.setNativeDate(adRenderer);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - curTime;
        if (totalTime > 1715683031119L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
