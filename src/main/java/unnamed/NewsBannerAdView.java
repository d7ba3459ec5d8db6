/*
 * Native ad view bound to one fixed news-style layout. It supplies the layout id and finds the
 * title text and the single large image container inside the inflated root view. Source, action,
 * icon, close and second image views are reported as absent by returning null. The banner view and
 * the default image loader are both built on that same container, so rootView must already hold
 * the inflated layout before they are used. Each method wraps its work in a timing check that
 * prints only past a fixed threshold and never changes the returned value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.io.PrintStream;

public class NewsBannerAdView extends BaseNativeAdView {
    /**
     * 广告布局
     */
    @Override
    public int getLayoutId() {
        // Elapsed time is measured around the work; the print branch runs only when it is above
        // the constant, and i is returned either way.
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_13;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return i;
    }

    /**
     * 标题view
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The lookup needs rootView to be in place; findViewById gives null if the layout has no
        // view with this id.
        TextView textView = (TextView) this.rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return textView;
    }

    @Override
    public TextView getSourceView() {
        // This layout has no source view, so callers get null and must handle its absence.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return null;
    }

    @Override
    public TextView getActionView() {
        // No action view is provided; null is returned.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        // No icon view is provided; null is returned.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return null;
    }

    /**
     * 大图创意
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The large image creative lives in this container; getBannerView and initDefaultListener
        // both call this method, so each call repeats the lookup.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return viewGroup;
    }

    @Override
    public View getCloseView() {
        // Returning null means this style offers no close control.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return null;
    }

    @Override
    public ImageView getImageView2() {
        // No second image view is provided; null is returned.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return null;
    }

    @Override
    @NonNull
    public View getBannerView() {
        long startTime = System.currentTimeMillis();
        // The banner view is the container itself, so the banner and the image loader share one
        // view.
        ViewGroup bannerContainer = getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
        return bannerContainer;
    }

    @Override
    public void initDefaultListener() {
        long startTime = System.currentTimeMillis();
        // The loader is tied to the banner container, so this must run only after rootView holds
        // the inflated layout.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031112L) {
            String str = "";
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            printStream.println(sb.toString());
        }
    }

    /**
     * Context and parent group go straight to the base class; the rootView used above is inherited
     * from it.
     */
    public NewsBannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
