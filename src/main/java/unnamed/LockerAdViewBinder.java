/*
 * Binds the views of a locker-style native ad layout: each getter finds one child of rootView by
 * id, and initDefaultListener installs a banner image loader on the banner container. rootView
 * must be set before any getter or initDefaultListener runs, because each one dereferences it. No
 * media view is offered: getMediaView always returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerAdViewBinder extends BaseNativeAdView {
    
    public LockerAdViewBinder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The action role is filled by the view with id des.
     */
    @Override
    public TextView getActionView() {
        long j = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.des);
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Builds the image loader around the banner container, so rootView must already hold the
     * layout for the lookup to find it.
     */
    @Override
    public void initDefaultListener() {
        long j = System.currentTimeMillis();
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    /**
     * Each id looked up by the getters in this class is expected to exist in this layout.
     */
    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_locker2;
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * The description role is filled by the view with id title.
     */
    @Override
    public TextView getDescriptionView() {
        long j = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The source role is filled by the view with id btn.
     */
    @Override
    public TextView getSourceView() {
        long j = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Returns the same btn view as getSourceView, so the source text and this second action view
     * are one view.
     */
    @NonNull
    @Override
    public View getActionView2() {
        long j = System.currentTimeMillis();
        TextView view = getSourceView();
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long j = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Returns null, so this binder supplies no media view.
     */
    @Override
    public ImageView getMediaView() {
        long j = System.currentTimeMillis();
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returned as a plain View without a cast, so any view type with the close_btn id works.
     */
    @Override
    public View getCloseButton() {
        long j = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683031118L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }
}
