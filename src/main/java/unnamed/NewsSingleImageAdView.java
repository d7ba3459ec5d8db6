/*
 * Supplies the views for a single-image, news-style native ad by overriding the NativeBannerAd
 * accessors, each of which looks up one child of rootView by id. rootView must already hold the
 * inflated layout named by getLayoutId, or every lookup returns null. initDefaultListener builds a
 * BannerImageLoader around the container from getBannerContainer, using a corner radius read from
 * resources, and registers it with setImageLoader. The tv_btn text view serves as both the source
 * view and the click view. The media, ad-tag and poster views return null, so this style supplies
 * none of them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends NativeBannerAd {


    public NewsSingleImageAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when news_single_img is not in the inflated layout, and the
        // image loader is then built around null.
        ViewGroup convert = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }

    @Override
    public void initDefaultListener() {
        long startTime = System.currentTimeMillis();
        BannerImageLoader bannerHolder;
        // getDimensionPixelSize converts the dimension resource to a whole number of pixels for
        // the current screen density, so the radius scales with the device.
        int corner = getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // getBannerContainer runs again here, so the loader wraps the same container that the
        // superclass receives from that method.
        bannerHolder = new BannerImageLoader(getBannerContainer(), corner);
        setImageLoader(bannerHolder);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        // The same tv_btn view is returned by getClickView, so the source label is also the tap
        // target.
        TextView convert = rootView.findViewById(R.id.tv_btn);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView convert = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }


    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null tells the caller that this style has no media view.
        return null;
    }


    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView convert = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }


    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public ImageView getPosterView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click view comes from getSourceView instead of a separate lookup. Because the method
        // is marked NonNull, the layout must contain tv_btn.
        TextView clickView = getSourceView();
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031112L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

}
