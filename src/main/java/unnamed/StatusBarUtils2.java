/*
 * Status bar helpers that measure the bar height and style the bar across Android API levels.
 * getStatusBarHeightPx tries a reflective resource id, then a named system dimension, then a 36 dp
 * default, and caches the first positive result in a static field for later calls. The styling
 * methods branch on SDK level. API 21+ lays content behind a colored or transparent bar, API 19-20
 * uses the translucent flag (with a tint helper for color), and older versions get fullscreen or
 * no change.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {

    // 默认高度常量（单位：dp）

    private static final int defaultHeightDp = 36;
    /**
     * Static cache shared by every caller. It is 0 until first resolved and reused once positive,
     * so a later Resources object with a different configuration still gets the first value.
     */
    private static int cachedStatusBarHeight;

    /**
     * 获取状态栏高度（单位：像素），KITKAT 以下返回 0
     * <p>
     * 本方法调用了 {@link #getStatusBarHeightPx(Resources)}
     *
     * @return 状态栏高度（单位：像素）
     */
    public static int getStatusBarHeight(Resources resources) {
        final long startTime = System.currentTimeMillis();
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = getStatusBarHeightPx(resources);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Last-resort height: the 36 dp default converted by DensityUtils.systemDpToPx. It is used for
     * null resources and when both lookups fail.
     */
    private static int getDefaultHeightPx() {
        final long startTime = System.currentTimeMillis();
        final int px = DensityUtils.systemDpToPx(defaultHeightDp);

        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * From API 19, sizes a placeholder view to the status bar height. A view with no layout params
     * yet is left untouched, and below API 19 nothing changes.
     */
    public static void setViewStatusBarHeight(Context context, View statusBarHeightView) {
        final long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = statusBarHeightView.getLayoutParams();
            int statusBarHeight = getStatusBarHeightPx(context.getResources());
            if (null != layoutParams) {
                layoutParams.height = statusBarHeight;
                statusBarHeightView.setLayoutParams(layoutParams);
            }
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getIdentifier returns 0 when the named dimension is missing. In that case this returns -1,
     * so the caller's <=0 check falls through to the default.
     */
    private static int readStatusBarHeightRes(Resources resources) {
        final long startTime = System.currentTimeMillis();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int height;
        if (resourceId > 0) {
            // 通过系统资源获取状态栏高度
            height = resources.getDimensionPixelSize(resourceId);
        } else {
            height = -1;
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Maps a background choice onto setStatusBarColorFull; a null activity is ignored.
     */
    public static void setStatusBarColorMode(Activity activity, boolean whiteBg) {
        final long startTime = System.currentTimeMillis();
        if (activity == null) {
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1715683031432L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final boolean needWhiteIcons = !whiteBg;
        // Both branches give 0, so the API 23+ color is always fully transparent and only the
        // compat color varies with whiteBg. 0x33000000 is black at alpha 0x33, which is 51 of 255,
        // about 20% opacity.
        final int iconColorFlag = needWhiteIcons ? 0x00000000 : 0x00000000;
        final int translucentColor = needWhiteIcons ? 0x33000000 : 0x00000000; // 半透明黑色叠加

        setStatusBarColorFull(
                activity,
                needWhiteIcons,      // 控制图标颜色
                iconColorFlag,        // API23+ 的颜色参数
                translucentColor      // 低版本的兼容颜色
        );
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null resources give the default without touching the cache. Otherwise each stage runs only
     * while the cached value is 0 or below: reflection, then the named resource, then the default.
     * Example: reflection throws and the resource lookup returns -1, so the default is cached and
     * later calls return it without retrying the lookups.
     */
    public static int getStatusBarHeightPx(Resources resources) {
        final long startTime = System.currentTimeMillis();
        if (resources == null) {
            int result = getDefaultHeightPx();
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715683031432L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 缓存校验
        if (cachedStatusBarHeight <= 0) {
            // 反射获取
            try {
                // Loads a class by a StringDecoder name, instantiates it, and reads a field by a
                // StringDecoder name. The field value's string form is parsed as a resource id.
                // Any exception is printed and leaves the cache at its previous value.
                final Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final Object object = clazz.newInstance();
                final String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
                final Object id = clazz.getField(fieldName).get(object);
                cachedStatusBarHeight = resources.getDimensionPixelSize(Integer.parseInt(id.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 系统资源获取
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = readStatusBarHeightRes(resources);
        }

        // 默认值保障
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultHeightPx();
        }
        int result = cachedStatusBarHeight;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The API 21 path overwrites the whole system UI visibility with LAYOUT_STABLE and
     * LAYOUT_FULLSCREEN, so earlier flags, such as a light-status-bar flag, are cleared.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // 边界校验
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // 适配不同版本系统
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 清除旧标志（兼容性处理）
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // 设置系统UI可见性
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // 启用绘制系统栏背景
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // 设置透明背景
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // KITKAT 基础透明实现
                    window.addFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ORs the light-status-bar flag into the existing visibility so other flags survive. Below API
     * 23 the call does nothing.
     */
    public static void setLightStatusBarIcons(Activity activity) {
        final long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Below API 19 there is no translucent status flag, so the window goes fullscreen instead;
     * from API 19 the translucent flag is set. Both calls use the flag as its own mask, so no
     * other window flags change.
     */
    public static void setTransparentStatusFlags(Window window) {
        final long startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏颜色（支持动态图标颜色）
     *
     * @param activity       目标Activity
     * @param needWhiteIcons API 23+ 时是否启用浅色状态栏（深色图标）
     * @param apiColor23     API 23+ 的状态栏背景色
     * @param compatColor    低版本的兼容颜色（带透明度的纯色）
     */
    public static void setStatusBarColorFull(
            @NonNull Activity activity,
            boolean needWhiteIcons,
            int apiColor23,
            int compatColor) {

        final long startTime = System.currentTimeMillis();
        final Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 通用配置 (5.0+)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces every visibility flag, which is why setLightStatusBarIcons is called
            // afterwards. It ORs its flag onto these, whereas calling it first would have its flag
            // wiped here.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0+
                window.setStatusBarColor(apiColor23); // 使用传入的背景色
                if (needWhiteIcons) {
                    setLightStatusBarIcons(activity);
                }
            } else { // 5.0-5.1
                window.setStatusBarColor(compatColor); // 使用兼容色
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // Failures in the tint helper are ignored, which leaves the translucent flag set
                // without a color overlay.
                SystemBarTintHelper tintManager = new SystemBarTintHelper(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarColor(compatColor); // 使用兼容色
            } catch (Exception e) {
                // 忽略着色失败
            }
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683031432L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
