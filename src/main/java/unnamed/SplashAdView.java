/*
 * Builds a splash ad view on top of NativeBannerAd. It fills the ad's views from one layout, adds
 * a blurred copy of the ad image as a background, and runs a three-second close countdown.
 * setNativeDate looks up the close views and builds the countdown animator. It then hands
 * rendering to the superclass and calls showAdLayout. That method posts startProgressAnimation so
 * it runs after layout. When the countdown ends it clicks the close button itself. cancelAnimation
 * has to run before teardown, or that automatic click can still fire.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * 开屏广告的布局
 */

public class SplashAdView extends NativeBannerAd {

    /**
     * This holds the blurred background image, shown only on screens taller than 16:9. It is
     * assigned in setNativeDate.
     */
    private ImageView backgroundImage;
    private CircleProgressView2 closeProgress;
    /**
     * The close button stays null until setNativeDate runs, so getCloseView returns null before
     * then.
     */
    private View closeButton;

    /**
     * The animator is null before setNativeDate and after cancelAnimation. Every user of it checks
     * for null first.
     */
    private ValueAnimator progressAnimator;

    public SplashAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @NonNull
    @Override
    public View getSplashAdLayout() {
        return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getActionView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getPlaceholderImage() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getSourceView() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public void initDefaultListener() {
        // The loader subclass lets the base class size the ad image first, then derives the
        // background from the same bitmap.
        BannerImageLoader bannerHolder = new BannerImageLoader(getBannerContainer()) {
            @Override
            public void adjustImageSize(Bitmap bm, ImageView imageView) {
                super.adjustImageSize(bm, imageView);
                // 设置背景图
                Bitmap blurBitmap = blurBitmap(imageView.getContext(), bm);
                // If blurring returns null, the background view is hidden instead of being left
                // empty.
                if (blurBitmap != null) {
                    SplashAdView.getBackgroundImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.getBackgroundImage(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    ViewUtils.hideView(SplashAdView.getBackgroundImage(SplashAdView.this));
                }
            }
        };
        bannerHolder.setImageStyle(1);
        setImageLoader(bannerHolder);
    }

    /**
     * It copies the input into a new ARGB_8888 bitmap of the same size and blurs it with radius 5
     * using RenderScript. It then paints a solid colour over the result. Any exception returns
     * null, including a null input, which fails at getWidth.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        RenderScript renderScript = null;
        try {
            Bitmap outBitmap = Bitmap.createBitmap(
                    bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            //Let's create an empty bitmap with the same size of the bitmap we want to blur
            // Instantiate a new Renderscript
            // Create an Intrinsic Blur Script using the Renderscript
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation inAlloc = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation outAlloc = Allocation.createFromBitmap(renderScript, outBitmap);
            // The U8_4 element means four 8-bit channels, which matches the ARGB_8888 output. An
            // input the allocation cannot accept throws and ends in the null return.
            ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            //Set the radius of the blur
            intrinsicBlur.setRadius(5.0f);
            //Perform the Renderscript
            intrinsicBlur.setInput(inAlloc);
            intrinsicBlur.forEach(outAlloc);
            //Copy the final bitmap created by the out Allocation to the outBitmap
            outAlloc.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            // A colour parsed from a decoded string fills the whole blurred image. If parseColor
            // rejects the string, it throws and the method returns null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // Destroying the RenderScript in finally releases its context on both the success path
            // and the failure path.
            if (renderScript != null) {
                renderScript.destroy();
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseView() {
        return closeButton;
    }

    @Override
    public void setNativeDate(NativeAdController2<?> adRenderer) {
        // These lookups must come first, because the animator listeners and getCloseView read the
        // three fields.
        closeProgress = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = closeProgress.getContext();
        int progressSize = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(progressSize);

        ViewGroup.LayoutParams closeButtonLayoutParams = closeButton.getLayoutParams();
        if (closeButtonLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The margin is half the stroke width, truncated to an int. For example, a 7 px stroke
            // gives a 3 px margin on each side.
            int progressOffset = (int) (progressSize / 2f);
            // 关闭按钮四周留出进度条一半宽度的边距
            ((ViewGroup.MarginLayoutParams) closeButtonLayoutParams).setMargins(
                    progressOffset, progressOffset,
                    progressOffset, progressOffset
            );
            closeButton.setLayoutParams(closeButtonLayoutParams);
        }

        // The animator's value runs from 0 to 1 and is passed straight to updateProcess as the
        // ring's fill fraction.
        progressAnimator = ValueAnimator.ofFloat(0, 1);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                SplashAdView.getCloseProgress(SplashAdView.this).updateProcess(value);
            }
        });

        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 倒计时结束后自动点击关闭按钮
                SplashAdView.getCloseButton(SplashAdView.this).performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The duration is 3000 ms, so the ring fills and the ad closes three seconds after the
        // animator starts.
        progressAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The superclass renders only after the close views are configured. The animator is
        // attached to the ring afterwards, and then the layout is shown.
        super.setNativeDate(adRenderer);
        closeProgress.setAnimator(progressAnimator);
        showAdLayout();
    }

    /**
     * These static accessors are how the anonymous listeners above reach the private fields.
     */
    public static View getCloseButton(SplashAdView splashAdView) {
        return splashAdView.closeButton;
    }

    public static ImageView getBackgroundImage(SplashAdView splashAdView) {
        return splashAdView.backgroundImage;
    }

    public static CircleProgressView2 getCloseProgress(SplashAdView splashAdView) {
        return splashAdView.closeProgress;
    }

    public void startProgressAnimation() {
        if (rootView != null) {
            // The ratio uses measured sizes, so it needs a completed layout pass. For example,
            // 2340×1080 gives 2.17, which is above 1.78, so the background is shown. 1920×1080
            // exactly equals 16/9, so it is hidden. A zero width with a non-zero height gives
            // Infinity and shows it; both zero gives NaN and hides it.
            float heightWidthScale = rootView.getMeasuredHeight() * 1.0f / rootView.getMeasuredWidth();
            if (heightWidthScale > (16 / 9f)) {
                ViewUtils.showView(backgroundImage);
            } else {
                ViewUtils.hideView(backgroundImage);
            }
        }
        // After cancelAnimation this is null, so a posted start that arrives late does nothing.
        if (progressAnimator != null) {
            progressAnimator.start();
        }
    }

    public void cancelAnimation() {
        if (progressAnimator != null) {
            // Listeners are removed before cancel because cancel also notifies onAnimationEnd.
            // Leaving them attached would trigger the automatic close click.
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    public void showAdLayout() {
        ViewGroup bannerContainer = getBannerContainer();
        // This is the same view that getSplashAdLayout returns.
        View adLayout = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        adLayout.setVisibility(View.VISIBLE);
        // 等待adLayout测量后执行下面逻辑
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                startProgressAnimation();
            }
        });
    }
}
