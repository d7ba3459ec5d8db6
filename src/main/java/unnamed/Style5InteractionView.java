/*
 * Ad view for style 5 built on AbstractBanner: the superclass supplies rootView, and the overrides
 * here point it at views in the layout yg_sdk_interction_style_5. The constructor starts an
 * endless rotation on the light background and an endless pulse on the ad button, and skips either
 * one if its view is absent. initTitleView attaches a CountdownText to the countdown TextView.
 * setNativeDate writes the brand onto the button after the superclass has handled the data. The
 * button serves as both source view and click target, while the description and logo views are
 * reported as null.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 描述：样式5的插屏类
 */
public class Style5InteractionView extends AbstractBanner {

    /**
     * Writes each countdown value into the TextView it was built with; the null check covers
     * getView returning no view, in which case the text update is skipped.
     */
    public static class CountdownText extends WeakTextViewTarget {
        public CountdownText(TextView textView) {
            super(textView);
        }

        @Override
        public void onStatusChanged(int time) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                textView.setText(Html.fromHtml(String.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), time
                        )
                ));
            }
            // A negative time still formats the text first and then hides the view, so the
            // countdown disappears once it passes zero.
            if (time < 0) {
                ViewUtils.hideView(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031108L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private TextView adButton;

    /**
     * rootView is read right after super, so the superclass constructor must already have set it
     * before these lookups.
     */
    public Style5InteractionView(Context context, ViewGroup adViewWrappedAsAd) {
        super(context, adViewWrappedAsAd);
        //添加光环效果
        View bg = this.rootView.findViewById(R.id.light_bg);
        if (bg != null) {
            // Pivots at the view centre (0.5 of its own width and height) and turns 360 degrees
            // every 3000 ms. A repeat count of -1 is Animation.INFINITE, so the rotation never
            // stops on its own.
            RotateAnimation lightAnim = new RotateAnimation(0, 360f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            lightAnim.setDuration(3000L);
            lightAnim.setRepeatCount(-1);
            lightAnim.setInterpolator(new LinearInterpolator());
            bg.startAnimation(lightAnim);
        }
        adButton = this.rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% around the centre. REVERSE with 200 ms per pass makes one
            // grow-and-shrink cycle take 400 ms, repeated forever.
            Animation buttonAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            buttonAnim.setRepeatMode(Animation.REVERSE);
            buttonAnim.setRepeatCount(-1);
            buttonAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            buttonAnim.setDuration(200);
            adButton.setAnimation(buttonAnim);
            buttonAnim.start();
        }
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Returns the same adButton as getClickTarget, so the element that shows the brand text is
     * also the clickable one.
     */
    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public @NonNull
    View getClickTarget() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getNativeTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = this.rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * Hands setListener a CountdownText bound to countdown_tv, whose onStatusChanged turns each
     * time value into the countdown text.
     */
    @Override
    public void initTitleView() {
        long startTime = System.currentTimeMillis();
        setListener(new CountdownText(getTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This layout has no description view; callers receive null.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout has no logo view either; null is returned.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * super.setNativeDate runs first. The brand then goes onto adButton only if the button exists
     * and the brand is longer than 2 characters; a brand of 2 or fewer characters leaves the
     * button text untouched.
     */
    @Override
    public void setNativeDate(NativeAdController2<?> native2Response) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(native2Response);
        String brand = native2Response.getBrand();
        if (adButton != null && brand != null && brand.length() > 2) {
            // getBrand is read again here, and the decoded pattern and replacement pair is applied
            // to every match before the trailing check.
            brand = native2Response.getBrand().replaceAll(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Drops one trailing newline left after the replacement. For "Shop\n", lastIndexOf
            // gives 4 and length - 1 is 4, so the text becomes "Shop".
            if (brand.lastIndexOf("\n") == brand.length() - 1) {
                brand = brand.substring(0, brand.length() - 1);
            }
            adButton.setText(brand);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
