/*
 * Supplies the layout and child views of an interaction-style native ad to AbstractBanner.
 * getLayoutId names the layout resource, and each view getter looks its widget up by id inside the
 * inherited rootView. rootView must therefore already hold that layout before any getter runs;
 * otherwise findViewById yields null or throws. getTextView and getLogoView return null, and
 * getImageStyle returns the constant 1. initDefaultListener keeps the base listeners and then
 * sizes a status-bar placeholder to the device's status bar height. Each overridden method also
 * compares its own run time against a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends AbstractBanner {

    public NativeInteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Description text comes from the subtitle view, not from a separate description widget.
     */
    @Override
    public TextView getDescriptionView() {
        
       
        long cehckHead = System.currentTimeMillis();
        
        TextView bertTv = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


        return bertTv;
    }

    /**
     * Icon image of the ad, looked up by id in the inflated layout.
     */
    @Override
    public ImageView getImageView() {
       
        long cehckHead = System.currentTimeMillis();
        
        ImageView findViewById = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


        return findViewById;
    }

    /**
     * Base setup runs first, and only then is the placeholder height overwritten in pixels.
     */
    @Override
    public void initDefaultListener() {
       
        long cehckHead = System.currentTimeMillis();
       
        // The new height is written into the placeholder's existing LayoutParams. Those exist only
        // because the view sits inside the inflated layout; a detached view would have none.
        super.initDefaultListener();
       
        // Make the status bar placeholder as tall as the system status bar
        (rootView.findViewById(R.id.tv_status_bar)).getLayoutParams().height = StatusBarUtils2.getStatusBarHeightPx(this.getContext()
                .getResources());
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


    }

    /**
     * The id must refer to a ViewGroup in the layout, or the cast throws ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        
        long cehckHead = System.currentTimeMillis();
        
        ViewGroup findViewById = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return findViewById;
    }

    /**
     * Source text is shown in the view with id tv_action_text.
     */
    @Override
    public TextView getSourceView() {
       
        long cehckHead = System.currentTimeMillis();
       
        TextView findViewById = (TextView) rootView.findViewById(R.id.tv_action_text);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return findViewById;
    }

    /**
     * Always reports image style 1, independent of the layout or the ad data.
     */
    @Override
    public int getImageStyle() {
       
        long cehckHead = System.currentTimeMillis();
        
        int style = 0x1;
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return style;
    }

    @Override
    @NonNull
    public View getAdClickButton() {
        
        long cehckHead = System.currentTimeMillis();
        
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return findViewById;
    }

    /**
     * Ad tag image, found by id like the other widgets.
     */
    @Override
    public ImageView getAdTagView() {
        
        long cehckHead = System.currentTimeMillis();
        
        ImageView findViewById = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        
       
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


        return findViewById;
    }

    /**
     * Layout resource that every id looked up in this class belongs to.
     */
    @Override
    public int getLayoutId() {
        
        long cehckHead = System.currentTimeMillis();
        
        int layout = R.layout.yg_sdk_interction_style_13;
       
       
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


        return layout;
    }

    @Override
    public TextView getTitleView() {
       
        long cehckHead = System.currentTimeMillis();
       
        TextView bertTv = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return bertTv;
    }

    /**
     * This layout has no plain text view; callers receive null.
     */
    @Override
    public TextView getTextView() {
       
        long cehckHead = System.currentTimeMillis();


       
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return null;
    }

    /**
     * Close button view, returned as a plain View so any widget type works.
     */
    @Override
    public View getCloseButton() {
        
        long cehckHead = System.currentTimeMillis();
        
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
       
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return findViewById;
    }

    /**
     * This layout has no logo view; callers receive null.
     */
    @Override
    public ImageView getLogoView() {
       
        long cehckHead = System.currentTimeMillis();


       
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031107L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return null;
    }
}
