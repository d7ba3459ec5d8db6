/*
 * Binds one banner-style native ad layout to the slots its base class asks for. Each getter either
 * looks up a child of rootView by id or returns null for a slot this style lacks. The constructor
 * styles the marquee view from the index argument and hides it, and setAdVisible shows it again
 * after the base handling runs. initDefaultListener hands the image loader the same fl_ad_img
 * container that getBannerContainer returns.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class BannerAdView extends BaseNativeAdView {

    /**
     * Held as a plain View and cast to AdMarqueeView wherever styling is applied; it is null when
     * the layout has no adMarqueeView child, and the constructor then skips all styling.
     */
    private final View adMarqueeView;

    /**
     * index picks the marquee colours: 2 gives a two-entry single colour array, 3 gives two
     * three-colour arrays, and any other value keeps only what setAdMarqueeViewStyle applies.
     */
    public BannerAdView(Context context, ViewGroup container, int index) {
        super(context, container);
        // rootView is read right after super returns, so the base constructor must have set it up
        // before this lookup.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(index);
            if (index == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{ 0xffffcc00, 0xffffcc00 });
            } else if (index == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(
                        new int[]{0xffff639f, 0xfff74dff, 0xff9471fd},
                        new int[]{0xffa4f4ab, 0xfff3ff32, 0xffffa85f});
            }
            // The marquee starts hidden; setAdVisible is what shows it again.
            ViewUtils.hideView(adMarqueeView);
        }
    }

    @Override
    public TextView getActionView() {
        long j = System.currentTimeMillis();
        // The action slot is filled by the title text view, not the button; the button id goes to
        // getSourceView and getClickView instead.
        TextView tvAdTitle = rootView.findViewById(R.id.tv_ad_title);
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return tvAdTitle;
    }

    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();
        // This style has no main image view, so callers always receive null.
        ImageView object = null;
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return object ;
    }

    @Override
    public void initDefaultListener() {
        long j = System.currentTimeMillis();
        // The container is looked up again here; if fl_ad_img is missing, the loader is built with
        // null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        // findViewById returns null when no child of rootView carries this id.
        ViewGroup flAdImg = rootView.findViewById(R.id.fl_ad_img);
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return flAdImg;
    }

    @Override
    public TextView getSourceView() {
        long j = System.currentTimeMillis();
        // This is the same view getClickView returns, so the source text and the click target are
        // one button.
        TextView tvAdBtn = rootView.findViewById(R.id.tv_ad_btn);
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return tvAdBtn;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long j = System.currentTimeMillis();
        // Marked nullable because findViewById yields null when fl_shake_group is absent from the
        // layout.
        ViewGroup flShakeGroup = rootView.findViewById(R.id.fl_shake_group);
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return flShakeGroup;
    }

    @Override
    public void setAdVisible(boolean z) {
        long j = System.currentTimeMillis();
        // The base handling runs first, then the marquee hidden in the constructor is shown,
        // whatever value z has.
        super.setAdVisible(z);
        ViewUtils.showView(adMarqueeView);
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long j = System.currentTimeMillis();
        // The click target is the tv_ad_btn view, the same one getSourceView gives.
        View tvAdBtn = rootView.findViewById(R.id.tv_ad_btn);
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return tvAdBtn;
    }

    @Override
    public ImageView getTagView() {
        long j = System.currentTimeMillis();
        ImageView ivTag = rootView.findViewById(R.id.iv_tag);
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return ivTag;
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        // Every id lookup in this class is resolved against this layout, so ids must exist in it
        // or the getters return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_11;
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return layoutId;
    }


    @Override
    public TextView getDescriptionView() {
        long j = System.currentTimeMillis();
        // There is no description view in this style; each call returns null.
        TextView textView = null;
        long result = System.currentTimeMillis() - j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return textView;
    }


    @Override
    public View getCloseButton() {
        long j = System.currentTimeMillis();
        // close_btn lookup; the result is null if the layout has no such child.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long result = System.currentTimeMillis() -j;
        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                    )
            );
        }
        return closeBtn;
    }



    @Override
    public ImageView getCoverView() {
        long j = System.currentTimeMillis();

        // There is no cover view in this style, so callers get null.
        ImageView imageView = null;
        long result = System.currentTimeMillis() - j;

        if (result > 1715683031111L) {
            System.out.println(result +
                    StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}));
        }
        return imageView;
    }
}
