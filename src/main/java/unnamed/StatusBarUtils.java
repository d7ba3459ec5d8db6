/*
 * Adjusts an Activity's status bar and the views beneath it, choosing window APIs by SDK level:
 * Lollipop and above color the bar directly, KitKat makes it translucent and tints it with
 * SystemBarTintHelper, and earlier releases get no color change. The layout helpers push views
 * down by the height from getStatusBarHeight, which measures it once and keeps it in a static
 * field shared by every call. Most methods return quietly on a null Activity, and the margin,
 * height and padding helpers catch and print exceptions instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    /**
     * Height in pixels; 0 means not yet measured. Once positive it is never measured again, even
     * for another Activity.
     */
    private static int statusBarHeight = 0;

    /**
     * 设置状态栏颜色和黑色文字是否显示
     * @param darkFont 状态栏图标颜色是否为深色（黑色）
     * @param color 状态栏背景颜色 （>= 6.0）
     * @param backColor 状态栏背景颜色 （4.4 - 5.x）
     */
    public static void setStatusBarColorAndLightMode(Activity activity, boolean darkFont, int color, int backColor) {
        if(activity == null)
            return;

        Window w = activity.getWindow();
        int version = Build.VERSION.SDK_INT;
        if(version >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing translucency and drawing system bar backgrounds are both required for
            // setStatusBarColor to take effect; the layout flags let content extend under the bar,
            // so callers usually pair this with a padding or margin helper.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = w.getDecorView();
            // This replaces every existing visibility flag, including the light status bar bit,
            // which is why darkFont is applied afterwards; with darkFont false the icons end up
            // light.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if(version >= Build.VERSION_CODES.M) {
                w.setStatusBarColor(color);
                if(darkFont) {
                    setDarkStatusBarText(activity);
                }
            }else {
                // Before M the icons cannot be made dark, so backColor is used instead of color.
                w.setStatusBarColor(backColor);
            }
        }else if(version >= Build.VERSION_CODES.KITKAT){
            // KitKat has no setStatusBarColor; the bar turns translucent and SystemBarTintHelper
            // draws backColor behind it, with helper errors ignored.
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintHelper mTintHelper = new SystemBarTintHelper(activity);
                mTintHelper.setStatusBarTintEnabled(true);
                mTintHelper.setTintColor(backColor);
            }catch (Exception e) {
            }
        }
    }

    /**
     * Unlike setStatusBarColorAndLightMode, this leaves layout flags and icon color untouched.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if(activity == null)
            return;
        int version = Build.VERSION.SDK_INT;
        if(version >= Build.VERSION_CODES.KITKAT) {
            if(version >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            }else {
                try {
                    SystemBarTintHelper mTintHelper = new SystemBarTintHelper(activity);
                    mTintHelper.setStatusBarTintEnabled(true);
                    mTintHelper.setTintResource(color);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewMarginTop(Activity activity, View view) {
        if(activity == null)
            return;
        try {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            // A view whose params are not MarginLayoutParams throws ClassCastException here, which
            // is caught and printed.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setHeightWithStatusBar(Activity activity, View view, int addHeight) {
        if(activity == null)
            return;
        try {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: a 63 px status bar with addHeight 48 gives a 111 px view; the width is
            // unchanged.
            layoutParams.height = statusBarHeight + addHeight;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 增加状态栏高度，用一个View顶高状态栏，类似微信这种实现
     * @param topView   顶在状态栏下的View
     */
    public static void addStatusBarHeight(Activity activity, View topView) {
        setHeightWithStatusBar(activity, topView, 0);
    }
    
    /**
     * 布局直接增加一个状态栏padding，但是不改变view本身的高度，用View里面的元素顶到状态栏下面
     */
    public static void addTopPadding(Activity activity, View view) {
        if(activity == null)
            return;
        try {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            // Only the top padding is replaced while the other sides are copied, so repeated calls
            // do not accumulate.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static int getStatusBarHeight(Activity activity) {
        // A 0 result can come from a null Activity on the first call; the next call measures
        // again.
        if(statusBarHeight<=0) {
            cacheStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
    
    /**
     * 缓存状态栏高度，作为应用内的一个缓存常量
     */
    public static void cacheStatusBarHeight(Activity activity) {
        if(activity == null)
            return;
        if(statusBarHeight>0)
            return;

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top edge gives the bar height when the window sits below the bar; if
        // it is 0, a system dimension resource looked up by name is read instead.
        statusBarHeight = frame.top;

        if(statusBarHeight <= 0) {
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // If the lookup finds nothing, getIdentifier returns 0 and getDimensionPixelSize
            // throws Resources.NotFoundException to the caller.
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
    }

    public static void clearContentTopMargin(Activity activity) {
        if(activity == null)
            return;
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if(contentView instanceof ViewGroup) {
            ViewGroup contentLayout = (ViewGroup)contentView;
            View child = contentLayout.getChildAt(0);
            if(child != null) {
                // The first content child must use FrameLayout.LayoutParams, or this cast throws.
                FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams)child.getLayoutParams();
                if(layoutParam == null)
                    return;
                // Undoes setContentTopMargin: a 72 px margin with a 24 px bar becomes 48; a margin
                // smaller than the bar is left alone so it never goes negative.
                if(layoutParam.topMargin>=statusBarHeight) {
                    layoutParam.topMargin = (layoutParam.topMargin - statusBarHeight);
                    child.setLayoutParams(layoutParam);
                }
            }
        }
    }

    /**
     * 非沉浸导航栏情况下，设置contentTopMargin，而不是沉浸导航栏式的padding 或者顶在 status bar下面的线性布局
     * 设置 android.R.id.content 中的子布局的topMargin至状态栏高度
     */
    public static void setContentTopMargin(Activity activity) {
        if(activity == null)
            return;
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if(contentView instanceof ViewGroup) {
            ViewGroup contentLayout = (ViewGroup)contentView;
            View child = contentLayout.getChildAt(0);
            if(child != null) {
                FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams)child.getLayoutParams();
                // Overwrites the top margin rather than adding to it, so a second call changes
                // nothing.
                layoutParam.topMargin = statusBarHeight;
                child.setLayoutParams(layoutParam);
            }
        }
    }

    /**
     * 6.0以上手机可修改状态栏里面图标颜色（黑色、白色）
     */
    public static void setDarkStatusBarText(Activity activity) {
        if(activity == null)
            return;

        int version = Build.VERSION.SDK_INT;
        if(version >= Build.VERSION_CODES.M){
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            // Sets only the light status bar bit, which makes the icons dark, and keeps every
            // other visibility flag.
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(ui);
        }
    }

    /**
     * 6.0以上手机可修改状态栏里面图标颜色（黑色、白色）
     */
    public static void clearDarkStatusBarText(Activity activity) {
        if(activity == null)
            return;

        int version = Build.VERSION.SDK_INT;
        if(version >= Build.VERSION_CODES.M){
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            // Clears just that bit, so the icons turn light again.
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(ui);
        }
    }

    public static boolean isDarkStatusBarText(Activity activity) {
        if(activity == null)
            return false;

        boolean isDark = false;
        int version = Build.VERSION.SDK_INT;
        if(version >= Build.VERSION_CODES.M){
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            // Below M this stays false, since the flag is not read there.
            isDark = (ui & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return isDark;
    }

    public static void setTransparentStatusBar(Activity activity) {
        if(activity == null)
            return;

        int version = Build.VERSION.SDK_INT;
        // Lollipop and above get a fully transparent bar with the same layout flags as
        // setStatusBarColorAndLightMode; on KitKat only the tint is turned off.
        if(version >= Build.VERSION_CODES.KITKAT) {
            if(version >= Build.VERSION_CODES.LOLLIPOP) {
                Window w = activity.getWindow();
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = w.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.TRANSPARENT);
            }else {
                try {
                    SystemBarTintHelper mTintHelper = new SystemBarTintHelper(activity);
                    mTintHelper.setStatusBarTintEnabled(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
