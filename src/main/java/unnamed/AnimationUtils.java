/*
 * Static helpers for view animations. The enter, exit, slide and splash factories return
 * AnimationSets, and callers start them on a view themselves. animateHeight, animateRotateScale
 * and shake start their animations immediately on the view they are given.
 * makeSceneTransitionOptions builds an options Bundle for a shared-element activity transition.
 * The constructor throws, so every member is used statically, and animateRotateScale reuses the
 * shared interpolator fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4.0 overshoots harder than the default of 2.0. Both scale animators in
     * animateRotateScale share this instance.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);

    /**
     * Always throws, so the class is never instantiated.
     */
    public AnimationUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Fades in over 100 ms while scaling from 80% to 100% over 150 ms. The bounce interpolator is
     * set on the set, not on either child.
     */
    public static AnimationSet createEnterAnimation(Context context) {
        AnimationSet ani = new AnimationSet(context, null);
        AlphaAnimation alphaAni = new AlphaAnimation(0.0f, 1.0f);
        //从最小到最大显示
        ScaleAnimation scaleAni = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        alphaAni.setDuration(100);//执行的周期
        scaleAni.setDuration(150);

        ani.addAnimation(alphaAni);
        ani.addAnimation(scaleAni);
        ani.setInterpolator(new BounceInterpolator());

        return ani;
    }

    /**
     * Starts one full view height below its place (Y delta 1.0 relative to self) and slides to 0
     * over 250 ms. X stays fixed.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet ani = new AnimationSet(context, null);
        TranslateAnimation translateAni = new TranslateAnimation(
                ScaleAnimation.RELATIVE_TO_SELF, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f);
        translateAni.setDuration(250);
        ani.addAnimation(translateAni);
        return ani;
    }

    /**
     * Mirrors createEnterAnimation: fades out over 100 ms while shrinking from 100% to 80% about
     * the center, using a default-tension overshoot.
     */
    public static AnimationSet createExitAnimation(Context context) {
        AnimationSet ani = new AnimationSet(context, null);
        AlphaAnimation alphaAni = new AlphaAnimation(1.0f, 0.0f);
        //从最大到最小消失
        ScaleAnimation scaleAni = new ScaleAnimation( 1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        alphaAni.setDuration(100);//执行的周期
        scaleAni.setDuration(150);

        ani.addAnimation(alphaAni);
        ani.addAnimation(scaleAni);
        ani.setInterpolator(new OvershootInterpolator());

        return ani;
    }

    /**
     * Only the scale animation is added to the set. It grows from 50% to 100% about the center and
     * bounces on its own interpolator.
     */
    public static AnimationSet createSplashAnimation(Context context) {
        AnimationSet ani = new AnimationSet(context, null);
        AlphaAnimation alphaAni = new AlphaAnimation(0.0f, 1.0f);
        //从最小到最大显示
        ScaleAnimation scaleAni = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        // 3 * 1000 gives 3000 ms. fillAfter keeps the full-size scale once the animation ends.
        scaleAni.setDuration(3 * 1000);//执行的周期
        scaleAni.setFillAfter(true);

        scaleAni.setFillBefore(false);

        scaleAni.setInterpolator(new BounceInterpolator());

        ani.addAnimation(scaleAni);


        return ani;
    }

    /**
     * 给View对象添加高度变换动画。
     * @param to 缩放到多大
     * @param mills 动画持续时间
     */
    public static void animateHeight(final View view, final int to, long mills,
                                     Animator.AnimatorListener listener) {
        // from is read once, when the call is made. Each frame maps the animator's 1..100 value to
        // a fraction between from and to. Example: from 200 to 400 at value 50 gives fraction 0.5,
        // so the height is 300. The first frame, at 0.01, gives 202.
        final int from = view.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        float fraction = (Integer) animator.getAnimatedValue() / 100f;
                        IntEvaluator mEvaluator = new IntEvaluator();
                        // Overwrites the layout height directly, so requestLayout is needed for
                        // the new height to show.
                        view.getLayoutParams().height = mEvaluator.evaluate(fraction, from, to);
                        view.requestLayout();

                    }
                });
        if (listener != null) {
            valueAnimator.addListener(listener);

        }

        valueAnimator.setDuration(mills).start();
    }


    public static AnimationSet createSlideDownAnimation(Context context) {
        AnimationSet ani = new AnimationSet(context, null);
        TranslateAnimation translateAni = new TranslateAnimation(
                ScaleAnimation.RELATIVE_TO_SELF, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 1.0f);
        translateAni.setDuration(250);
        ani.addAnimation(translateAni);
        return ani;
    }

    /**
     * A null view leaves the pairs empty, which yields a scene-transition bundle with no shared
     * elements.
     */
    public static Bundle makeSceneTransitionOptions(Activity activity, View view, String name) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (view != null) {
            pairs.add(Pair.create(view, name));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    /**
     * A 0→360 animation runs for 250 ms with acceleration. After it, two 0.2→1.0 animations run
     * together for 250 ms with the overshoot interpolator, about 500 ms in total. Only the second
     * of these carries the listener, so its callbacks follow that animator.
     */
    public static void animateRotateScale(TextView view, AnimatorListenerAdapter listener) {
        AnimatorSet mRotateScaleSet = new AnimatorSet();
        ObjectAnimator rot = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], new byte[0]), 0f, 360f);
        rot.setDuration(250).setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], new byte[0]), 0.2f, 1.0f);
        scaleAnimator.setDuration(250).setInterpolator(overshootInterpolator);

        ObjectAnimator listenedScaleAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], new byte[0]), 0.2f, 1.0f);
        listenedScaleAnimator.setDuration(250).setInterpolator(overshootInterpolator);
        listenedScaleAnimator.addListener(listener);

        // Both scale animators start together once rot has finished.
        mRotateScaleSet.play(scaleAnimator).with(listenedScaleAnimator).after(rot);
        mRotateScaleSet.start();
    }

    /**
     * Moves 5 px left and back, with deltas in pixels. Three repeats in REVERSE mode give four 100
     * ms passes, about 400 ms, and the view ends at its starting offset.
     */
    public static void shake(View view) {
        TranslateAnimation tran = new TranslateAnimation(0, -5, 0, 0);
        tran.setInterpolator(new OvershootInterpolator());
        tran.setDuration(100);
        tran.setRepeatCount(3);
        tran.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(tran);
    }
}
