/*
 * Static entry points for status bar styling that forward each call unchanged to StatusBarUtils2
 * and return its result, adding only the elapsed-time print used across this code. The behaviour,
 * including version checks and the cached height, lives in StatusBarUtils2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarCompat
{
    /**
     * StatusBarUtils2 chooses the color. apiColor23 applies from API 23, and compatColor applies
     * on API 21-22 and through the tint helper on API 19-20. needWhiteIcons only matters from API
     * 23.
     */
    public static void setStatusBarColorFull(
            @NonNull Activity activity,
            boolean needWhiteIcons,
            int apiColor23,
            int compatColor)
    {
        final long startTime = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarColorFull(activity, needWhiteIcons, apiColor23, compatColor);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031018L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 below KitKat; getStatusBarHeightPx gives a height on every version.
     */
    public static int getStatusBarHeight(Resources resources)
    {
        final long startTime = System.currentTimeMillis();
        final int result = StatusBarUtils2.getStatusBarHeight(resources);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031018L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * From API 21 this clears the translucent flag and draws a transparent bar; on API 19-20 it
     * sets the translucent flag. A null activity or window is ignored.
     */
    public static void makeStatusBarTransparent(Activity activity)
    {
        final long startTime = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent(activity);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031018L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setViewStatusBarHeight(Context context, View statusBarHeightView)
    {
        final long startTime = System.currentTimeMillis();
        StatusBarUtils2.setViewStatusBarHeight(context, statusBarHeightView);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031018L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always positive. The helper falls back to a default when both reflection and the resource
     * lookup fail, and caches the first positive value.
     */
    public static int getStatusBarHeightPx(Resources resources)
    {
        final long startTime = System.currentTimeMillis();
        final int result = StatusBarUtils2.getStatusBarHeightPx(resources);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031018L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setTransparentStatusFlags(Window window)
    {
        final long startTime = System.currentTimeMillis();
        StatusBarUtils2.setTransparentStatusFlags(window);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031018L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBarIcons(Activity activity)
    {
        final long startTime = System.currentTimeMillis();
        StatusBarUtils2.setLightStatusBarIcons(activity);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031018L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A false whiteBg selects the semi-transparent compat color and, from API 23, the
     * light-status-bar flag.
     */
    public static void setStatusBarColorMode(Activity activity, boolean whiteBg)
    {
        final long startTime = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarColorMode(activity, whiteBg);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031018L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
