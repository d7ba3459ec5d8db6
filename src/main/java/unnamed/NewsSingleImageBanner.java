/*
 * Concrete native ad view for the yg_sdk_native_ad_style_14 layout. Each getter looks up its view
 * by id inside the inflated bannerContainer: news_single_img is the image container, news_title
 * the description, news_info the info area and close_btn the close control. The action, source,
 * icon and third-image getters return null, so this layout supplies none of those views.
 * initDefaultListener installs an unstyled BannerImageLoader over the narrowed image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageBanner extends BaseNativeAdView {


    public NewsSingleImageBanner(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getActionView() {
        long timecode = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no action view.
        return null;
    }

    @Override
    public void initDefaultListener(){
        long timecode = System.currentTimeMillis();
        // This goes through the overridden getBannerContainer, so the loader targets the
        // news_single_img group rather than the whole banner. Unlike AbstractBanner, no image
        // style is applied here.
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer());
        setImageLoader(bannerImageLoader);
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public ViewGroup getBannerContainer() {
        long timecode = System.currentTimeMillis();
        // The lookup reads the bannerContainer field, not this getter, so there is no recursion.
        // It returns null if the id is absent and throws ClassCastException if the id names a view
        // that is not a ViewGroup.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getSourceView() {
        long timecode = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no source view.
        return null;
    }

    @NonNull
    @Override
    public View getInfoView() {
        long timecode = System.currentTimeMillis();
        // The method is declared non-null, so the layout must contain news_info. findViewById
        // returns null when the id is missing.
        View view = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long timecode = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no icon view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long timecode = System.currentTimeMillis();
        // The layout must contain every id that the other getters look up: news_single_img,
        // news_info, news_title and close_btn.
        int layoutId = R.layout.yg_sdk_native_ad_style_14;
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long timecode = System.currentTimeMillis();
        // The news title view serves as the description, and the cast requires news_title to be a
        // TextView in the layout.
        TextView view = (TextView) bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long timecode = System.currentTimeMillis();
        // Returns null if the layout has no close_btn.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView3() {
        long timecode = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031112L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no third image view.
        return null;
    }
}
