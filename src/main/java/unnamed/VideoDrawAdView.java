/*
 * Binds a video-draw native ad style to its layout by returning, from each override, a child of
 * rootView looked up by id: container, icon, title, description, ad tag and a dedicated click
 * view. The poster and media views return null. initDefaultListener wraps the container in a
 * BannerImageLoader configured with the style from getImageStyle. getSourceView both finds the
 * ad_btn button and styles it, giving it a gradient background and, when one is set, a text color.
 * setGradientColors and setTextColor only change fields, so their values show up the next time
 * getSourceView runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawAdView extends NativeBannerAd {
    /**
     * Default button gradient stored as ARGB ints. Both colors have alpha 0xFF, which sets the
     * sign bit, so they appear negative.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * The color string is parsed during field initialization, before the constructor body runs.
     * setTextColor can replace the result later.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup convert = rootView.findViewById(R.id.ad_view_container);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }
    @Override
    public void initDefaultListener() {
        long startTime = System.currentTimeMillis();
        BannerImageLoader holder;
        // The image style is set before setImageLoader, so the loader is already configured when
        // it is registered. Unlike the single-image news style, no corner radius is passed.
        holder = new BannerImageLoader(getBannerContainer());
        holder.setImageStyle(getImageStyle());//样式类型
        setImageLoader(holder);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        TextView convert = rootView.findViewById(R.id.ad_btn);
        // A linear GradientDrawable needs at least two colors. This check matches the rule
        // setGradientColors enforces, so a shorter array is never drawn.
        if (gradientColors != null && gradientColors.length > 1) {//渐变按钮

            // BL_TR runs the gradient from the bottom-left corner to the top-right corner. The
            // corner radius is DensityUtils.systemDpToPx applied to 22.0F.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            drawable.setCornerRadius(DensityUtils.systemDpToPx(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            // A new drawable is built on every call, so calling again with new colors replaces the
            // background.
            convert.setBackground(drawable);
        }
        // Zero means "no override", so fully transparent black can never be applied and the button
        // keeps the text color from its layout.
        if (textColor != 0) {
            convert.setTextColor(textColor);
        }
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }


    /**
     * An array of two or more colors is stored by reference, so the caller's later edits to it
     * show through. A single color is doubled, for example {c} becomes {c, c}, which gives a flat
     * fill. A null or empty array is ignored, and the previous colors stay.
     */
    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No check is made here; passing 0 turns off the text-color override in getSourceView.
     */
    public void setTextColor(int textColor) {
        long startTime = System.currentTimeMillis();
        this.textColor = textColor;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView convert = rootView.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The icon view is supplied as the image view, which the news style does not provide.
        ImageView convert = rootView.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView convert = rootView.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }

    /**
     * Always returns 2, which initDefaultListener passes to the loader. The ImageStyle annotation
     * limits the values this method may return.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    @Override
    public ImageView getPosterView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }



    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Uses a dedicated click_view instead of the button, so the tap area is decided by the
        // layout. Because the method is marked NonNull, the layout must contain this id.
        View clickView = rootView.findViewById(R.id.click_view);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // This style shows an ad-tag image, whereas the news style returns null for it.
        ImageView convert = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convert;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout, since all lookups go through
        // rootView.
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1715683031120L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

}
