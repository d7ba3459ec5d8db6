/*
 * Binds the views of one interaction-ad layout for the AbstractBanner base: getLayoutResId names
 * the layout and each getter looks its view up by id in rootView, so the layout must already be
 * inflated into rootView or findViewById returns null. Several getters map to ids with different
 * names: the action view is des, the description view is title, and the source and button views
 * are both btn. getImageStyle is fixed at 1 and the logo getter returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * <p>
 * xml是： yg_sdk_interction_style_2.xml
 * <p>
 *
 */
public class InteractionAdStyle2Holder extends AbstractBanner {
    /**
     * rootView goes to the base class; every getter below reads it back as the inherited field.
     */
    public InteractionAdStyle2Holder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getActionView() {
        long nowTime = System.currentTimeMillis();
        // The cast requires des to be a TextView, otherwise ClassCastException; a missing id gives
        // null rather than an error.
        TextView t =  (TextView) rootView.findViewById(R.id.des);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public ImageView getImageView() {
        long nowTime = System.currentTimeMillis();
        // Same rule as the other lookups: little_icon must be an ImageView or the cast throws.
        ImageView i =  (ImageView) rootView.findViewById(R.id.little_icon);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nowTime = System.currentTimeMillis();
        // banner_container_inner must be a ViewGroup, or this cast fails.
        ViewGroup v =  (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getSourceView() {
        long nowTime = System.currentTimeMillis();
        // Same id as getButtonView, so source and button are one view; here it must also be a
        // TextView.
        TextView t =  (TextView) rootView.findViewById(R.id.btn);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public int getImageStyle() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant 1 for every instance, independent of the layout or its state.
        return 1;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long nowTime = System.currentTimeMillis();
        // Returned uncast, so any View type under btn works here, unlike getSourceView; the
        // @NonNull promise holds only while btn exists in rootView.
        View v =  rootView.findViewById(R.id.btn);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getNativeTagIcon() {
        long nowTime = System.currentTimeMillis();
        // native_interction_ad_tag must be an ImageView for this cast.
        ImageView v =  (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public int getLayoutResId() {
        long nowTime = System.currentTimeMillis();
        // Must name the layout that defines every id looked up above; switching to a layout
        // without them makes those getters return null.
        int i =  R.layout.yg_sdk_interction_style_2;
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getDescriptionView() {
        long nowTime = System.currentTimeMillis();
        // Description comes from the title id, not des, which the action view uses.
        TextView t =  (TextView) rootView.findViewById(R.id.title);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public TextView getTextView() {
        long nowTime = System.currentTimeMillis();
        // Countdown text view; the cast requires a TextView under this id.
        TextView t =  (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public View getCloseButtonView() {
        long nowTime = System.currentTimeMillis();
        // Returned as a plain View, so the close control may be any widget type.
        View v =  rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getLogoView() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683031107L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null because this layout has no logo view; callers must handle null.
        return null;
    }
}
