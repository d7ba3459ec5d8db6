/*
 * Easing curve for Android animations: the input, scaled by 8, follows an accelerating exponential
 * below 1 and a decelerating one above, and is then rescaled so an input of 1 maps to about 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {

    private static final float viscousScale = 8.0f;
    /**
     * viscousFluid(1) takes the decelerate branch at scaled value 8 and gives about 0.9994, so
     * this factor is about 1.0006.
     */
    private static final float normalizer = 1.0f / viscousFluid(1.0f);
    private static final float offset = 1.0f - normalizer * viscousFluid(1.0f);

    private static float viscousFluid(float x) {
        float scaledValue = x * viscousScale;
        // Both branches give exp(-1) at scaled value 1, so the curve is continuous where they
        // meet.
        if (scaledValue < 1.0f) {
            return scaledValue - (1.0f - (float) Math.exp(-scaledValue)); // accelerate
        } else {
            float start = 0.36787945f; // 1/e == exp(-1)
            return (1.0f - (float) Math.exp(1.0f - scaledValue)) * 0.63212055f + start; // decelerate
        }
    }

    @Override
    public float getInterpolation(float x) {
        // 应用归一化，确保输出值在0-1的范围
        float interpolatedValue = normalizer * viscousFluid(x);

        // Input 0 gives exactly 0 and skips the offset, so the curve starts at 0.
        if (interpolatedValue > 0) {
            // 这个偏移量是基于输入值1的插值结果计算出来的
            interpolatedValue += offset;
        }

        return interpolatedValue;
    }
}
