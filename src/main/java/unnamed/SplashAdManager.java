/*
 * Keeps one splash ad and its view so they can shrink into a small floating "eye" window once the
 * splash ends. bindAd stores the ad softly and the splash view strongly, records the ad view's
 * size, and works out the eye size. attachToGroup then passes the stored view to animateIntoGroup.
 * That method moves the view into the given container and animates it down to a bottom corner.
 * When the animation ends, the view is rehosted inside a new eye-sized FrameLayout placed at the
 * target spot. All state lives in mutable fields of the lazily created singleton, so bindAd must
 * run before attachToGroup or nothing is shown.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告点睛管理
 */
public class SplashAdManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Margins are converted from dp with the application context, for example 16 dp becomes 48 px
     * at density 3. Alignment 1 means right-aligned and the animation lasts 300 ms. The eye size
     * stays 0 until bindAd runs.
     */
    private SplashAdManager() {
        Application appContext = AppCore.getApplication();
        marginStart = ViewUtils.dpToPx(appContext, 16.0F);
        marginBottom = ViewUtils.dpToPx(appContext, 100.0F);
        alignment = 1;
        animDuration = 300;
    }

    /**
     * Volatile so that the unlocked first null check in getInstance sees a fully constructed
     * object.
     */
    private volatile static SplashAdManager instance;

    /**
     * Uses double-checked locking, so the lock is taken only while no instance exists yet. If
     * construction throws, the error is rethrown and instance stays null, so the next call tries
     * again.
     */
    public static SplashAdManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                try {
                    if (instance == null) {
                        instance = new SplashAdManager();
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1715683030446L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        SplashAdManager current = instance;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_SHOWING = 1;

    /**
     * 开屏广告软引用
     */
    private SoftReference<CSJSplashAd> adRef;
    /**
     * 开屏广告view
     */
    private View splashView;
    /**
     * 广告view在屏幕中的坐标
     */
    private int[] location = new int[2];
    /**
     * 当前开屏广告是否显示
     */
    private boolean visible = false;

    /**
     * 水平边距
     */
    private int marginStart;
    /**
     * 距离底部边距
     */
    private int marginBottom;
    /**
     * 广告View的宽度
     */
    private int adViewWidth;
    /**
     * 广告View的高度
     */
    private int adViewHeight;

    /**
     * 广告最小化显示的宽度
     */
    private int eyeWidth;
    /**
     * 广告最小化显示的高度
     */
    private int eyeHeight;

    /**
     * 对齐样式，0:左对齐，1:右对齐
     */
    private int alignment;
    /**
     * 动画持续时间(ms)
     */
    private int animDuration;

    /**
     * 更新眼睛的大小
     */
    private void updateEyeSize(Context context) {
        long startTime = System.currentTimeMillis();
        int appHeight = ViewUtils.getAppHeight(context);
        int screenWidth = ViewUtils.getScreenWidth(context);
        // The smaller of app height and screen width is used, so the fallback eye size is the same
        // in portrait and landscape.
        int baseSize = Math.min(appHeight, screenWidth);
        // The ad's own dp size is used only while the soft reference still holds the ad and the
        // SDK returns an array; index 0 is width and index 1 is height.
        if (adRef != null && adRef.get() != null && adRef.get().getSplashClickEyeSizeToDp() != null) {
            eyeWidth = ViewUtils.dpToPx(context, adRef.get().getSplashClickEyeSizeToDp()[0]);
            eyeHeight = ViewUtils.dpToPx(context, adRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            //默认宽高比是16:9
            eyeWidth = Math.round(baseSize * 0.3f);
            // Fallback: width is 30% of baseSize and height is width × 16 / 9, giving a portrait
            // box. For example, baseSize 1080 gives width 324 and height 5184 / 9 = 576.
            eyeHeight = Math.round(eyeWidth * 16 / 9.0f);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置开屏广告是否显示
     */
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        // Only stores the flag; inside this class it is read back only by isVisible.
        this.visible = visible;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the ad and view but keeps the margins, sizes and eye size. attachToGroup then returns
     * null until bindAd runs again.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();
        adRef = null;
        splashView = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onEyeStart receives animDuration when the shrink animation starts; onEyeEnd is called only
     * after the view has been rehosted and positioned.
     */
    public interface ClickEyeCallback {
        /**
         * 点睛开始
         *
         * @param duration 点睛动画时间
         */
        void onEyeStart(int duration);

        /**
         * 点睛结束
         */
        void onEyeEnd();
    }

    /**
     * 将悬浮广告添加到容器中
     */
    public ViewGroup attachToGroup(ViewGroup parentLayout, ClickEyeCallback listener) {
        long startTime = System.currentTimeMillis();
        if (parentLayout == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030446L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // splashView is null before the first bindAd or after reset, and nothing is attached in
        // that case.
        if (splashView == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030446L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ViewGroup viewGroup = animateIntoGroup(splashView, parentLayout, listener);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * 将广告视图加入到容器中，并开始播放悬浮广告
     *
     * @param needAnimView 带动画的view
     * @param floatRoot    悬浮广告的父容器
     * @param listener     回调监听
     */
    public ViewGroup animateIntoGroup(View needAnimView, ViewGroup floatRoot, ClickEyeCallback listener) {
        long startTime = System.currentTimeMillis();
        // With either argument null, nothing is moved and no animation starts.
        if (needAnimView == null || floatRoot == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030446L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The view's screen position before it is moved; onAnimationEnd uses it to convert the
        // target point into the final translation.
        int[] vXY = new int[2];
        //获取透明图在屏幕上的坐标
        needAnimView.getLocationOnScreen(vXY);

        Context context = floatRoot.getContext();
        //获取透明图的宽高
        int vW = needAnimView.getWidth();
        int vH = needAnimView.getHeight();

        //获取透明图需要放入的容器的宽高
        int rootW = floatRoot.getWidth();
        int rootH = floatRoot.getHeight();
        // A container that has not been laid out yet reports 0, so the ad view size recorded by
        // bindAd is used instead.
        if (rootW == 0) {
            rootW = adViewWidth;
        }
        if (rootH == 0) {
            rootH = adViewHeight;
        }

        //从(vW, vH)缩小到(eyeWidth, eyeHeight)
        float toScaleX = 1.0f * eyeWidth / vW;
        // Scale is eye size over the view's current size, for example 324 / 1080 = 0.3
        // horizontally.
        float toScaleY = 1.0f * eyeHeight / vH;
        float toX;
        //从左侧边位起始点
        if (alignment == 0) {
            toX = marginStart;
        } else {
            //从右侧边为起始点
            toX = rootW - marginStart - eyeWidth;
        }
        // Bottom placement, for example rootH 2340, marginBottom 300 and eyeHeight 576 give toY =
        // 1464.
        float toY = rootH - marginBottom - eyeHeight;

        //1.将透明图加入根容器中，或者移动透明图到根容器中，注意需要变换透明图的宽高。
        ViewUtils.removeFromParent(needAnimView);
        // The view is detached first because Android's addView rejects a child that already has a
        // parent. It is re-added at its original size so the animation shrinks it from full size.
        floatRoot.addView(needAnimView, new FrameLayout.LayoutParams(vW, vH));

        //2.做透明图动画，缩小到最终大小
        final FrameLayout floatLayout = new FrameLayout(context);
        // A top-left pivot makes the scaled view's corner follow the x/y target exactly, so
        // toX/toY mark the eye's top-left corner.
        needAnimView.setPivotX(0);
        needAnimView.setPivotY(0);
        ViewPropertyAnimator animator = needAnimView.animate().scaleX(toScaleX).scaleY(toScaleY).x(toX).y(toY);
        // With tension 0 the overshoot interpolator does not overshoot and only decelerates into
        // the end position.
        animator.setInterpolator(new OvershootInterpolator(0));
        animator.setDuration(animDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715683030445L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715683030445L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onEyeStart(getAnimDuration(SplashAdManager.this));
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715683030445L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                //当缩放动画结束时，将透明图复位，并重新child中添加到floatLayout。
                ViewUtils.removeFromParent(needAnimView);
                // Scale and position are reset so the view fills floatLayout at its natural scale;
                // from here on the eye size comes from floatLayout's layout params.
                needAnimView.setScaleX(1);
                needAnimView.setScaleY(1);
                needAnimView.setX(0);
                needAnimView.setY(0);

                int[] destXY = new int[2];
                floatRoot.getLocationOnScreen(destXY);

                // Translation equals the target minus the container's screen offset plus the
                // view's starting screen offset. With both offsets 0 and toX 708, destX is 708.
                float destX = toX - destXY[0] + vXY[0];
                float destY = toY - destXY[1] + vXY[1];
                // -1 is MATCH_PARENT, so the view fills the eye-sized layout.
                floatLayout.addView(needAnimView, -1, -1);
                //点睛后定位
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getEyeWidth(SplashAdManager.this),
                        getEyeHeight(SplashAdManager.this));
                // floatLayout gets its parent only here, when the animation ends.
                floatRoot.addView(floatLayout, layoutParams);
                floatLayout.setTranslationX(destX);
                floatLayout.setTranslationY(destY);

                if (listener != null) {
                    listener.onEyeEnd();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715683030445L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned layout is still empty and detached at this point; it gains the view and a
        // parent only in onAnimationEnd.
        return floatLayout;
    }

    /**
     * 获取开屏广告对象
     */
    public CSJSplashAd getSplashAd() {
        long startTime = System.currentTimeMillis();
        // The soft reference can be cleared by the garbage collector, so this may be null even
        // after bindAd.
        CSJSplashAd ad = adRef != null ? adRef.get() : null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * 获取是否显示悬浮广告
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean visible = this.visible;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    /**
     * splashAdView supplies the fallback container size for animateIntoGroup; it reads 0 if not
     * yet laid out. The ad reference is set before updateEyeSize so the SDK-provided eye size can
     * be used.
     */
    public void bindAd(CSJSplashAd ad, View splashView, View splashAdView) {
        long startTime = System.currentTimeMillis();
        this.adRef = new SoftReference<>(ad);
        this.splashView = splashView;
        splashView.getLocationOnScreen(location);
        adViewWidth = splashAdView.getWidth();
        adViewHeight = splashAdView.getHeight();
        updateEyeSize(AppCore.getApplication());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors read the eye size from the given instance. The animation listener
     * uses them to size floatLayout.
     */
    public static int getEyeWidth(SplashAdManager instance) {
        long startTime = System.currentTimeMillis();
        int temp = instance.eyeWidth;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static int getEyeHeight(SplashAdManager instance) {
        long startTime = System.currentTimeMillis();
        int temp = instance.eyeHeight;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Gives the duration passed to onEyeStart, which matches the duration set on the animator.
     */
    public static int getAnimDuration(SplashAdManager instance) {
        long startTime = System.currentTimeMillis();
        int temp = instance.animDuration;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030446L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
