/*
 * Binds an interaction-style ad layout to the AbstractBanner getters. The constructor starts an
 * endless spin on the light_bg view and a pulse on the action button. Each getter either looks up
 * one view in rootView by id or returns null where this layout has no such part. The button found
 * in the constructor is cached and reused by getButtonView. initDefaultListener connects the
 * countdown TextView to CountdownTextUpdater, which rewrites that text on each status change and
 * hides it once the status goes negative.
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

public class InteractionAdView extends AbstractBanner {
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup contentView) {
        super(context, contentView);
        // Missing views are tolerated: each animation starts only when its view exists under
        // rootView, and a missing one is skipped.
        View bgView = rootView.findViewById(R.id.light_bg);
        if (bgView != null) {
            // 设置自转动画
            RotateAnimation rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // One full 360° turn about the view's centre every 3000 ms, linear and repeating
            // without end, so the spin speed never changes.
            rotate.setDuration(3000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            bgView.startAnimation(rotate);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // 设置按钮缩放动画
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f,
                    0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // The button scales between 70% and 105% of its size about its centre. In REVERSE mode
            // each 200 ms leg alternates between growing and shrinking, so one full pulse takes
            // 400 ms.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * Returns the ad_des view as the action text, found anew on every call and null if the layout
     * lacks it.
     */
    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Looked up by id on each call, and null when the layout has no banner_container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * This layout has no sport view, so null is returned unconditionally.
     */
    @Override
    public TextView getSportView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the constant style 1 whatever the view's state.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the button cached by the constructor rather than finding it again, so it is the same
     * instance that carries the pulse animation.
     */
    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The updater wraps whatever getTextView returns at this moment, including null when
     * countdown_tv is absent.
     */
    @Override
    public void initDefaultListener() {
        long startTime = System.currentTimeMillis();
        setListener(new CountdownTextUpdater(getTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null because this layout has no separate description view.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * There is no icon view in this layout either, so this returns null.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A status listener that writes each status value into the wrapped TextView as text parsed
     * from HTML.
     */
    public static class CountdownTextUpdater extends WeakTextViewTarget {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onStatusChanged(int status) {
            long startTime = System.currentTimeMillis();
            TextView tv = getView();
            // getView can return null. In that case the text update is skipped, but the
            // negative-status check below still runs.
            if (tv != null) {
                CharSequence html = Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), status));
                tv.setText(html);
            }
            // A negative status hides the view only after its text has been set. For example,
            // status -1 is first formatted into the template and then the view is hidden.
            if(status < 0) {
                ViewUtils.hideView(tv);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031108L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
