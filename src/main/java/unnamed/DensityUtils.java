/*
 * Converts between pixels and dp with the system display density: static methods read it on every
 * call, while each instance caches it once at construction.
 */
package unnamed;

import android.content.res.Resources;

/**
 * dp/px 等像素密度转换工具类
 */
public class DensityUtils {

    /**
     * 当前屏幕的像素密度
     */
    public float density;

    public DensityUtils() {
        // 获取当前屏幕的像素密度
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 像素转 dp
     */
    public static float systemPxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 将dp转换为像素值，四舍五入，结果去掉小数位
     */
    public static int systemDpToPx(float dp) {
        // Adding 0.5 before truncation rounds non-negative results, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public float pxToDp(int px) {
        return px / density;
    }

    public int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

}
