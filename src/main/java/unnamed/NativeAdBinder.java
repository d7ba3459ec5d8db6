/*
 * Supplies NativeBannerAd with the views of one native ad layout, each found by id in rootView.
 * The constructor reads rootView only after the superclass constructor has run, then styles the
 * optional marquee view. The getter overrides map each role the superclass asks for to a layout
 * id, some under ids named for other roles, and setShowState also shows the marquee.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdBinder extends NativeBannerAd {
    /**
     * Kept as a plain View and cast only when styled; null when the layout has no adMarqueeView.
     */
    private final View adMarqueeView;

    public NativeAdBinder(Context context, ViewGroup parent) {
        super(context, parent);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Guarded so a layout without the marquee skips styling; a view of another type under that
        // id would throw ClassCastException at the cast.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    /**
     * The view with id tv_ad_desc is what the superclass receives as its action view.
     */
    @Override
    public TextView getActionView() {
long startTime = System.currentTimeMillis();

TextView  returnTextView2 = (TextView) rootView.findViewById(R.id.tv_ad_desc);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031116L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return returnTextView2;
}
    /**
     * Icon view tv_ad_icon; findViewById yields null if the id is absent from the inflated tree.
     */
    @Override
    public ImageView getImageView() {
long startTime = System.currentTimeMillis();

ImageView  returnImageView4 = (ImageView) rootView.findViewById(R.id.tv_ad_icon);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031115L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return returnImageView4;
}
    /**
     * Empty override, so this subclass registers no default listeners.
     */
    @Override
    public void initDefaultListener() {
long startTime = System.currentTimeMillis();

long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031115L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return ;
}
    /**
     * Container fl_ad_img that holds the banner image.
     */
    @Override
    public ViewGroup getBannerContainer() {
long startTime = System.currentTimeMillis();

ViewGroup  fl_ad_imgViewGroup6 = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031116L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return fl_ad_imgViewGroup6;
}
    /**
     * tv_ad_btn serves as the source view and, through getClickView, also as the click target.
     */
    @Override
    public TextView getSourceView() {
long startTime = System.currentTimeMillis();

TextView  returnTextView8 = (TextView) rootView.findViewById(R.id.tv_ad_btn);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031116L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return returnTextView8;
}
    /**
     * Runs the superclass handling first, then passes the marquee to showView whatever isShow is.
     */
    @Override
    public void setShowState(boolean isShow) {
long startTime = System.currentTimeMillis();

super.setShowState(isShow);
ViewUtils.showView(adMarqueeView);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031115L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
}
    @Override
    @NonNull
    public View getClickView() {
long startTime = System.currentTimeMillis();

View  returnView10 = rootView.findViewById(R.id.tv_ad_btn);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031116L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return returnView10;
}
    @Override
    public ImageView getTagView() {
long startTime = System.currentTimeMillis();

ImageView  returnImageView12 = (ImageView) rootView.findViewById(R.id.iv_tag);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031116L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return returnImageView12;
}
    /**
     * Layout resource that must contain every id the getters look up.
     */
    @Override
    public int getLayoutId() {
long startTime = System.currentTimeMillis();

int  yg_sdk_native_ad_style_28int13 = R.layout.yg_sdk_native_ad_style_28;
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031115L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return yg_sdk_native_ad_style_28int13;
}
    /**
     * tv_ad_title is returned as the description view.
     */
    @Override
    public TextView getDescriptionView() {
long startTime = System.currentTimeMillis();

TextView  returnTextView14 = (TextView) rootView.findViewById(R.id.tv_ad_title);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031116L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return returnTextView14;
}
    @Override
    public View getCloseView() {
long startTime = System.currentTimeMillis();

View  returnView16 = rootView.findViewById(R.id.close_btn);
long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031116L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return returnView16;
}
    /**
     * No media view is supplied; callers receive null.
     */
    @Override
    public ImageView getMediaView() {
long startTime = System.currentTimeMillis();

long endTime = System.currentTimeMillis();
if ( (endTime - startTime) >1715683031116L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return null;
}
}
