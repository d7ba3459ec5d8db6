/*
 * Static helpers that hand status bar settings on to StatusBarUtils, plus one that sets
 * fitsSystemWindows on the activity's root layout view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 窗口处理工具类，处理沉浸式，状态栏颜色等.
 */
public class WindowUtils {

    /**
     * 设置状态栏是否悬浮
     *
     * @param floatingStatusBar true : 悬浮，false : 独占
     */
    public static void setStatusBarOverlay(Activity activity, boolean floatingStatusBar) {
        if (activity == null) return;
        // 亮色模式
        boolean lightMode = !floatingStatusBar;
        // With floatingStatusBar true, it passes light mode false and a last argument of 0;
        // otherwise it passes light mode true and 0x33000000.
        StatusBarUtils.setStatusBarColorAndLightMode(activity, lightMode, 0, lightMode ? 0x33000000 : 0);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) return;
        StatusBarUtils.setStatusBarColor2(activity, color);
    }

    /**
     * 内容不延伸至状态栏显示
     *
     * @param activity
     * @param isTrue   true则内容不延伸至状态栏显示
     */
    public static void setContentFitsSystemWindows(Activity activity, boolean isTrue) {
        // android.R.id.content is the frame that holds the view set by setContentView. Only its
        // first child is changed, and nothing happens when it has no child.
        View contentView = activity.findViewById(android.R.id.content);
        // 仅在 content 下存在子 view 时设置
        if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildAt(0) != null) {
            ((ViewGroup) contentView).getChildAt(0).setFitsSystemWindows(isTrue);
        }
    }
}
